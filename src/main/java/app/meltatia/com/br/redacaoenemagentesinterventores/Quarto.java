/*
 * Shows a fixed Portuguese text about intervention agents in a custom font, with a banner ad below
 * it and an options menu with store and share actions. Once a banner ad loads, the listener moves
 * the text layout above the `bbnn` view. Until the first ad loads, each failed load schedules
 * another attempt 5 seconds later through `refreshHandler`. The callbacks share the flags `abriu`
 * (an ad has loaded) and `foi` (the ad was opened). The lifecycle methods pause, resume and
 * destroy the banner, and `onDestroy` cancels any pending retry.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Quarto extends Fragment {

    private AdView adView;
    AdRequest adRequest;
    TextView textosobre,title;
    Typeface typeface;
    RelativeLayout layout;
    /**
     * The handler is bound to the looper of the thread that builds the fragment, so the retry runs
     * on that thread. Because there is a single runnable instance, `removeCallbacks` can cancel
     * any pending retry.
     */
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new RefreshRunnable();
    boolean foi2 = false,abriu2 = false,abriu = false,foi = false;
    static InterstitialAd interstitialAd;
    public Quarto() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's `onCreateOptionsMenu` and `onOptionsItemSelected` are
        // never invoked.
        setHasOptionsMenu(true);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quarto, container, false);
        // Reset on every view creation, so a recreated view keeps retrying until its own banner
        // has loaded once.
        abriu = false;
        layout = v.findViewById(R.id.telasegundo);
        title = v.findViewById(R.id.textnome);
        title.setTextSize(30);
        textosobre = v.findViewById(R.id.textsobre);





        textosobre.setTextSize(25);
        // The font file must exist under `assets/fonts`. Otherwise typeface creation throws and
        // the view is never built.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        title.setTypeface(typeface, Typeface.BOLD);
        textosobre.setText("❋ Agentes interventores e suas possíveis ações intervencionistas:\n\n" + "Iniciativa privada: Promover parcerias com outros setores, conscientizar seus funcionários e colaboradores, implementar projetos sociais.\n\n" + "Mídia: Realizar a ficção engajada, divulgar projetos, realizar campanhas informativas, incentivar a criticidade, ser um canal de comunicação das vanguardas de minorias.\n\n" +"Núcleos tecnológicos: Desenvolver aplicativos com fins sociais.\n\n" +
                "Escolas/ Universidades: Realizar ações educativas, difundir uma cultura de criticidade, criação de disciplinas afins para discussão do tema, conscientizar.\n\n" +
                "Família: Fiscalizar, proteger, educar, conscientizar, debater com os membros.\n\n" +
                "Governo/ Órgãos governamentais: Criar, fiscalizar e implementar leis, projetos, obras, estabelecer contatos com outros agentes (parceria público-privada).\n\n" +
                "ONGs/ Cooperativas/ Associações/ Sindicatos: Complementar, auxiliar projetos criados por outros agentes, promover campanhas de prevenção.\n\n" + "Próprio Indivíduo: Mudar seu comportamento diante da problemática, fazer uma autoavaliação, buscar meios para ampliar o conhecimento.\n\n\n"  + "❋ As propostas de intervenção devem ser detalhadas, pois escrever apenas \"é preciso fazer x coisa para resolver o problema\" e parar por aí vai fazer sua nota despencar.\n\n" + "❋ A proposta de intervenção deve ser detalhada de modo a permitir ao leitor o julgamento sobre sua exequibilidade. Portanto, deve conter a exposição da intervenção sugerida e o detalhamento dos meios para realizá-la. Além disso, é preciso considerar os pontos abordados durante o desenvolvimento do texto e ser coerente com os argumentos utilizados, já que eles expressam a sua visão como autor, das possíveis soluções para a questão discutida.\n\n" + "❋ Lembre-se que a proposta de intervenção vale 200 pontos na redação do Enem.\n\n" +
                "");
        textosobre.setTypeface(typeface);
        // A single params object is captured by the listener and reused on every load.
        final RelativeLayout.LayoutParams params =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adView = v.findViewById(R.id.Banner);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Foi", "Foi foi");

                    // Calling `addRule` again on later loads only rewrites the same ABOVE anchor,
                    // so repeated loads leave the params unchanged.
                    params.addRule(RelativeLayout.ABOVE,R.id.bbnn);
                    abriu = true;

                // This replaces the layout params from the XML with wrap-content params that carry
                // the ABOVE rule.
                layout.setLayoutParams(params);




            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Não foi possivel logar", "Não foi possivel logar");
                // Retries happen only before the first successful load. After `abriu` is true, a
                // failed refresh is not retried. Removing before posting keeps at most one retry
                // pending, so two failures 2 s apart yield a single retry 5 s after the second
                // one.
                if (!abriu) {
                    // If it doesn't work, keep on trying to load a new ad
                    refreshHandler.removeCallbacks(refreshRunnable);
                    refreshHandler.postDelayed(refreshRunnable, 5000);
                }

            }

            @Override
            public void onAdOpened() {
                Toast.makeText(getActivity(), "Obrigado pelo clique no anúncio. Você acabou de colaborar com o Redação Enem: Agentes Inteventores", Toast.LENGTH_LONG).show();
                Log.d("abriubanner", "banner");
                // Marks that the user opened the ad. This is what allows `onAdLeftApplication` to
                // request a new ad.
                foi = true;

            }

            @Override
            public void onAdLeftApplication()
            {
                    // The banner is reloaded only when leaving the app followed an open. The flag
                    // is then cleared, so each open triggers at most one reload.
                    if(foi){
                        adView.loadAd(adRequest);


                        foi= false;
                    }





            }

            @Override
            public void onAdClosed() {}
        });

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared `main` menu into this fragment's options.
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {


            // The first menu item opens the developer's store listing through an `ACTION_VIEW`
            // intent.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(browserIntent);

            return true;
        } if (id == R.id.action_settings2) {


        // The second menu item opens this app's own store page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores"));
        startActivity(browserIntent);

        return true;
    }
        if (id == R.id.action_settings5) {

            // The third menu item shares the app's store link as plain text through a system
            // chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Compartilhar através"));
            return true;
        }


        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
    public void onPause() {
        // Guards the case where the banner was never assigned.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // A retry still pending would reload the destroyed banner.
        refreshHandler.removeCallbacks(refreshRunnable);
        // Releases the banner's resources before the fragment itself is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //Recarregar o anúncio do banner
    private class RefreshRunnable implements Runnable {
        /**
         * Reuses the `AdRequest` that was built in `onCreateView`.
         */
        public void run() {
            adView.loadAd(adRequest);
        }
    }


    /**
     * Checks Wi-Fi first and queries mobile only when Wi-Fi is not connected. It returns true if
     * either network is connected. A null `NetworkInfo`, for example on a device without that
     * radio, counts as disconnected.
     */
    public boolean netWorkdisponibilidade(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifiDataAvailable = false;
        boolean mobileDataAvailable = false;
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        wifiDataAvailable = networkInfo != null && networkInfo.isConnected();
        if (!wifiDataAvailable) {
            networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            mobileDataAvailable = networkInfo != null && networkInfo.isConnected();
        }
        return (mobileDataAvailable || wifiDataAvailable );
    }
}
