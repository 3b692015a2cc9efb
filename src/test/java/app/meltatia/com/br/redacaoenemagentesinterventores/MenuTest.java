/*
 * For each of the five drawer sections, checks that the toolbar's menu holds the share item. It
 * also checks that the three items start the developer's store page, this app's store page, and a
 * chooser around an ACTION_SEND that carries this app's store link.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void everySectionOffersMoreAppsRatingAndSharing() {
        Principal principal = App.start().get();
        for (int section = 0; section < 5; section++) {
            App.menu(principal, section);
            Toolbar toolbar = principal.findViewById(R.id.toolbar);
            assertNotNull(toolbar.getMenu().findItem(R.id.action_settings5));

            // clickMenuItem goes through the activity to the shown fragment's
            // onOptionsItemSelected, which for Terceiro and Quinto means Terceiro.opcoes.
            shadowOf(principal).clickMenuItem(R.id.action_settings);
            assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", App.started(principal).getDataString());
            shadowOf(principal).clickMenuItem(R.id.action_settings2);
            assertEquals("https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores",
                    App.started(principal).getDataString());
            shadowOf(principal).clickMenuItem(R.id.action_settings5);
            // The share item starts a chooser, so the send intent is read from its EXTRA_INTENT.
            Intent share = App.started(principal).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores",
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
