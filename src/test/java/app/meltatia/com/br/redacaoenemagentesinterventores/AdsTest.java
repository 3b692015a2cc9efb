/*
 * Checks the banner retry of the section at drawer position 3. While offline its load fails, and
 * R.id.telasegundo has no ABOVE rule. Once online, the next try comes at the five-second tick: at
 * 4.5 s nothing has changed, and by 5.1 s the view sits above R.id.bbnn and principal.abriu is
 * true. Leaving the section stops its retries.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static int above(Principal principal) {
        // getRules() holds 0 for a rule that is not set, so 0 means the view is not yet placed
        // above the banner.
        return ((RelativeLayout.LayoutParams) principal.findViewById(R.id.telasegundo).getLayoutParams()).getRules()[RelativeLayout.ABOVE];
    }

    @Test
    public void failedLoadsRetryEveryFiveSecondsUntilOneLoads() {
        App.online(false);
        Principal principal = App.start().get();
        App.menu(principal, 3);
        assertEquals(0, above(principal));
        assertFalse(principal.abriu);

        App.online(true);
        App.passa(4500);
        assertEquals(0, above(principal));
        App.passa(600);
        assertEquals(R.id.bbnn, above(principal));
        assertTrue(principal.abriu);
    }

    @Test
    public void aLeftSectionStopsRetryingItsBanner() {
        App.online(false);
        Principal principal = App.start().get();
        App.menu(principal, 3);
        Quarto dicas = (Quarto) principal.getSupportFragmentManager().findFragmentByTag("quarto");
        App.menu(principal, 4);

        App.online(true);
        App.passa(5100);
        assertFalse(dicas.abriu);
    }
}
