/*
 * Decides at view creation whether the device has Wi-Fi or mobile connectivity. When offline, it
 * shows a message and makes the whole view tappable to retry. A retry that finds a network loads
 * an interstitial through `Principal`, sets `Principal.ativarpp` and recreates the activity. When
 * online, it loads the interstitial, puts `Temas2` or `Titulos2` into the `inflatetemasredacoes`
 * container depending on `Principal.redacoes`, and loads a banner with the same retry and layout
 * behaviour as the sibling fragment. `adView` stays null in the offline case, which is why the
 * lifecycle methods check it.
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

public class Segundo extends Fragment {
    private AdView adView;
    AdRequest adRequest;
    TextView net, net2,texto;
    Typeface typeface;
    RelativeLayout layout;
    View box;
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new RefreshRunnable();
    String ID_ADMOB = "ca-app-pub-0000000000000000~0000000000";
    static InterstitialAd interstitialAd;
    public RelativeLayout primeirolayout;
    boolean foi = false,abriu = false;
    Toolbar toolbar;

    public Segundo() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_segundo, container, false);
        // Resets both flags so that a recreated view starts without a loaded or opened ad.
        foi = false;
        abriu = false;
        layout = v.findViewById(R.id.inflatetemasredacoes);

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        net = v.findViewById(R.id.net);
        net2 = v.findViewById(R.id.net2);
        // Inflated without a parent, and only its text view is styled here.
        box = getLayoutInflater().inflate(R.layout.net, null, false);
        texto = box.findViewById(R.id.textsemnet);
        texto.setTypeface(typeface);
        texto.setTextSize(24);
        // Connectivity is checked only once, when the view is created. Regaining a network later
        // changes nothing until the user taps the view.
        if (!netWorkdisponibilidade(getActivity())) {
            //Texto caso não houver conexão com a internet
            net.setText("Não há conexão com a internet");
            net.setTypeface(typeface);
            net.setTextSize(40);
            net2.setText("Clique na tela para tentar novamente");
            net2.setTypeface(typeface);
            net2.setTextSize(25);


            // The tap re-checks connectivity. If still offline, it only shows a toast. If online,
            // it flags `Principal.ativarpp` before calling `recreate`, so the rebuilt activity can
            // read the flag, and the new instance of this fragment then takes the online branch.
            v.setOnClickListener(new View.OnClickListener() {public void onClick(View view) {if (!netWorkdisponibilidade(getActivity())) {Toast.makeText(getActivity(), "Não foi possível carregar os Ministérios", Toast.LENGTH_SHORT).show();} else {Principal.LoadIntersticial();Principal.ativarpp = true;getActivity().recreate();}}});

        } else {
            Principal.LoadIntersticial();
            // The banner is looked up only on this branch, so it is assigned only when a network
            // was found.
            adView = v.findViewById(R.id.Banner);
            adRequest = new AdRequest.Builder().build();
            // If `Principal.redacoes` is false, the container gets `Temas2` with tag `temas2`. If
            // true, it gets `Titulos2` with tag `titulos2`. The transaction uses the activity's
            // fragment manager.
            if (!Principal.redacoes)
            {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Temas2(), "temas2").commit();
            } else
            {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
            }
            // Refers to the same container view as `layout`.
            primeirolayout = v.findViewById(R.id.inflatetemasredacoes);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("Foi", "carregou");

                    // Reapplying the same ABOVE rule on later loads leaves the params unchanged.
                    // The container then sits above `bbnn`.
                    params.addRule(RelativeLayout.ABOVE, R.id.bbnn);
                    abriu = true;

                    layout.setLayoutParams(params);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d("Não foi possivel logar", "Não foi possivel logar");
                    // Retries every 5 seconds only until the first success. Removing before
                    // posting keeps at most one retry pending.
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
                    // Lets `onAdLeftApplication` reload the banner once after each open.
                    foi = true;

                }

                @Override
                public void onAdLeftApplication() {
                    // Requests a new ad only after an open, then clears the flag so a single open
                    // causes a single reload.
                    if (foi) {
                        adView.loadAd(adRequest);


                        foi = false;
                    }


                }

                @Override
                public void onAdClosed() {
                }
            });

        }
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {


            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
            startActivity(browserIntent);

            return true;
        } if (id == R.id.action_settings2) {


        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores"));
        startActivity(browserIntent);

        return true;
    }
        // Shares the app's store link as plain text through a chooser.
        if (id == R.id.action_settings5) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Compartilhar através"));
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
    public void onPause() {
        // The null check covers the offline case, where `adView` was never assigned.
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
        // Stays null-safe for the offline case. The retry cancelled just above can only have been
        // scheduled on the online branch.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //Recarregar o anúncio do banner
    private class RefreshRunnable implements Runnable {
        public void run() {
            // Called only through the handler, which posts this runnable only from the online
            // branch's listener, where `adView` and `adRequest` are set.
            adView.loadAd(adRequest);
        }
    }


    /**
     * Wi-Fi is tried first and mobile only as a fallback. A missing `NetworkInfo` for either type
     * counts as disconnected. The result decides which branch `onCreateView` takes and whether a
     * tap recreates the activity.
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
