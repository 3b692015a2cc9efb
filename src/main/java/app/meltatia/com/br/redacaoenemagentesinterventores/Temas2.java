/*
 * Shows a fixed list of essay theme titles, with ad rows mixed in by an AppBrain list wrapper, and
 * opens a Titulos2 fragment for the theme the user taps. onCreateView fills the static mNavItems
 * list, wraps a DrawerListAdapter in an AdListAdapter, and sets a click listener that maps the
 * tapped title to numerotema. It also updates shared static state in Principal and Titulos2. The
 * list's scroll position is saved in positionlist and ativlist on each click and restored the next
 * time the view is built.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.AdListAdapter;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Most state is kept in public static fields, so it outlives any one fragment instance and can be
 * read or written by other screens.
 */
public class Temas2 extends Fragment {

    ProgressDialog progressDialog;

    /**
     * Reassigned by DrawerListAdapter.getView for every row it binds, so after a layout pass it
     * refers to the last row bound.
     */
    public static TextView bloqued;
    LinearLayout Fundoitem;

    /**
     * One static list shared by every instance of this fragment; the adapter holds this same
     * reference.
     */
    public static ArrayList<NavItem> mNavItems = new ArrayList<>();
    public static DrawerListAdapter adapterdrawer;

    ImageView icon;

    //boolean de controle
    public static boolean ativlist = false;
    /**
     * Saved by the click handler before another fragment replaces this one; the next onCreateView
     * scrolls to positionlist only when ativlist is true, then clears it.
     */
    public static int positionlist = 0;
    public static boolean pesquisar = false;
    /**
     * Theme number set from the tapped title, counting only real themes, so 0 to 15 for the
     * sixteen theme titles.
     */
    public static int numerotema;
    public static boolean liberado = false;
    /**
     * When true, getView hides the bloqued label on every row, whatever its text.
     */
    public static boolean liberar = false;

    //banner appbrain
    AdListAdapter adAdapter;
    TextView title;
    TextView description;

    /**
     * Overwritten with each bound row's image view, like bloqued.
     */
    public static ImageView imageimage;

    public static ListView Temas;
    boolean foi = false;
    boolean abriu = false;
    /**
     * Once true, the click handler saves the last visible position instead of the first one.
     */
    boolean lastitem = false;
    TextView Tema;

    Typeface typeface;

    TextView naotemnada;

    private RewardedVideoAd mRewardedVideoAd;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_temas2, container, false);

        // The view holding this text gets the same handwriting font, loaded from assets, that the
        // list rows and ad rows use.
        naotemnada = layout.findViewById(R.id.naotemnada);

        mNavItems.clear();

        //Carregar Fonte
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        naotemnada.setTypeface(typeface);


        //PEGA O LISTVIEW TEMAS
        Temas = layout.findViewById(R.id.listatemas);

        // The list is static and keeps its entries from any earlier view; without clearing, each
        // new view would add another 18 rows.
        mNavItems.clear();


        //ADICIONA TITULOS AO LISTVIEW
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onCreateView runs on the UI thread, so runOnUiThread runs this block right away,
                // and the list is filled and the adapter set before the click listener below is
                // attached.
                mNavItems.add(new NavItem("Agricultura, Pecuária e Abastecimento", R.drawable.border,"", R.drawable.nada));
                mNavItems.add(new NavItem("Cidadania", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Ciência, Tecnologia, Inovações e Comunicações", R.drawable.border, "", R.drawable.nada));
                // Two entries carry this title instead of a theme; tapping one shows an
                // interstitial ad and opens no theme.
                mNavItems.add(new NavItem("Clique e veja algum aplicativo incrível!", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Defesa", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Desenvolvimento Regional", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Economia", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Educação", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Infraestrutura", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Clique e veja algum aplicativo incrível!", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Justiça e Segurança Pública", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Meio Ambiente", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Minas e Energia", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Mulher, Família e Direitos Humanos", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Relações Exteriores", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Saúde", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Turismo", R.drawable.border, "", R.drawable.nada));
                mNavItems.add(new NavItem("Controladoria-Geral da União", R.drawable.border, "", R.drawable.nada));

                // Removing the divider leaves the gap between rows to each row's border
                // background.
                Temas.setDivider(null);

                // Builds the view the ad wrapper uses for its own rows, using the list_ad layout,
                // the shared font and larger text sizes.
                AdListAdapter.AdLayoutCreator layoutCreator = new AdListAdapter.AdLayoutCreator()
                {
                    @SuppressWarnings("deprecation")
                    @Override
                    public View createLayout()
                    {
                        View layout = ((LayoutInflater) getActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                                R.layout.list_ad, null);
                        // The icon, title and description ids found here are the same ids passed
                        // to wrapListAdapter, which fills these views with ad content.
                        icon = layout.findViewById(R.id.icon);
                        title = layout.findViewById(R.id.title);
                        title.setTypeface(typeface, Typeface.BOLD);
                        title.setTextSize(24);
                        description = layout.findViewById(R.id.description);
                        description.setTypeface(typeface);
                        description.setTextSize(21);
                        TextView more = layout.findViewById(R.id.more);
                        more.setTypeface(typeface, Typeface.BOLD);
                        more.setTextSize(19);
                        return layout;
                    }
                };

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter wraps the static list itself, so later changes to
                                // mNavItems show up when it is notified.
                                adapterdrawer = new DrawerListAdapter(getActivity(), mNavItems);



                                //ad
                                if (getActivity() != null)
                                {
                                    // The ad wrapper places ad rows between the theme rows, so
                                    // list positions need not match indexes in mNavItems.
                                    adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(),
                                            adapterdrawer, layoutCreator, R.id.icon, R.id.title, R.id.description);
                                }
                                else
                                {
                                    adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(),
                                            adapterdrawer);
                                }
                                // The list gets the wrapper, not adapterdrawer, so it shows ad
                                // rows as well as theme rows.
                                Temas.setAdapter(adAdapter);

                                //imagem
                                Temas.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted to the list's message queue, so it runs after the
                                        // current UI work and makes the list bind its visible rows
                                        // again.
                                        adapterdrawer.notifyDataSetChanged();
                                    }
                                });

                                // Restores the position saved by the last click, then clears the
                                // flag so the list is restored only once.
                                if (ativlist) {
                                    Temas.setSelection(positionlist);
                                    ativlist = false;
                                }
                            }
                        });


                    }
                });

            }
        });



        //SETA CLICK NA LISTA
        Temas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap updates counters and flags shared through Principal before the title
                // is checked.
                Principal.quantSnack++;
                Principal.manterSegundo = true;

                //VERIFICA SE É HORA PARA DAR PP
                if (Principal.ativarpp) {
                    // The interstitial is shown only when Principal.ativarpp is set, then a new
                    // one is loaded, and the flag is cleared so the next tap shows none.
                    Principal.interstitialAd.show();

                    Principal.LoadIntersticial();
                }

                Principal.ativarpp = false;
                Principal.Quantclick++;



                // The theme is chosen by the text of the tapped row's title view, not by its
                // position, so ad rows mixed into the list do not shift the mapping.
                TextView textView = view.findViewById(R.id.frase);

                // Titulos2 reads the chosen title from this static field.
                Titulos2.categoria = textView.getText().toString();


                // Each branch needs an exact match with a title added above, so renaming a list
                // entry also means changing its condition here. A match sets numerotema and
                // replaces the container's content with a new Titulos2 tagged "titulos2".
                if (textView.getText().toString().equals("Agricultura, Pecuária e Abastecimento")) {
                    numerotema = 0;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Cidadania")) {
                    numerotema = 1;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Ciência, Tecnologia, Inovações e Comunicações")) {
                    numerotema = 2;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }

                // For example, Defesa is entry 4 in mNavItems, but it gets theme number 3 because
                // the ad-link entry above it is skipped.
                if (textView.getText().toString().equals("Defesa")) {
                    numerotema = 3;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Desenvolvimento Regional")) {
                    numerotema = 4;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Economia")) {
                    numerotema = 5;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Educação")) {
                    numerotema = 6;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Infraestrutura")) {
                    numerotema = 7;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Justiça e Segurança Pública")) {
                    numerotema = 8;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Meio Ambiente")) {
                    numerotema = 9;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Minas e Energia")) {
                    numerotema = 10;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                }
                if (textView.getText().toString().equals("Mulher, Família e Direitos Humanos")) {
                    numerotema = 11;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                    // This theme and the ones after it set lastitem, so the restore step uses the
                    // last visible row and keeps these lower entries in view.
                    lastitem = true;
                }
                if (textView.getText().toString().equals("Relações Exteriores")) {
                    numerotema = 12;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                    lastitem = true;
                }
                if (textView.getText().toString().equals("Saúde")) {
                    numerotema = 13;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                    lastitem = true;
                }
                if (textView.getText().toString().equals("Turismo")) {
                    numerotema = 14;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                    lastitem = true;
                }
                if (textView.getText().toString().equals("Controladoria-Geral da União")) {
                    numerotema = 15;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos2(), "titulos2").commit();
                    lastitem = true;
                }
                if (textView.getText().toString().equals("Clique e veja algum aplicativo incrível!")) {


                    // Ad-link rows show an interstitial through Principal's builder and set no
                    // theme.
                    Principal.interstitialBuilder.show(getActivity());


                }


                // Whichever branch ran, the position is saved and ativlist is set, so the next
                // onCreateView scrolls back to where the user tapped.
                if (lastitem) {
                    positionlist = Temas.getLastVisiblePosition();
                }else{
                    positionlist = Temas.getFirstVisiblePosition();

                }

                ativlist = true;
            }
        });

        return layout;


    }


    /**
     * Holds the data for one row. tema is the displayed title, background is the drawable resource
     * for the row, bloqued is a label text and urlimage is an image resource id that Picasso
     * loads.
     */
    class NavItem extends Drawable {

        String tema;
        int background;
        String bloqued;
        int urlimage;

        /**
         * The values are stored in order, whatever the parameter names say: the first string is
         * the title, the int is the background resource, the second string is the label and the
         * last int is the image.
         */
        public NavItem(String title, int subtitle, String icon, int urlimage) {
            this.tema = title;
            this.background = subtitle;
            this.bloqued = icon;
            this.urlimage = urlimage;
        }


        @Override
        public void draw(@NonNull Canvas canvas) {

        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return background;
        }
    }


    /**
     * Binds NavItem entries to list_temas rows with the shared font, background, label and image.
     */
    class DrawerListAdapter extends BaseAdapter {

        Context mContext;
        ArrayList<NavItem> mNavItems;

        /**
         * Keeps the list reference it is given, so it reads the same static list that onCreateView
         * fills.
         */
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
            // Every row gets id 0, so ids can't tell rows apart; clicks are resolved by title text
            // instead.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            // A recycled row view is reused as is and only its contents are set again below.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_temas, null);
            }
            // These lookups write into fields of the fragment, which are shared with the rest of
            // the class.
            Tema = convertView.findViewById(R.id.frase);
            bloqued = convertView.findViewById(R.id.bloqued);
            Fundoitem = convertView.findViewById(R.id.fundoitem);

            Tema.setText(mNavItems.get(position).tema);
            Tema.setTypeface(typeface);
            Tema.setTextSize(35);


            // Every entry added in onCreateView has an empty label, so by the rule below its label
            // stays hidden.
            bloqued.setText(mNavItems.get(position).bloqued);
            bloqued.setTypeface(typeface);
            bloqued.setTextSize(25);
            Fundoitem.setBackgroundResource(mNavItems.get(position).background);

            // The row container handles the click itself and passes it on to the list's item click
            // listener with this position, so the listener in onCreateView still runs.
            Fundoitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            });


            imageimage = convertView.findViewById(R.id.imageimage);
            // Picasso loads the entry's drawable resource id into the row's image view.
            Picasso.with(getContext())
                    .load(mNavItems.get(position).urlimage)
                    .into(imageimage);

            // With liberar false, an empty label is hidden and any other text is shown; with
            // liberar true, the label is always hidden.
            if (liberar == false) {
                if (bloqued.getText().toString().equals("")) {
                    bloqued.setVisibility(View.GONE);

                } else
                {
                    bloqued.setVisibility(View.VISIBLE);

                }
            } else if (liberar == true) {
                bloqued.setVisibility(View.GONE);

            }


            return convertView;
        }

    }
}
