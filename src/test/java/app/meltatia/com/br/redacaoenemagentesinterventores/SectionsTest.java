/*
 * Walks the main activity's drawer. Items 0 to 4 swap the section shown, checked by title and tag.
 * Item 5 raises App.admob and App.appbrain by one each and shows a toast. Item 6 opens the
 * developer's store page, and item 7 shows a dialog whose positive button opens another app's
 * store page. Two more tests check the text and layout of the Dicas and Sobre sections.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    @Test
    public void drawerSwapsSectionsShowsAdsAndOpensTheStore() {
        Principal principal = App.start().get();
        String[] titles = {"Ministérios", "Os três Poderes", "Dicas", "Sobre", "ONGs"};
        String[] tags = {"segundo", "terceiro", "quarto", "quinto", "primeiro"};
        for (int i = 0; i < titles.length; i++) {
            // (i + 1) % 5 visits items 1, 2, 3, 4 and then 0, so each section, ONGs included, is
            // entered from a different one.
            App.menu(principal, (i + 1) % 5);
            assertEquals(titles[i], App.title(principal));
            assertTrue(tags[i], App.showing(principal, tags[i]));
        }

        App.watch();
        App.menu(principal, 5);
        assertEquals(1, App.admob);
        assertEquals(1, App.appbrain);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Faça download de algum aplicativo"));

        App.menu(principal, 6);
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", App.started(principal).getDataString());

        App.menu(principal, 7);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(App.texts(dialog.getWindow().getDecorView()).contains("Redação Enem: Em Busca do 1000!"));
        // The store intent is started only from the positive button, hence the click and the idle
        // before reading it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();
        Intent store = App.started(principal);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.outroapp", store.getDataString());
    }

    @Test
    public void dicasShowsTheTextAboveItsBanner() {
        Principal principal = App.start().get();
        App.menu(principal, 3);
        assertTrue(((TextView) principal.findViewById(R.id.textsobre)).getText().toString()
                .startsWith("❋ Agentes interventores e suas possíveis ações intervencionistas:"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) principal.findViewById(R.id.telasegundo).getLayoutParams();
        // getRules()[ABOVE] holds the id of the view this one sits above, here bbnn.
        assertEquals(R.id.bbnn, params.getRules()[RelativeLayout.ABOVE]);
    }

    @Test
    public void sobreSaysWhatTheAppHolds() {
        Principal principal = App.start().get();
        App.menu(principal, 4);
        assertEquals("Sobre", ((TextView) principal.findViewById(R.id.textnome)).getText().toString());
        String sobre = ((TextView) principal.findViewById(R.id.textsobre)).getText().toString();
        assertTrue(sobre.contains("ONGs") && sobre.contains("Ministérios") && sobre.contains("Os três Poderes") && sobre.contains("Dicas"));
    }
}
