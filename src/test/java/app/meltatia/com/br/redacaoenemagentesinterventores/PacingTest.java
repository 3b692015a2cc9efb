/*
 * Counts the taps on which the main activity shows the interstitial tallied by App.admob, by
 * comparing that tally before and after each tap. One test alternates a drawer item with a list
 * row, so both kinds of tap feed one pacing count. The other opens a text and presses back eleven
 * times.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PacingTest {

    private static final String PROMO = "Clique e veja algum aplicativo incrível!";

    @Test
    public void menuAndListTapsShowTheInterstitialEveryFifthTap() throws Exception {
        Principal principal = App.start().get();
        App.menu(principal, 1);
        App.armed();
        App.watch();
        List<Integer> shown = new ArrayList<>();
        for (int tap = 0; tap < 12; tap++) {
            int before = App.admob;
            // Even taps pick drawer item 1 and odd taps press the PROMO row, six of each.
            if (tap % 2 == 0) {
                App.menu(principal, 1);
            } else {
                App.row(principal, PROMO);
            }
            if (App.admob > before) {
                shown.add(tap);
            }
            App.armed();
        }
        // Exactly two hits five taps apart, such as taps 3 and 8, pass; a show on every tap or on
        // none fails.
        assertEquals(2, shown.size());
        assertEquals(5, shown.get(1) - shown.get(0));
    }

    @Test
    public void backFromATextShowsTheInterstitialEveryFifthTime() throws Exception {
        Principal principal = App.start().get();
        while (principal.Quantlclick2 == 5) {
            Thread.sleep(10);
        }
        App.watch();
        List<Integer> shown = new ArrayList<>();
        for (int back = 0; back < 11; back++) {
            App.row(principal, "Recode");
            int before = App.admob;
            principal.onBackPressed();
            App.idle();
            if (App.admob > before) {
                shown.add(back);
            }
            for (int i = 0; i < 200 && principal.Quantlclick2 == 5; i++) {
                Thread.sleep(10);
            }
        }
        // The first back already shows it, then every fifth: backs 0, 5 and 10 of the eleven.
        assertEquals(Arrays.asList(0, 5, 10), shown);
    }
}
