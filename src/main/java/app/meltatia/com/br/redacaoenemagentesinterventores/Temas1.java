/*
 * Shows a scrollable list of organisation names as essay themes, wrapped by an ad-inserting
 * adapter, and swaps in a Titulos1 fragment when a name is tapped. onCreateView fills the static
 * mNavItems list, builds a DrawerListAdapter over that same list, wraps it with the ad library and
 * attaches it to the ListView. The click handler maps the tapped row's text to a numeric index in
 * the static numerotema. Before swapping fragments it saves a scroll position in the static
 * positionlist/ativlist pair, so the next instance of this fragment can restore it.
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
import android.widget.Toast;

import com.appbrain.AdListAdapter;
import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Temas1 extends Fragment {

    /**
     * Empty-state label; onCreateView only applies the custom typeface to it and never changes its
     * visibility or text.
     */
    TextView naotemnada;

    public Temas1() {
    }


    boolean foi = false;
    boolean abriu = false;
    boolean foifoi = true;
    /**
     * Static, so it outlives each fragment instance; onCreateView clears it before refilling,
     * otherwise every recreation would append another 30 rows.
     */
    public static ArrayList<NavItem> mNavItems = new ArrayList<NavItem>();
    /**
     * Once set by tapping the last theme or a promo row, it stays true for the rest of this
     * fragment instance, and each later click then saves the last visible position instead of the
     * first.
     */
    boolean lastitem = false;
    Typeface typeface;
    /**
     * Scroll position saved on every row click and read back in onCreateView when ativlist is
     * true.
     */
    public static int positionlist;
    /**
     * One-shot flag: set by each click, consumed and cleared after the next adapter setup restores
     * the selection.
     */
    public static boolean ativlist;
    public static boolean pesquisar;
    ImageView icon;
    TextView title;
    TextView description;
    private RewardedVideoAd mRewardedVideoAd;
    AdListAdapter adAdapter;
    public static DrawerListAdapter adapterdrawer;
    ProgressDialog progressDialog;
    public static ImageView imageimage;
    TextView Tema;
    public static boolean liberado;
    /**
     * Theme index handed to the next screen through this static field; it counts only real theme
     * rows, so it is not the list position.
     */
    public static int numerotema;
    public static ListView Temas;
    LinearLayout Fundoitem;
    public static TextView bloqued;
    /**
     * Reset to true in every onCreateView, so the explanatory toast for promo rows appears only on
     * the first promo tap per view creation.
     */
    boolean verde = true;
    /**
     * When true, every row's label is hidden regardless of its text; when false, the label shows
     * only if the item's text is non-empty.
     */
    public static boolean liberar;

    /**
     * Inflates the layout, fills the theme list, wires the ad-wrapped adapter and installs the
     * click handler; all list work happens before the view is returned.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_temas1, container, false);

        verde = true;

        naotemnada = rootView.findViewById(R.id.naotemnada);

        // Because the list is shared with any adapter built earlier, this also empties the data
        // behind an adapter from a previous instance.
        mNavItems.clear();

        // Loads the font from the app's assets; the file must exist there, or Typeface creation
        // fails and the view is never built.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");

        naotemnada.setTypeface(typeface);

        Temas = rootView.findViewById(R.id.listatemas);

        mNavItems.clear();

            // onCreateView already runs on the main thread, so runOnUiThread executes this block
            // immediately rather than queuing it, and the list is complete before the method
            // returns.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    mNavItems.add(new NavItem("Cáritas Brasileira", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Centro de Defesa da Criança e do Adolescente Yves de Roussan (Cedeca)", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Anjos da Noite", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Associação Beneficente São Martinho", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Casa da Mulher Catarina", R.drawable.border, "", R.drawable.nada));
                    // Promo rows with this exact text sit at positions 5, 17 and 24; the click
                    // handler treats them separately and gives them no theme number.
                    mNavItems.add(new NavItem("Há um aplicativo Incrível te esperando!", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Desaparecidos do Brasil", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Vira-lata é dez", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Instituto Vivendo de Desenvolvimento Integral da Terceira Idade", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Lar dos Idosos São Vicente de Paulo", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Associação de Assistência à Criança Deficiente (AACD)", R.drawable.border, "", R.drawable.nada));
                    // This long message row sits at position 11 and matches none of the click
                    // branches, so tapping it opens nothing but can still trigger the interstitial
                    // and saves the scroll position.
                    mNavItems.add(new NavItem("Humildes perdões pelos anúncios que aparecem neste aplicativo. =D\n" +
                            "\n" +
                            "Boa sorte com a Redação do Enem!\n" +
                            "\n" +
                            "Obrigado pela compreensão e por escolher o Redação Enem: Agentes Interventores. Aproveite o aplicativo! =D \n" +
                            "       \n" +
                            "“Sem entusiasmo nunca se realizou nada de grandioso.” - Ralph Waldo Emerson, filósofo estadunidense", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Federação Nacional das Associações Pestalozzi (Fenapestalozzi)", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Laramara – Associação Brasileira de Assistência à Pessoa com Deficiência Visual", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Associação Paulista para o Desenvolvimento da Medicina", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Inspetoria São João Bosco", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Fundação Bradesco", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Há um aplicativo Incrível te esperando!", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("SOS Mata Atlântica", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Instituto Ethos", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Instituto Natura", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Fundação Abrinq", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Médicos Sem Fronteiras", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Luta Pela Paz", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Há um aplicativo Incrível te esperando!", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Doutores da Alegria", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("IPAM Amazônia", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Recode", R.drawable.border, "", R.drawable.nada));
                    mNavItems.add(new NavItem("Transparência Brasil", R.drawable.border, "", R.drawable.nada));



                    // Final row, position 29 of 30; its click branch assigns numerotema 25 and
                    // also sets lastitem.
                    mNavItems.add(new NavItem("Vetor Brasil", R.drawable.border, "", R.drawable.nada));

                    // Removes the default separator lines between rows.
                    Temas.setDivider(null);

                    // Builds each ad row from list_ad and styles its icon, title, description and
                    // branding text with the same font, at sizes 24, 21 and 19.
                    AdListAdapter.AdLayoutCreator layoutCreator = new AdListAdapter.AdLayoutCreator() {
                        @Override
                        public View createLayout() {
                            final View view1 = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.list_ad, null);
                            icon = view1.findViewById(R.id.icon);
                            title = view1.findViewById(R.id.title);
                            title.setTypeface(typeface, Typeface.BOLD);
                            title.setTextSize(24);
                            description = view1.findViewById(R.id.description);
                            description.setTypeface(typeface);
                            description.setTextSize(21);
                            TextView appBrainBranding = view1.findViewById(R.id.more);
                            appBrainBranding.setTypeface(typeface, Typeface.BOLD);
                            appBrainBranding.setTextSize(19);
                            return view1;
                        }
                    };

                    // Both nested calls also run inline on the main thread, so the adapter is
                    // attached synchronously within onCreateView.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {

                                    // The adapter keeps a reference to the static mNavItems rather
                                    // than a copy, so later clears or additions show up in it
                                    // after a data-set change notification.
                                    adapterdrawer = new DrawerListAdapter(getActivity(), mNavItems);
                                    if (getActivity() != null) {
                                        // The three ids tell the ad library which views in the
                                        // layoutCreator's row receive the ad's icon, title and
                                        // description.
                                        adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(), adapterdrawer, layoutCreator,
                                                R.id.icon, R.id.title, R.id.description);
                                    } else {
                                        adAdapter = AppBrain.getAds().wrapListAdapter(getActivity(), adapterdrawer);
                                    }


                                    // The ListView gets the wrapping adapter, so its positions
                                    // include inserted ad rows and can differ from indexes in
                                    // mNavItems.
                                    Temas.setAdapter(adAdapter);
                                    // Posted so the refresh runs after the ListView has processed
                                    // the new adapter.
                                    Temas.post(new Runnable() { @Override public void run() { adapterdrawer.notifyDataSetChanged(); } });

                                    // Restores the position saved by the last click in an earlier
                                    // instance, then clears the flag so the restore happens only
                                    // once.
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

        // Identifies the tapped row by its displayed text rather than by position, because ad rows
        // inserted by the wrapper shift list positions.
        Temas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Counters and flags on Principal are updated on every row click, before the row's
                // text is examined.
                Principal.quantSnack++;
                Principal.manterPrimeiro = true;

                // The text is read from R.id.frase inside the received view; when the click comes
                // from the row background listener, that view is the Fundoitem layout.
                String s = ((TextView) view.findViewById(R.id.frase)).getText().toString();

                // The interstitial shows only when Principal.ativarpp is set and the row is not a
                // promo row, and a new one is requested right away; ativarpp is then cleared
                // unconditionally.
                if (Principal.ativarpp && !s.equals("Há um aplicativo Incrível te esperando!")) {
                    Principal.interstitialAd.show();
                    Principal.LoadIntersticial();
                }
                Principal.ativarpp = false;

                    Principal.Quantclick++;

                // Each branch sets the theme index and replaces the container's content with a new
                // Titulos1 tagged "titulos1"; the branches are independent ifs, but the texts are
                // distinct, so at most one theme branch runs.
                if (s.equals("Cáritas Brasileira")) {
                    numerotema = 0;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Centro de Defesa da Criança e do Adolescente Yves de Roussan (Cedeca)")) {
                    numerotema = 1;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Anjos da Noite")) {
                    numerotema = 2;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Associação Beneficente São Martinho")) {
                    numerotema = 3;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Casa da Mulher Catarina")) {
                    numerotema = 4;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                // Example of the index gap: this row is at list position 6, but the promo row at
                // position 5 is skipped, so it gets numerotema 5.
                if (s.equals("Desaparecidos do Brasil")) {
                    numerotema = 5;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Vira-lata é dez")) {
                    numerotema = 6;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Instituto Vivendo de Desenvolvimento Integral da Terceira Idade")) {
                    numerotema = 7;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Lar dos Idosos São Vicente de Paulo")) {
                    numerotema = 8;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Associação de Assistência à Criança Deficiente (AACD)")) {
                    numerotema = 9;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Federação Nacional das Associações Pestalozzi (Fenapestalozzi)")) {
                    numerotema = 10;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Laramara – Associação Brasileira de Assistência à Pessoa com Deficiência Visual")) {
                    numerotema = 11;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Associação Paulista para o Desenvolvimento da Medicina")) {
                    numerotema = 12;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Inspetoria São João Bosco")) {
                    numerotema = 13;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Fundação Bradesco")) {
                    numerotema = 14;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("SOS Mata Atlântica")) {
                    numerotema = 15;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Instituto Ethos")) {
                    numerotema = 16;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Instituto Natura")) {
                    numerotema = 17;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Fundação Abrinq")) {
                    numerotema = 18;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Médicos Sem Fronteiras")) {
                    numerotema = 19;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Luta Pela Paz")) {
                    numerotema = 20;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Doutores da Alegria")) {
                    numerotema = 21;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("IPAM Amazônia")) {
                    numerotema = 22;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Recode")) {
                    numerotema = 23;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                if (s.equals("Transparência Brasil")) {
                    numerotema = 24;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                }

                // Last theme, at list position 29 but numbered 25 after skipping four non-theme
                // rows; it also flags lastitem so the saved position favours the end of the list.
                if (s.equals("Vetor Brasil")) {
                    numerotema = 25;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos1(), "titulos1").commit();
                    lastitem = true;
                }

                // Promo rows open nothing; the tap goes to the ad service instead.
                if (s.equals("Há um aplicativo Incrível te esperando!")) {
                    AdService agent = AppBrain.getAds();

                    // The toast appears only on the first promo tap, and verde is cleared so later
                    // taps skip it.
                    if (verde) {
                        Toast.makeText(getActivity(), "Faça download de algum aplicativo e ajude o desenvolvedor do Redação Enem: Agentes Interventores. Pressione Novamente, por obséquio!", Toast.LENGTH_LONG).show();

                        verde = false;
                    }

                    // Hands the ad service the current activity and the tapped row view on every
                    // promo tap.
                    agent.setOfferWallClickListener(getActivity(), view);


                    lastitem = true;
                }

                // Worked case: if rows 20–27 are visible, the saved value is 27 after a last-item
                // or promo tap, otherwise 20; either way setSelection later brings that row to the
                // top.
                if (lastitem) {
                    positionlist = Temas.getLastVisiblePosition();

                } else {
                    positionlist = Temas.getFirstVisiblePosition();
                }

                // Tells the next onCreateView to restore positionlist.
                ativlist = true;
            }
        });

        return rootView;
    }

    /**
     * Binds NavItem entries to list_temas rows; getCount and getItem read straight from the list
     * passed in, which here is the static mNavItems.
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
            return 0;
        }

        /**
         * Reuses convertView when given one, then rebinds every field of the row, so a recycled
         * row keeps nothing from its previous item.
         */
        @Override
        public View getView(final int positionitem, View convertView, ViewGroup parent) {

            // Inflated with a null parent, so the row is not attached here; the ListView attaches
            // it when it gets the returned view.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_temas, null);
            }

            // These fields are overwritten for every row bound, so after a scroll they point only
            // at the most recently bound row's views.
            Tema = convertView.findViewById(R.id.frase);
            bloqued = convertView.findViewById(R.id.bloqued);
            Fundoitem = convertView.findViewById(R.id.fundoitem);

            Tema.setText(mNavItems.get(positionitem).tema);
            Tema.setTypeface(typeface);
            // the long message item uses a smaller font
            if (positionitem == 11) {
                Tema.setTextSize(25);
            } else {
                Tema.setTextSize(35);
            }

            // The label text comes from the item; every item built in onCreateView passes "", so
            // with liberar false the label is hidden on every row.
            bloqued.setText(mNavItems.get(positionitem).bloqued);
            bloqued.setTypeface(typeface);
            bloqued.setTextSize(25);

            // Each row's background comes from the item's drawable resource.
            Fundoitem.setBackgroundResource(mNavItems.get(positionitem).background);

            // Clicks on the background layout are forwarded as an item click with this adapter's
            // position; the cast requires the parent to be a ListView, and the forwarded position
            // does not count inserted ad rows.
            Fundoitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    ((ListView) parent).performItemClick(arg0, positionitem, 0);
                }
            });


            imageimage = convertView.findViewById(R.id.imageimage);

            // urlimage holds a drawable resource id, so Picasso loads it with its resource-id
            // overload into this row's image view.
            Picasso.with(getContext()).load(mNavItems.get(positionitem).urlimage).into(imageimage);

            // With liberar false, an empty label is hidden and a non-empty one shown; with liberar
            // true, it is always hidden.
            if (liberar == false) {
                if (bloqued.getText().toString().equals("")) {
                    bloqued.setVisibility(View.GONE);
                } else {
                    bloqued.setVisibility(View.VISIBLE);
                }
            } else if (liberar == true) {
                bloqued.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Holds one row's data: displayed text, background drawable id, label text and image resource
     * id; only these four fields are read by the adapter.
     */
    class NavItem extends Drawable {
        String tema;
        int background;
        String bloqued;
        int urlimage;

        /**
         * Parameter-to-field mapping: title feeds tema, icon feeds background, bloquedttt feeds
         * bloqued and imageimage feeds urlimage.
         */
        public NavItem(String title, int icon, String bloquedttt, int imageimage) {
            tema = title;
            background = icon;
            bloqued = bloquedttt;
            urlimage = imageimage;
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
}
