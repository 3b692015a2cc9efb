/*
 * Shows one of three texts about the branches of government, chosen by the static index
 * Temas3.numerotema when the view is built. onCreateView inflates the layout and applies a font
 * from the assets to the heading, the body and a credit line. The credit line's HTML anchor
 * becomes tappable through LinkMovementMethod. Each case sets categoria to the branch name, copies
 * it into the heading, and fills the body with the matching text. The lifecycle overrides forward
 * pause, resume and destroy to the ad view when one is set, and netWorkdisponibilidade reports
 * whether Wi-Fi or mobile data is connected.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Titulos3 extends Fragment
{
    TextView title, conteudo;
    Button share;
    Typeface typeface;
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new RefreshRunnable();
    boolean foi = false, abriu = false;
    AdRequest adRequest;
    private AdView adView;
    TextView by;
    /**
     * Unlike the static field of the same name in Titulos2, this one belongs to each instance. The
     * chosen case sets it here, so no caller has to fill it first.
     */
    String categoria;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_titulos3, container, false);

        abriu = false;

        typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Letters for Learners.ttf");

        title = view.findViewById(R.id.title);
        title.setTextSize(30);
        title.setTypeface(typeface, Typeface.BOLD);

        conteudo = view.findViewById(R.id.conteudo);
        conteudo.setTextSize(25);
        conteudo.setTypeface(typeface);

        by = view.findViewById(R.id.by);
        by.setTypeface(typeface, Typeface.BOLD);
        by.setTextSize(20);
        by.setText(Html.fromHtml("<html>By <a href=\"https://www.stoodi.com.br/blog/2017/07/27/redacao-enem-quem-sao-os-agentes-da-proposta-de-intervencao/\">Stoodi</a></html>"));
        by.setMovementMethod(LinkMovementMethod.getInstance());

        // Only indexes 0, 1 and 2 are handled. Any other value leaves categoria unchanged and the
        // heading and body with the text the layout gives them.
        switch (Temas3.numerotema)
        {
            case 0:
                // For index 0 the heading reads "Poder Legislativo". The body repeats that name as
                // its own first line, followed by a blank line.
                categoria = "Poder Legislativo";

                title.setText(categoria);

                conteudo.setText("Poder Legislativo \n\n" +
                        "O Poder Legislativo é formado por deputados, senadores e vereadores. " +
                        "Ele tem como função elaborar leis com base na Constituição e fiscalizar o" +
                        " Poder Executivo (prefeitos, governadores e presidente).\n\n" +
                        "Por exemplo: \n\n" +
                        "É função do Legislativo fiscalizar contas. Então, quando tem uma obra" +
                        " pública, cabe a ele verificar as contas para saber se não tem superfaturamento. " +
                        "Caso seja necessário, ele deve abrir uma Comissão Parlamentar de Inquérito (CPI), " +
                        "para investigar alguma irregularidade e aplicar os procedimentos legais em cima do problema. \n\n" +
                        "Como é o Legislativo que cria, extingue e emenda leis, são os seus representantes " +
                        "que decidem os tributos, por exemplo. Também cabe ao Legislativo fazer a avaliação do " +
                        "orçamento apresentado pelo Poder Executivo. \n\nPor fim, o plano educacional também é" +
                        " responsabilidade do Poder Legislativo. Serão seus representantes que darão as diretrizes da educação nas esferas nacional, estadual e municipal."
                );

                break;

            case 1:
                // Cases 1 and 2 use short names without "Poder", so their headings read
                // "Executivo" and "Judiciário" while the bodies name the full branch.
                categoria = "Executivo";

                title.setText(categoria);

                conteudo.setText("O Poder Executivo é formado por prefeitos, governadores e presidente. " +
                        "Se o Legislativo elabora as leis, será o Poder Executivo o responsável por " +
                        "aprová-las ou não. \n\nOutra função deste poder é administrar os impostos e contas" +
                        " públicas, decidindo onde será colocado o dinheiro. \n\nEssa responsabilidade de " +
                        "administrar o dinheiro é um papel político do Executivo que a gente chama de " +
                        "Políticas Públicas - por exemplo, podemos aplicar uma política pública para geração " +
                        "de empregos, investimentos em saúde, em educação, podemos pensar também em segurança e políticas públicas para habitação."
                );

                break;

            case 2:
                categoria = "Judiciário";

                title.setText(categoria);

                conteudo.setText("O Poder Judiciário é composto por diversos setores e é responsável por " +
                        "interpretar as leis, fiscalizar o cumprimento delas, além de analisar se elas " +
                        "seguem os princípios constitucionais. Cabe ao judiciário solucionar conflitos " +
                        "entre cidadãos, empresas, órgãos públicos e Estado. \n\nNesse poder é mais difícil " +
                        "separar pelas esferas municipal, estadual e federal. Geralmente, quando " +
                        "vamos ter o primeiro contato com a justiça brasileira, recorremos ao juiz de direito." +
                        " Ele faz parte da primeira instância da estrutura judiciária – que é de responsabilidade" +
                        " estadual. \n\nSe no meio do julgamento do processo, alguma parte se sentir lesionada," +
                        " ela pode recorrer até ser julgada pelo Superior Tribunal de Justiça – que é de responsabilidade federal (há exceções)."
                );

                break;

        }

        return view;
    }


    @Override
    public void onPause()
    {
        // The ad view pauses before the base class does, so it stops working as the fragment
        // leaves the foreground. The call is skipped when no ad view is set.
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        // The base class resumes first and the ad view second, which is the reverse of the order
        // in onPause.
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }

    @Override
    public void onDestroy()
    {
        // The ad view's resources are released before the fragment is destroyed. Once destroyed,
        // the ad view must not be reused.
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }

    public boolean netWorkdisponibilidade(Context contexto)
    {
        // contexto must be non-null. The connectivity service is fetched from it on each call
        // rather than stored.
        ConnectivityManager connectivityManager = (ConnectivityManager)contexto.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without that radio has no NetworkInfo for it.
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A single connected radio is enough. For example, Wi-Fi connected and mobile null gives
        // true || false, so true. Two missing or disconnected radios give false.
        return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
    }

    /**
     * run hands adRequest to adView.loadAd. Both fields are read only when it runs, so adView must
     * be set by then or the call throws a NullPointerException.
     */
    private class RefreshRunnable implements Runnable
    {
        public void run()
        {
            adView.loadAd(adRequest);
        }
    }


}
