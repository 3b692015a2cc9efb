/*
 * Covers the launch screen's permission paths. On a first run Logo shows an explanation dialog,
 * and its positive button saves "salvo" under key "value" and asks for coarse location. Once a
 * permission result arrives, or when the permission is already held, Principal starts about 2.5
 * seconds later and Logo finishes. A saved marker or a due rationale skips the dialog.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoTest {

    private static final String LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    @Test
    public void firstRunExplainsThenAsksForLocationAndOpensPrincipal() {
        Logo logo = Robolectric.buildActivity(Logo.class).setup().get();
        // The app name is split over two lines on the launch screen.
        assertEquals("Redação Enem:\nAgentes Interventores", ((TextView) logo.findViewById(R.id.nome)).getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(App.texts(dialog.getWindow().getDecorView()).contains("Permissão de Localização"));

        // The positive button both stores the first-run marker and raises the system prompt.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("salvo", logo.getSharedPreferences("value", Context.MODE_PRIVATE).getString("value", ""));
        assertEquals(LOCATION, shadowOf(logo).getLastRequestedPermission().requestedPermissions[0]);
        App.started(logo); // the permission prompt

        logo.onRequestPermissionsResult(Logo.MY_PERMISSIONS_REQUEST_LOCATION, new String[]{LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        // The delay after the result lies between 2400 and 2500 ms: nothing has started at 2.4 s,
        // and Principal has started by 2.5 s.
        App.passa(2400);
        assertNull(App.started(logo));
        App.passa(100);
        assertEquals(Principal.class.getName(), App.started(logo).getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void eachWayThroughThePermissionEndsInPrincipal() {
        // Granted at the prompt.
        Logo logo = Robolectric.buildActivity(Logo.class).setup().get();
        // The grant is set on the shadow application before the result is sent, so later
        // permission checks see it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        logo.onRequestPermissionsResult(Logo.MY_PERMISSIONS_REQUEST_LOCATION, new String[]{LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        App.passa(2500);
        assertEquals(Principal.class.getName(), App.started(logo).getComponent().getClassName());

        // Already granted: no explanation.
        Dialog explanation = ShadowDialog.getLatestDialog();
        logo = Robolectric.buildActivity(Logo.class).setup().get();
        assertEquals(explanation, ShadowDialog.getLatestDialog());
        App.passa(2500);
        assertEquals(Principal.class.getName(), App.started(logo).getComponent().getClassName());
    }

    @Test
    public void laterRunsSkipTheExplanation() {
        // Writes the first-run marker first, as if the explanation had already been accepted.
        RuntimeEnvironment.getApplication().getSharedPreferences("value", Context.MODE_PRIVATE).edit().putString("value", "salvo").commit();
        Logo logo = Robolectric.buildActivity(Logo.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(logo).getLastRequestedPermission());
        App.passa(2500);
        assertEquals(Principal.class.getName(), App.started(logo).getComponent().getClassName());
    }

    @Test
    public void afterADenialTheRationaleCaseAsksAgainWithoutTheExplanation() {
        // With a rationale due, Logo asks again straight away. No result is delivered here, so it
        // is still open after 2.5 s.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        Logo logo = Robolectric.buildActivity(Logo.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LOCATION, shadowOf(logo).getLastRequestedPermission().requestedPermissions[0]);
        App.passa(2500);
        assertFalse(logo.isFinishing());
    }
}
