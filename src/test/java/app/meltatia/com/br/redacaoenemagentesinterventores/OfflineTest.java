/*
 * Starts Principal with the mobile network down and checks the offline paths: a connect dialog,
 * the tap-to-retry text in each network section, and a toast per section while still offline. It
 * then checks that an activity recreation brings the tapped section back online. It also checks
 * that the three Titulos network checks report offline when neither Wi-Fi nor mobile info exists.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    /** Taps the offline section, which retries. */
    private static void retry(Principal principal, String tag) {
        // The retry listener is set on the fragment's root view, so a click on that view counts as
        // a tap on the screen.
        principal.getSupportFragmentManager().findFragmentByTag(tag).getView().performClick();
        App.idle();
    }

    @Test
    public void offlineSectionRetriesAndComesBackOnline() {
        App.online(false);
        ActivityController<Principal> controller = App.start();
        Principal principal = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(App.texts(dialog.getWindow().getDecorView()).contains("Conecte-se a internet para ter acesso acesso total as ONGs, Ministérios e Poderes."));
        assertEquals("Não há conexão com a internet", ((TextView) principal.findViewById(R.id.net)).getText().toString());
        assertEquals("Clique na tela para tentar novamente", ((TextView) principal.findViewById(R.id.net2)).getText().toString());

        App.menu(principal, 1);
        // Still offline, the retry only raises a toast and the activity stays.
        retry(principal, "segundo");
        assertEquals("Não foi possível carregar os Ministérios", ShadowToast.getTextOfLatestToast());

        App.online(true);
        retry(principal, "segundo");
        // Back online, the retry recreates Principal: the old instance is destroyed, and the new
        // one, read through the controller, shows Ministérios.
        assertTrue(principal.isDestroyed());
        assertEquals("Ministérios", App.title(controller.get()));
        assertTrue(App.showing(controller.get(), "temas2"));
    }

    private static void saysItCouldNotLoad(Principal principal, int section, String tag, String toast) {
        App.menu(principal, section);
        // R.id.inflate holds the section fragment, so its visible text starts with the offline
        // line before the retry.
        assertTrue(App.texts(principal.findViewById(R.id.inflate)).startsWith("Não há conexão com a internet"));
        retry(principal, tag);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachOfflineSectionSaysWhatItCouldNotLoad() {
        App.online(false);
        Principal principal = App.start().get();
        saysItCouldNotLoad(principal, 0, "primeiro", "Não foi possível carregar as ONGs");
        saysItCouldNotLoad(principal, 2, "terceiro", "Não foi possível carregar os Poderes");
    }

    @Test
    public void aDeviceWithoutWifiOrMobileRadioIsOffline() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null info for both Wi-Fi and mobile makes each of the three Titulos checks report no
        // network.
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse(new Titulos1().netWorkdisponibilidade(context));
        assertFalse(new Titulos2().netWorkdisponibilidade(context));
        assertFalse(new Titulos3().netWorkdisponibilidade(context));
    }
}
