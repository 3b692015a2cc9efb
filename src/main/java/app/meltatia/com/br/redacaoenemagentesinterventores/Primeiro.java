/*
 * A fragment that checks connectivity each time its view is built. Offline, it shows a retry
 * message, and a tap recreates the activity once a network is up. Online, it asks Principal to
 * load an interstitial and puts Temas1 or Titulos1 into the container, depending on
 * Principal.redacoes. It also loads a banner whose listener moves the container above it on load,
 * retries every 5 s until a first load succeeds, and reloads after a click leaves the app. The
 * options menu opens store pages or a share chooser; the lifecycle methods pause, resume and
 * destroy the banner and cancel any pending retry.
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
import android.support.v7.widget.Toolbar;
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

public class Primeiro extends Fragment {

    RelativeLayout layout;
    private AdView adView;
    View box;
    TextView net, net2, texto;
    Typeface typeface;
    /**
     * Final fields, so removeCallbacks always matches the exact runnable that was posted.
     */
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new RefreshRunnable();
    String ID_ADMOB = "ca-app-pub-0000000000000000~0000000000";
    /**
     * foi marks that the banner was opened and is consumed in onAdLeftApplication; abriu becomes
     * true after the first successful load and stops the retry loop.
     */
    boolean foi = false, abriu = false;
    Toolbar toolbar;
    static InterstitialAd interstitialAd;
    AdRequest adRequest;

    public final static String TAG = "Primeiro";
    public RelativeLayout primeirolayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below would not be called for the fragment.
        setHasOptionsMenu(true);
    }

    //cria e inicializar a interface. O fragmento deve retornar um View da função.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_primeiro, container, false);
        //Verificação se foi ou não aberto determinado anúncio.
        foi = false;
        // Reset for each new view, since the fragment instance and its fields can outlive a
        // previous view.
        abriu = false;
        //Anúncio e seu posicionamento
        layout = rootView.findViewById(R.id.inflatetemasredacoes);

        typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Letters for Learners.ttf");
        net = rootView.findViewById(R.id.net);
        net2 = rootView.findViewById(R.id.net2);
        box = getLayoutInflater().inflate(R.layout.net, null, false);
        texto = box.findViewById(R.id.textsemnet);
        texto.setTypeface(typeface);
        texto.setTextSize(24);
        //Parametros do Anuncio
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The `!x == true` test equals `!x`, so this branch runs when neither Wi-Fi nor mobile
        // data is connected.
        if(!netWorkdisponibilidade(getActivity()) == true){
            net.setText("Não há conexão com a internet");
            net.setTypeface(typeface);
            net.setTextSize(40);
            net2.setText("Clique na tela para tentar novamente");
            net2.setTypeface(typeface);
            net2.setTextSize(25);
            // The whole root view is the retry target. Still offline shows a toast; online loads
            // the interstitial, sets Principal.ativarpp and recreates the activity, which rebuilds
            // this fragment and reruns the check.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(netWorkdisponibilidade(getActivity()) == false) {
                        Toast toast = Toast.makeText(getActivity(), "Não foi possível carregar as ONGs", Toast.LENGTH_SHORT);
                        toast.show();
                    }else {
                        Principal.LoadIntersticial();
                        Principal.ativarpp = true;
                        getActivity().recreate();
                    }
                }
            });
        }else {
            Principal.LoadIntersticial();
            adView = rootView.findViewById(R.id.Banner);
            adRequest = new AdRequest.Builder().build();

            // replace() leaves exactly one child in the container, tagged "temas1" or "titulos1".
            if(Principal.redacoes == false) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Temas1(), "temas1").commit();
            }else getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();

            primeirolayout = rootView.findViewById(R.id.inflatetemasredacoes);
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("Foi", "Foi foi");
                    // Positions the container above the view with id bbnn once a banner is
                    // present.
                    params.addRule(RelativeLayout.ABOVE, R.id.bbnn);
                    abriu = true;
                    layout.setLayoutParams(params);
                }

                @Override
                public void onAdFailedToLoad(int codigo) {
                    Log.d("Não foi possivel logar", "Não foi possivel logar");
                    //Reiniciar o anuncio
                    if (abriu == false) {
                        refreshHandler.removeCallbacks(refreshRunnable);
                        refreshHandler.postDelayed(refreshRunnable, 5000);
                    }
                }

                @Override
                public void onAdOpened() {
                    Toast toast = Toast.makeText(getActivity(), "Obrigado pelo clique no anúncio. Você acabou de colaborar com o Redação Enem: Agentes Inteventores", Toast.LENGTH_LONG);
                    toast.show();
                    Log.d("abriubanner", "banner");
                    foi = true;
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {
                    // foi is set only in onAdOpened, so a banner reloads once per open and not on
                    // every exit from the app.
                    if (foi == true) {
                        adView.loadAd(adRequest);
                        foi = false;
                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings opens the developer page, settings2 opens this app's store page, and settings5
        // shares that page's link; any other id goes to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(intent);
            return true;
        }else if (id == R.id.action_settings2) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores"));
            startActivity(intent);
            return true;
        }else if (id == R.id.action_settings5) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores");
            // createChooser shows the app picker every time instead of reusing a default app.
            startActivity(Intent.createChooser(intent, "Compartilhar através"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class RefreshRunnable implements Runnable {
        @Override
        public void run() {
            // Reloads with the same request built in onCreateView.
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onPause() {
        // adView stays null when the view was built offline, so the lifecycle calls check it
        // first.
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
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * true only when Wi-Fi or mobile data reports connected; any other transport counts as
     * offline.
     */
    public boolean netWorkdisponibilidade(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Aparelhos sem Wi-Fi ou sem rede móvel retornam null
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
    }

}
