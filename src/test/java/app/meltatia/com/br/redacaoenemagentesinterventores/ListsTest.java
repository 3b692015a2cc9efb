/*
 * Opens texts from the three list sections and checks what they show and share. ONG and ministry
 * texts are shared through a chooser as title, blank line and body. The Poderes text carries a
 * linked credit line. Promo rows lead to an offer wall or an interstitial instead of a text.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private static final String PROMO = "Há um aplicativo Incrível te esperando!";

    /**
     * Taps the fragment's share button; the started intent is a chooser, the plain-text send
     * intent sits in its EXTRA_INTENT, and that intent's text is returned.
     */
    private static String shared(Principal principal, String tag) {
        principal.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.share).performClick();
        Intent share = App.started(principal).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void ongsOpenTheirTextToShareAndPromoRowsAttachTheOfferWall() {
        Principal principal = App.start().get();
        List<String> rows = App.rows(principal);
        // The ONG list has 30 rows: three of them are the promo line, and row 11 is an apology for
        // the ads.
        assertEquals(30, rows.size());
        assertEquals(3, Collections.frequency(rows, PROMO));
        assertTrue(rows.get(11).startsWith("Humildes perdões pelos anúncios"));

        App.row(principal, "Desaparecidos do Brasil");
        assertEquals("Desaparecidos do Brasil", App.text(principal, "titulos1", R.id.title));
        String texto = App.text(principal, "titulos1", R.id.conteudo);
        assertTrue(texto.startsWith("Atuação: sede fica em SC"));
        assertEquals("Desaparecidos do Brasil\n\n" + texto, shared(principal, "titulos1"));

        principal.onBackPressed();
        App.idle();
        View promo = App.row(principal, PROMO);
        // The first tap on a promo row only raises a toast asking for a second press. After that,
        // the row's click belongs to the offer wall, so quantSnack stays the same.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Pressione Novamente, por obséquio!"));
        int taps = Principal.quantSnack;
        promo.performClick(); // the offer wall's click now, no longer a list tap
        assertEquals(taps, Principal.quantSnack);
    }

    @Test
    public void ministeriosOpenTheirTextToShareAndPromoRowsShowTheInterstitial() {
        Principal principal = App.start().get();
        App.menu(principal, 1);
        assertEquals(18, App.rows(principal).size());

        App.row(principal, "Defesa");
        assertEquals("Defesa", App.text(principal, "titulos2", R.id.title));
        String texto = App.text(principal, "titulos2", R.id.conteudo);
        assertTrue(texto.startsWith("Ministério da Defesa"));
        // Unlike the ONG share, the ministry share ends with a trailing by-line after the body.
        assertEquals("Defesa\n\n" + texto + "\nBy APPAUTOR ", shared(principal, "titulos2"));

        principal.onBackPressed();
        App.idle();
        App.watch();
        App.row(principal, "Clique e veja algum aplicativo incrível!");
        // In the ministry list the promo row shows the AppBrain interstitial once, rather than
        // opening a text.
        assertEquals(1, App.appbrain);
    }

    @Test
    public void poderesOpenTheirTextWithTheStoodiLink() {
        Principal principal = App.start().get();
        App.menu(principal, 2);
        assertEquals(3, App.rows(principal).size());
        View pp = principal.findViewById(R.id.pp);
        // The pp view's animated background is already running when the Poderes list appears.
        assertTrue(((AnimationDrawable) pp.getBackground()).isRunning());
        assertTrue(((Temas3) principal.getSupportFragmentManager().findFragmentByTag("temas3")).abriu); // its banner loaded

        App.row(principal, "Poder Judiciário");
        // The row reads "Poder Judiciário", but the opened text is titled "Judiciário".
        assertEquals("Judiciário", App.text(principal, "titulos3", R.id.title));
        assertTrue(App.text(principal, "titulos3", R.id.conteudo).startsWith("O Poder Judiciário é composto"));
        TextView by = principal.getSupportFragmentManager().findFragmentByTag("titulos3").getView().findViewById(R.id.by);
        assertEquals("By Stoodi", by.getText().toString());
        // The credit line keeps a URLSpan, so the link is read from the span rather than from the
        // visible text.
        URLSpan[] link = ((Spanned) by.getText()).getSpans(0, by.length(), URLSpan.class);
        assertTrue(link[0].getURL().startsWith("https://www.stoodi.com.br/"));
    }
}
