/*
 * Checks the main activity's first start and a later one. After a boot broadcast, the first start
 * leaves no alarm scheduled, writes colaborefoi2 to preference colabore3, lists the eight drawer
 * items with their icons and shows a notice whose positive button stores "leu". A second boot and
 * start show no notice and keep one alarm. A separate test checks that onLevelCompleted raises
 * App.appbrain to 1.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

    private static final String[] MENU = {"ONGs", "Ministérios", "Os três Poderes", "Dicas", "Sobre",
            "Aplicativos e Jogos Gratuitos", "Outras Criações do Desenvolvedor", "Redação Enem: Em Busca do 1000!"};

    @Test
    public void mainScreenShowsNoticeTitleAndDrawerAndCancelsTheReminderOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The boot broadcast goes out before the activity starts, so the zero count below reflects
        // what the start did to any alarm the broadcast set.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        App.idle();

        Principal principal = App.start().get();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals("colaborefoi2", app.getSharedPreferences("colabore3", Context.MODE_PRIVATE).getString("colabore3", ""));
        assertEquals("ONGs", App.title(principal));
        ListView menu = principal.findViewById(R.id.listamenu);
        assertEquals(MENU.length, menu.getChildCount());
        for (int i = 0; i < MENU.length; i++) {
            assertEquals(MENU[i], ((TextView) menu.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // Icons arrive after the rows, so this waits on the last row's icon before checking every
        // icon: up to 200 rounds of 20 ms (4 s), idling the looper each time.
        for (int i = 0; i < 200 && ((ImageView) menu.getChildAt(MENU.length - 1).findViewById(R.id.icon)).getDrawable() == null; i++) {
            Thread.sleep(20);
            App.idle();
        }
        for (int i = 0; i < MENU.length; i++) {
            assertNotNull(((ImageView) menu.getChildAt(i).findViewById(R.id.icon)).getDrawable());
        }

        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(App.texts(notice.getWindow().getDecorView()).contains("Por favor, leia!"));
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("leu", app.getSharedPreferences("texto", Context.MODE_PRIVATE).getString("texto", ""));

        // Next run: no notice, and the reminder stays.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        App.idle();
        App.start();
        // getLatestDialog still returns the first notice, now dismissed; a new notice would be the
        // latest and showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void levelCompletedShowsTheAppBrainInterstitial() {
        Principal principal = App.start().get();
        App.watch();
        principal.onLevelCompleted();
        assertEquals(1, App.appbrain);
    }
}
