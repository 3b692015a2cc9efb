/*
 * Drives the back key through Principal.onBackPressed and checks the order it works in. An open
 * drawer closes first, an open text returns to its list, and any other section returns to ONGs.
 * From ONGs, the first press shows an interstitial and a toast, and only a second press leaves for
 * the home screen.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    private static void back(Principal principal) {
        principal.onBackPressed();
        App.idle();
    }

    private static View snackbar(Principal principal) {
        return principal.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
    }

    @Test
    public void backClosesTheDrawerReturnsToListsAndOngsAndLeavesFromOngs() {
        Principal principal = App.start().get();
        DrawerLayout drawer = principal.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        back(principal);
        // The close animation advances only as frames are drawn, so idling the looper alone would
        // leave the drawer open.
        App.frames(principal, 1000);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        App.menu(principal, 1);
        Principal.quantSnack = 0; // static: other tests in this JVM tapped lists too
        // Five rounds of tapping a ministry and going back: no reminder snackbar appears on any
        // tap, and after the fifth round one is showing.
        for (int taps = 1; taps <= 5; taps++) {
            App.row(principal, "Cidadania");
            assertNull(snackbar(principal));
            back(principal);
            assertTrue(App.showing(principal, "temas2"));
        }
        assertEquals("OPA, se possível, não esqueça de clicar no anúncio para manter o app gratuito. Obrigado!",
                ((TextView) snackbar(principal)).getText().toString());

        back(principal);
        assertEquals("ONGs", App.title(principal));
        assertTrue(App.showing(principal, "primeiro"));

        // The counters start at zero here, so only the interstitial from the next back press is
        // counted.
        App.watch();
        back(principal);
        assertEquals(1, App.appbrain);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Faça download de algum aplicativo"));
        // The first press from ONGs stays in the app; the next one starts the home intent.
        assertNull(App.started(principal));
        back(principal);
        Intent home = App.started(principal);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void theDrawerGoesFirstThenTheTextThenTheSection() {
        Principal principal = App.start().get();
        // Back from each section at drawer positions 2 to 4 lands on ONGs.
        for (int section = 2; section <= 4; section++) {
            App.menu(principal, section);
            back(principal);
            assertEquals("ONGs", App.title(principal));
            assertTrue(App.showing(principal, "primeiro"));
        }

        App.row(principal, "Anjos da Noite");
        DrawerLayout drawer = principal.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // With a text open under an open drawer, the press only closes the drawer. The next press
        // returns to the list, and no toast is raised because the ONGs-level step is never
        // reached.
        back(principal);
        App.frames(principal, 1000);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(App.showing(principal, "titulos1"));
        back(principal);
        assertTrue(App.showing(principal, "temas1"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aListComesBackAtThePositionOfItsLastTap() {
        Principal principal = App.start().get();
        ListView list = principal.findViewById(R.id.listatemas);
        // Scrolls to row 12 before opening a text, so the list must come back with that row first
        // visible.
        list.setSelection(12);
        App.idle();
        App.row(principal, "Federação Nacional das Associações Pestalozzi (Fenapestalozzi)");
        back(principal);
        assertEquals(12, ((ListView) principal.findViewById(R.id.listatemas)).getFirstVisiblePosition());
    }
}
