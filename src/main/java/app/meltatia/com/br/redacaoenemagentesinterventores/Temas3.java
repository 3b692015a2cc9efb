/*
 * Shows a list of three theme rows, "Poder Legislativo", "Poder Executivo" and "Poder Judiciário",
 * through an AppBrain adapter that wraps DrawerListAdapter and mixes in ad rows. A tap stores the
 * chosen index in the static numerotema and swaps a Titulos3 fragment into the container.
 * onCreateView builds the items, the adapters and the click listener, starts the animated
 * background and loads a banner. When the banner fails to load, it is retried every five seconds
 * through refreshHandler until one load succeeds. The lifecycle methods pause, resume and destroy
 * that banner.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AdListAdapter;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Temas3 extends Fragment{



    public static ListView Temas;
    TextView Tema;
    public static boolean pesquisar = false;
    public static TextView bloqued;
    ProgressDialog progressDialog;
    /**
     * Set to 0, 1 or 2 by the click listener just before Titulos3 is shown. It is public static,
     * so it outlives this fragment instance.
     */
    public static int numerotema = 0;
    LinearLayout Fundoitem;
    public static boolean liberado;
    TextView naotemnada;
    Typeface typeface;
    /**
     * When true, getView hides every row's bloqued label whatever its text. When false, a label
     * shows only if its text is non-empty.
     */
    public static boolean liberar = false;
    ImageView icon;
    TextView title;
    TextView description;
    /**
     * Static, so every instance of this fragment shares it. It is cleared in onCreateView so that
     * re-creating the view does not append the three rows a second time.
     */
    public static ArrayList<NavItem> mNavItems = new ArrayList<NavItem>();
    public static ImageView imageimage;
    private RewardedVideoAd mRewardedVideoAd;
    public static DrawerListAdapter adapterdrawer;
    private AdView adView;
    AdRequest adRequest;
    private final Handler refreshHandler = new Handler();
    /**
     * A single runnable instance lets removeCallbacks cancel exactly the pending retry.
     */
    private final Runnable refreshRunnable = new RefreshRunnable();
    AdListAdapter adAdapter;
    /**
     * foi marks that the banner was opened, so onAdLeftApplication reloads only after an open.
     * abriu becomes true after the first successful load and stops further retries.
     */
    boolean foi = false;
    boolean abriu = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_temas3,container,false);

        // Reset for each new view, so its banner keeps retrying until it loads.
        abriu = false;
        naotemnada = view.findViewById(R.id.naotemnada);
        mNavItems.clear();
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Letters for Learners.ttf");

        naotemnada.setTypeface(typeface);
        Temas = view.findViewById(R.id.listatemas);

        mNavItems.clear();

        // onCreateView runs on the UI thread, so Activity.runOnUiThread runs this body, and the
        // nested ones, immediately. The items and adapters therefore exist before the click
        // listener is attached below.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // These labels are what onItemClick compares the row text against, so both sets of
                // strings must match exactly.
                mNavItems.add(new NavItem("Poder Legislativo", R.drawable.border,"",R.drawable.nada));

                mNavItems.add(new NavItem("Poder Executivo", R.drawable.border,"",R.drawable.nada));

                mNavItems.add(new NavItem("Poder Judiciário", R.drawable.border,"",R.drawable.nada));




            Temas.setDivider(null);

            // Builds the view the ad library uses for ad rows. The ids later passed to
            // wrapListAdapter must exist in list_ad. Each call reassigns the icon, title and
            // description fields, so they refer to the latest ad row built.
            final AdListAdapter.AdLayoutCreator layoutCreator = new AdListAdapter.AdLayoutCreator() {
                @Override
                public View createLayout() {
                    LayoutInflater inflater = (LayoutInflater)
                            getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.list_ad, null);
                    icon = view.findViewById(R.id.icon);
                    title = view.findViewById(R.id.title);
                    title.setTypeface(typeface, Typeface.BOLD);
                    title.setTextSize(24);
                    description = view.findViewById(R.id.description);
                    description.setTypeface(typeface);
                    description.setTextSize(21);
                    TextView more = view.findViewById(R.id.more);
                    more.setTypeface(typeface, Typeface.BOLD);
                    more.setTextSize(19);
                    return view;
                }
            };


                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                adapterdrawer = new DrawerListAdapter(getActivity(),mNavItems);

                                // The two-argument overload used when there is no activity passes
                                // neither the layout creator nor the view ids.
                                if (getActivity() != null) {
                                    adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(),
                                            adapterdrawer, layoutCreator, R.id.icon, R.id.title, R.id.description);
                                } else {
                                    adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(), adapterdrawer);

                                }


                                // The list shows the wrapping adapter. The theme is therefore
                                // identified by the tapped row's frase text rather than by its
                                // position.
                                Temas.setAdapter(adAdapter);
                                // Posting defers the refresh until after the list has taken the
                                // new adapter.
                                Temas.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapterdrawer.notifyDataSetChanged();
                                    }
                                });




                            }
                        });



                    }
                });


            }
        });



        Temas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Every tap bumps Principal's counters. The interstitial is shown and reloaded
                // only while ativarpp is true, and ativarpp is cleared afterwards, so the next tap
                // shows none unless other code sets the flag again.
                Principal.quantSnack++;
                Principal.manterTerceiro = true;
                if (Principal.ativarpp) {

                    Principal.interstitialAd.show();
                    Principal.LoadIntersticial();
                }
                Principal.ativarpp = false;
                Principal.Quantclick++;
                TextView temas = view.findViewById(R.id.frase);
                String texto = temas.getText().toString();

                // These are independent checks, but the three texts differ, so at most one
                // matches. For example, tapping "Poder Executivo" sets numerotema to 1 and
                // replaces inflatetemasredacoes with a Titulos3 tagged "titulos3".
                if(texto.equals("Poder Legislativo")) {
                    numerotema = 0;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos3(), "titulos3").commit();

                }if (texto.equals("Poder Executivo")) {
                    numerotema = 1;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos3(), "titulos3").commit();

                }if(texto.equals("Poder Judiciário")) {
                    numerotema = 2;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos3(), "titulos3").commit();
                }

            }
        });

        final RelativeLayout layout = view.findViewById(R.id.pp);

        // The pp layout's background must be an AnimationDrawable, or this cast throws
        // ClassCastException. Frames fade in over 2000 ms and out over 4000 ms.
        AnimationDrawable animationDrawable = (AnimationDrawable) layout
                .getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

        adView = view.findViewById(R.id.Banner);
        adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Foi","Foi foi");
                // The load can finish after the fragment has left its activity, so the animation
                // is started only while getActivity is non-null.
                if (getActivity() != null) {
                    layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fricker));
                }
                abriu = true;
            }

            @Override
            public void onAdFailedToLoad(int error) {
                Log.d("Não foi possivel logar","Não foi possivel logar");
                // Removing the callback first keeps at most one retry pending when failures
                // repeat. Once any load has succeeded, abriu stops retries for this view.
                if (!abriu) {
                    refreshHandler.removeCallbacks(refreshRunnable);
                    refreshHandler.postDelayed(refreshRunnable, 5000);
                }
            }

            public void onAdOpened() {
                Log.d("abriubanner","banner");
                foi = true;
            }

            public void onAdLeftApplication() {
                // The banner is reloaded only when it was opened before the user left the app. The
                // flag is then cleared so the next departure needs another open.
                if (foi){
                    adView.loadAd(adRequest);
                foi = false;

                }
            }

            public void onAdClosed() {
            }
        });

        return view;
    }

    /**
     * The banner is paused before the fragment pauses and resumed after it resumes.
     */
    @Override
    public void onPause() {
        if (adView!=null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView!=null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // A retry still pending would reload the destroyed banner.
        refreshHandler.removeCallbacks(refreshRunnable);
        if (adView!=null) {
            adView.destroy();
        }
        super.onDestroy();
    }



    /**
     * Returns true when either the Wi-Fi or the mobile network reports a connection. Any other
     * network type is not checked, so it counts as no connection.
     */
    public boolean netWorkdisponibilidade(Context contexte){

        ConnectivityManager manager = (ConnectivityManager)contexte.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a given radio return null for that network type
        return (wifi != null && wifi.isConnected())||(mobile != null && mobile.isConnected());
    }

    /**
     * Renders the entries of the list it is given, which here is the shared static mNavItems.
     */
    class DrawerListAdapter extends BaseAdapter {

        Context mContext;
        ArrayList<NavItem> mNavItems;

        public DrawerListAdapter(Context context, ArrayList<NavItem> navItems) {
            mContext = context;
            mNavItems = navItems;

        }

        @Override
        public int getCount() {
            return mNavItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mNavItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, and the forwarding click passes 0 as well.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;

            // A recycled row view is reused. Otherwise list_temas is inflated without attaching it
            // to a parent.
            if (convertView == null) {


                LayoutInflater inflater = (LayoutInflater)
                        mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_temas, null);


            } else {
                view = convertView;
            }

            // These write to the fragment's own fields, so after a layout pass Tema, bloqued and
            // Fundoitem refer to the last row rendered.
            Tema = view.findViewById(R.id.frase);
            bloqued = view.findViewById(R.id.bloqued);
            Fundoitem = view.findViewById(R.id.fundoitem);
            Tema.setText(mNavItems.get(position).tema);
            Tema.setTypeface(typeface);
            Tema.setTextSize(35);
            bloqued.setText(mNavItems.get(position).bloqued);
            bloqued.setTypeface(typeface);
            bloqued.setTextSize(25);

            Fundoitem.setBackgroundResource(mNavItems.get(position).background);

            // Forwards a tap on the row background to the list's item-click listener, passing this
            // adapter's position and id 0.
            Fundoitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });


            imageimage = view.findViewById(R.id.imageimage);

            // urlimage holds a drawable resource id, not a URL. Picasso loads that resource,
            // R.drawable.nada for all three rows, into the row's image.
            Picasso.with(getContext()).load(mNavItems.get(position).urlimage).into(imageimage);

            // For example, with liberar false, a row built with "" as its bloqued text gets a GONE
            // label, and any non-empty text shows it.
            if (!liberar) {


                if ((bloqued.getText().toString()).equals("")) {

                    bloqued.setVisibility(View.GONE);

                } else {

                    bloqued.setVisibility(View.VISIBLE);

                }

            }else{

                if (liberar) {

                    bloqued.setVisibility(View.GONE);

                }
            }

            return view;



        }




    }



    /**
     * Holds one row's data: the title text, background resource, bloqued label and image resource.
     * The Drawable methods below are empty, so drawing it paints nothing.
     */
    class NavItem extends Drawable {

        int background;
        String tema;
        int urlimage;
        String bloqued;

        /**
         * The argument order is title, background, bloqued, image, which differs from the field
         * order above.
         */
        public NavItem(String mTitle, int mBackground, String mbloqued, int murlimage) {
            tema = mTitle;
            background = mBackground;
            bloqued = mbloqued;
            urlimage = murlimage;

        }

        @Override
        public void draw(@NonNull Canvas canvas) {

        }

        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return background;
        }
    }

    private class RefreshRunnable implements Runnable {

        /**
         * Retries with the same AdRequest. onDestroy removes any pending run before the banner is
         * destroyed.
         */
        public void run() {
            adView.loadAd(adRequest);
        }

    }



}
