/*
 * Opens one drawer section and presses each of its rows in list order. A row that brings up the
 * section's theme screen must set that screen's static numerotema to the next index, counting from
 * 0, and back then returns to the list.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.IntSupplier;

/** Rows are matched by their text: theme rows open their own text in list order, the others open none. */
@RunWith(RobolectricTestRunner.class)
public class TemasTest {

    private static void themesInListOrder(int section, String titulos, IntSupplier numerotema, int themes) {
        Principal principal = App.start().get();
        App.menu(principal, section);
        int theme = 0;
        for (String row : App.rows(principal)) {
            App.row(principal, row);
            if (App.showing(principal, titulos)) {
                assertEquals(row, theme++, numerotema.getAsInt());
                principal.onBackPressed();
                App.idle();
            }
        }
        // A row that opens no theme adds nothing, so this counts the theme rows alone, for example
        // 26 in ONGs.
        assertEquals(themes, theme);
    }

    @Test
    public void ongs() {
        themesInListOrder(0, "titulos1", () -> Temas1.numerotema, 26);
    }

    @Test
    public void ministerios() {
        themesInListOrder(1, "titulos2", () -> Temas2.numerotema, 16);
    }

    @Test
    public void poderes() {
        themesInListOrder(2, "titulos3", () -> Temas3.numerotema, 3);
    }
}
