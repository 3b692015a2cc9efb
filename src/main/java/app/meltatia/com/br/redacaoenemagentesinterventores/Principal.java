/*
 * Main activity that hosts a navigation drawer with eight entries. The first five swap a section
 * fragment into the inflate container, and the last three show ads, open a store page or show a
 * promotional dialog. onCreate shows a one-time notice, cancels a pending broadcast alarm once per
 * install, warns when offline, sets up the interstitials, builds the drawer and picks the starting
 * section, either fresh or from the saved position. Ad pacing goes through shared static and
 * volatile counters. Taps and a timer raise them, background loops started by run() turn them into
 * ready flags, and drawer taps and onBackPressed consume those flags. onBackPressed uses fragment
 * tags to choose between closing the drawer, returning to a section's theme list, going back to
 * ONGs or leaving to the home screen.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Principal extends AppCompatActivity implements Runnable {

    /**
     * Adapter over mNavItems. notifyDataSetChanged rebinds rows through getView, which reads
     * gambiarra to decide row 0's background.
     */
    DrawerListAdapter adapterdrawer;
    /**
     * Row i of this list is entry i of mNavItems. The click handler and onBackPressed recolour
     * rows by that index through getChildAt.
     */
    ListView ItensMenu;
    Fragment fragment;
    SharedPreferences sharedPreferences;
    SharedPreferences sharedPreferences3;
    TextView titulo;
    Typeface typeface;
    Typeface typeface2;
    TextView tv;
    TextView tituloAnterior;
    /**
     * Overwritten by every getView call, so it holds the title of whichever row was bound last,
     * not of any particular entry.
     */
    TextView titleView;
    RelativeLayout inflate;
    /**
     * True while ONGs is the chosen section. getView paints row 0 grey when it is true and
     * transparent when it is false. Only the ONGs tap and the back-to-ONGs paths set it true.
     */
    boolean gambiarra = true;
    View box;
    /**
     * Built only when onCreate finds no connection; it shows the inflated net layout as its view.
     */
    AlertDialog.Builder dialog;
    TextView texto;
    ScrollView scrolist;
    AppCompatTextView title;
    ImageView openmenu;
    Toolbar toolbar;
    /**
     * These eight fields are refilled by tag lookups on every back press, so they are null
     * whenever no fragment with that tag is attached.
     */
    Primeiro primeiro;
    Segundo segundo;
    Terceiro terceiro;
    Quarto quarto;
    Quinto quinto;
    Titulos1 titulos1;
    Titulos2 titulos2;
    Titulos3 titulos3;
    /**
     * Assigned by run(), which onCreate calls at its end, so the instance exists by the time
     * onDestroy cancels it.
     */
    Timer timertimer;

    /**
     * Static so onBackPressed can test whether the drawer is open. onCreate assigns it twice with
     * the same lookup.
     */
    static DrawerLayout mDrawerLayout;
    public static RelativeLayout mDrawerPane;

  /**
   * Holds the exit builder first, and by the end of onCreate the default builder, which replaces
   * it. The calls in the drawer, in onBackPressed and in onLevelCompleted all use whatever builder
   * the field holds at that moment.
   */
  public static  InterstitialBuilder interstitialBuilder;


    int clickopenmenu = 0;
    /**
     * Application id passed to MobileAds.initialize before the interstitial is created.
     */
    String ID_ADMOB = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Static so the static LoadIntersticial can reach it. Each new activity instance replaces it
     * in onCreate.
     */
    static InterstitialAd interstitialAd;
    /**
     * Handler and runnable pair used to retry a failed interstitial load five seconds later on the
     * UI thread.
     */
    private final Handler refreshHandler = new Handler();
    private Runnable refreshRunnable = new RefreshRunnable();


    ArrayList<NavItem> mNavItems = new ArrayList<>();
    /**
     * Set when an interstitial finishes loading. While it is still false, each failed load
     * schedules another retry.
     */
    boolean abriu = false;
    /**
     * Set when the ad opens or closes. The leave-application callback reloads only while it is
     * still true.
     */
    boolean foi = false;
    boolean listtrue = false;

    /**
     * Starts at 5, so the back-press loop arms interticialreturn at once and resets this to 0.
     * Each back from a titles view adds one, and after five such returns the loop arms the ad
     * again.
     */
    volatile int Quantlclick2 = 5;
    volatile boolean interticialreturn = true;
    /** Set by onDestroy, which ends the two loops that run() started. */
    volatile boolean destruida = false;
    /**
     * Starts at 4. The first section tap finds ativarpp false, shows no ad and raises this to 5.
     * The loop then sets ativarpp and resets this to 0, so the second tap shows the ad. After
     * that, four more increments from taps or timer ticks bring it back to 5.
     */
    static volatile int Quantclick = 4;
    /**
     * Read and cleared on the UI thread by section taps, and set by the background loop. It is
     * volatile so the UI thread sees the loop's write.
     */
    static volatile boolean ativarpp = false;
    /**
     * Only logged, in the back branch for the ONGs titles view.
     */
    int Quantlclick3 = 0;
    boolean interticialstartapp = true;
    /**
     * Counts back presses on the ONGs section. At 0 the ads and a toast are shown, and on reaching
     * 2 the user is sent to the home screen and the count restarts at 0.
     */
    int apps = 0;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Index from 0 to 4 of the section showing, written by section taps and back-to-ONGs.
     * onSaveInstanceState stores it and onCreate reads it back.
     */
    private static int valuepositionfragment;
    private static int valuepositionlist;
    private static final String valuesavepositionfragment = "valuepositionfragment";
    private static final String valuesavepositionlist = "valuepositionlist";
    private int value = 0;
    /**
     * Every section tap clears it. A fresh onCreate commits the ONGs fragment only while it is
     * false.
     */
    public static boolean redacoes = false;
    ArrayAdapter<String> arrayAdapter;
    ArrayList<String> arrayList;
    /**
     * Set once the ad reminder snackbar has shown, so each activity instance shows it at most
     * once.
     */
    boolean snackbar = false;
    /**
     * The reminder snackbar appears only while this is above 4, for example at 5.
     */
    static int quantSnack = 0;

    /**
     * One flag per section from 0 to 4. While a section's flag is set, tapping that section keeps
     * its current fragment instead of committing a new one. Each tap clears the other four flags,
     * and a back press clears all five.
     */
    public static boolean manterPrimeiro = false;
    public static boolean manterSegundo = false;
    public static boolean manterTerceiro = false;
    public static boolean manterQuarto = false;
    public static boolean manterQuinto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First builder, for the exit ad. It is preloaded now, and the listener attached below
        // hears when it is dismissed.
        interstitialBuilder = InterstitialBuilder.create()
                .setAdId(AdId.EXIT)
                .setFinishOnExit(this)
                .preload(this);
        InterstitialListener listener = new InterstitialListener() {
            @Override
            public void onPresented() {

            }

            @Override
            public void onDismissed(boolean b) {

                // Dismissing the exit ad sends the user to the launcher with a HOME intent rather
                // than back into this activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onAdFailedToLoad(InterstitialError interstitialError) {

            }

            @Override
            public void onAdLoaded() {

            }
        };
        interstitialBuilder.setListener(listener);

        // Must come before every findViewById below, which all read views from this layout.
        setContentView(R.layout.activity_principal);

        abriu = false;
        // The notice repeats on each launch until its button stores "leu". setCancelable(false)
        // leaves that button as the only way to close it, and commit writes the value
        // synchronously.
        sharedPreferences = getSharedPreferences("texto", MODE_PRIVATE);
        if (!sharedPreferences.getString("texto", "").equals("leu")) {
            android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(Principal.this);
            builder1.setTitle("Por favor, leia!");
            builder1.setMessage("Primeiramente, eu peço desculpas pelos anúncios. Sei como eles são chatos e irritantes, mas realmente o aplicativo depende deles tendo em vista que é gratuito. Sempre que você se interessa por algum e interage com ele, você auxilia para que o acesso ao Redação Enem: Agentes Interventores continue 0800. \n\nEspero que esse aplicativo colabore com suas redações da melhor forma possível!\n\nSe possível, classifique o aplicativo e dê seu feedback. Prometo respondê-lo.\n\nSe quiser entrar em contato por e-mail, estou disposto a sanar sua dúvida e tentar ajudá-lo(a).\n\nMuito obrigado. Aproveite o Redação Enem: Agentes Interventores!!! ❤️❤️❤️\n")
                    .setCancelable(false)
                    .setPositiveButton("Fechar Mensagem!", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int id) {

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("texto", "leu");
                            editor.commit();

                        }
                    });
            builder1.show();
        }

        // Runs only until the "colaborefoi2" marker is stored, so once per install. Cancelling
        // needs a PendingIntent that matches the scheduled one, with the same receiver class and
        // request code 5005.
        sharedPreferences3 = getSharedPreferences("colabore3", MODE_PRIVATE);
        String preferences3 = sharedPreferences3.getString("colabore3", "");
        if (!preferences3.equals("colaborefoi2")) {

            Random randomminute = new Random();
            Random randomsegundo = new Random();

            int varrandomhour = randomminute.nextInt(13);
            int varrandomsegundo = randomsegundo.nextInt(60);

            AlarmManager alarmManager3 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent notificationIntent3 = new Intent(Principal.this, AlarmReceiver2.class);
            PendingIntent notificationPendingIntent3 = PendingIntent.getBroadcast(Principal.this, 5005, notificationIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTimeInMillis(System.currentTimeMillis());
            alarmManager3.cancel(notificationPendingIntent3);

            SharedPreferences.Editor editor = sharedPreferences3.edit();
            editor.putString("colabore3", "colaborefoi2");
            editor.apply();

        }


        ItensMenu = (NonScrollListView) findViewById(R.id.listamenu);
        toolbar = findViewById(R.id.toolbar);

            // Blanks the toolbar's own title so only the custom title view shows the section name.
            toolbar.setTitle("");




        setSupportActionBar(toolbar);
        titulo = findViewById(R.id.titulo);
        // Loaded once from assets and reused for the title, the offline text, the drawer rows and
        // the snackbar text.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Letters for Learners.ttf");
        titulo.setTypeface(typeface);
        title = findViewById(R.id.title);
        title.setTypeface(typeface);
        title.setText("ONGs");
        titulo.setText("Redação Enem:\nAgentes Interventores");

        // Inflated with no parent because it becomes the offline dialog's content view and is only
        // shown if the check below fails.
        box = getLayoutInflater().inflate(R.layout.net, null, false);
        texto = box.findViewById(R.id.textsemnet);
        texto.setTypeface(typeface);
        texto.setTextSize(24);

        if (!netWorkdisponibilidade(Principal.this)) {
            texto.setText("Conecte-se a internet para ter acesso acesso total as ONGs, Ministérios e Poderes.");
            dialog = new AlertDialog.Builder(Principal.this);
            dialog.setView(box);
            dialog.show();
        }


        // The SDK is initialised and interstitialAd assigned before LoadIntersticial runs, because
        // that static method dereferences interstitialAd.
        MobileAds.initialize(Principal.this, ID_ADMOB);
        interstitialAd = new InterstitialAd(Principal.this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        LoadIntersticial();
        interstitialAd.setAdListener(new AdListener() {

            // onAdLoaded records success in abriu. onAdFailedToLoad removes any pending retry
            // before posting a new one, so repeated failures leave a single retry five seconds
            // out.
            @Override
            public void onAdLoaded() {
                Log.d("int", "Foi");
                Log.d("abriu", String.valueOf(abriu));
                abriu = true;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("Não foi possivel logar", "Não foi possivel logar");

                if (!abriu) {
                    refreshHandler.removeCallbacks(refreshRunnable);
                    refreshHandler.postDelayed(refreshRunnable, 5000);

                }

            }

            @Override
            public void onAdOpened() {
                foi = true;
                Log.d("inster", String.valueOf(foi));

            }

            // foi is set just above, so closing an ad always starts loading the next one and then
            // clears foi.
            @Override
            public void onAdClosed() {
                foi = true;
                Log.d("fechou", String.valueOf(foi));
                if (foi) {
                    LoadIntersticial();
                    foi = false;
                }
            }

            // Reloads only while foi is still true, that is after the ad opened. A close that
            // already ran has cleared foi and done its own reload.
            @Override
            public void onAdLeftApplication() {

                Toast.makeText(Principal.this, "Obrigado pelo clique no anúncio. Você acabou de colaborar com o Redação Enem: Agentes Inteventores", Toast.LENGTH_LONG).show();
                Log.d("naruto", "queijo");
                if (foi) {
                    LoadIntersticial();
                    foi = false;
                }


            }

        });

        titulo.setTextSize(30);
        inflate = findViewById(R.id.inflate);
        scrolist = findViewById(R.id.scrolist);
        // The order of these eight entries fixes the positions 0 to 7 that the click handler and
        // onBackPressed test.
        mNavItems.add(new NavItem("ONGs", (R.drawable.f1)));
        mNavItems.add(new NavItem("Ministérios", (R.drawable.f2)));
        mNavItems.add(new NavItem("Os três Poderes", (R.drawable.f3)));
        mNavItems.add(new NavItem("Dicas", (R.drawable.f6)));
        mNavItems.add(new NavItem("Sobre", (R.drawable.f7)));
        mNavItems.add(new NavItem("Aplicativos e Jogos Gratuitos", R.drawable.download));
        mNavItems.add(new NavItem("Outras Criações do Desenvolvedor", (R.drawable.rating)));
        mNavItems.add(new NavItem("Redação Enem: Em Busca do 1000!", R.drawable.icone64));


        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerPane = findViewById(R.id.drawerPane);

        ItensMenu.setDivider(null);
        adapterdrawer = new DrawerListAdapter(this, mNavItems);
        ItensMenu.setAdapter(adapterdrawer);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerPane = findViewById(R.id.drawerPane);

        // Ties the toolbar's menu button to the drawer. syncState after addDrawerListener makes
        // the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);


        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();


        // A recreate puts back the section below; ONGs first would commit its list into a
        // container that the restored section may lack.
        if (savedInstanceState == null)
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.inflate, new Primeiro(), "primeiro")
                .commit();


        ItensMenu.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // tituloAnterior keeps the previously tapped title so its font can be set
                        // back before the new one is styled.
                        if (tituloAnterior != null) {
                            tituloAnterior.setTypeface(typeface);
                        }
                        tv = view.findViewById(R.id.title);
                        tituloAnterior = tv;
                        tv.setTypeface(typeface2);
                        adapterdrawer.notifyDataSetChanged();

                        // Greys the tapped row and clears the rest. For taps on 5, 6 or 7, every
                        // pass except the matching one clears only that row. With eight rows and
                        // position 5, pass 5 greys row 5, passes 6 and 7 clear it again, and rows
                        // 0 to 4 keep the current section's highlight.
                        for (int i = 0; i < ItensMenu.getChildCount(); i++) {
                            if (position == i) {
                                ItensMenu.getChildAt(i).setBackgroundColor(Color.parseColor("#DCDCDC"));
                            } else if (position == 5) {
                                ItensMenu.getChildAt(5).setBackgroundColor(Color.TRANSPARENT);

                            } else if (position == 6) {
                                ItensMenu.getChildAt(6).setBackgroundColor(Color.TRANSPARENT);
                            } else if (position == 7) {
                                ItensMenu.getChildAt(7).setBackgroundColor(Color.TRANSPARENT);

                            } else {
                                ItensMenu.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
                            }

                        }

                        final RelativeLayout layout = findViewById(R.id.inflate);
                        // Positions 0 to 4 follow the same steps. valuepositionfragment is set for
                        // restoring, the other manter flags are cleared, and the fragment is
                        // swapped unless this section's own manter flag is already set. A theme
                        // tapped in sections 0 to 2 sets that section's flag. The interstitial
                        // shows only when the counter thread has armed ativarpp.
                        if (position == 0) {


                            redacoes = false;
                            valuepositionfragment = 0;
                            title.setText("ONGs");
                            if (ativarpp) {
                                // LoadIntersticial right after show starts fetching the next ad,
                                // so a later show has one ready.
                                interstitialAd.show();
                                LoadIntersticial();
                            }
                            ativarpp = false;
                            // Counted after ativarpp is cleared, so the background loop can arm
                            // the ad again once the count reaches 5.
                            Quantclick++;
                            Log.d("dasdasd", "naruto");
                            manterSegundo = false;
                            manterTerceiro = false;
                            manterQuarto = false;
                            manterQuinto = false;
                            if (manterPrimeiro) {


                            } else {
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.inflate, new Primeiro(), "primeiro")
                                        .commit();
                            }


                            layout.getRootView().clearFocus();


                            // Only ONGs sets this true, which lets the rebinding adapter keep row
                            // 0 grey.
                            gambiarra = true;
                        }

                        if (position == 1) {

                            redacoes = false;
                            valuepositionfragment = 1;
                            title.setText("Ministérios");


                            manterPrimeiro = false;
                            manterTerceiro = false;
                            manterQuarto = false;
                            manterQuinto = false;
                            if (manterSegundo) {


                            } else {
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.inflate, new Segundo(), "segundo")
                                        .commit();
                            }
                            gambiarra = false;

                            if (ativarpp) {
                                interstitialAd.show();
                                LoadIntersticial();
                            }
                            ativarpp = false;
                            Quantclick++;


                        }

                        if (position == 2) {
                            redacoes = false;
                            valuepositionfragment = 2;
                            title.setText("Os três Poderes");

                            manterPrimeiro = false;
                            manterSegundo = false;
                            manterQuarto = false;
                            manterQuinto = false;
                            if (manterTerceiro) {


                            } else {
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.inflate, new Terceiro(), "terceiro")
                                        .commit();
                            }
                            gambiarra = false;

                            if (ativarpp) {
                                interstitialAd.show();
                                LoadIntersticial();
                            }
                            ativarpp = false;
                            Quantclick++;


                        }

                        if (position == 3) {

                            redacoes = false;
                            valuepositionfragment = 3;
                            title.setText("Dicas");

                            manterPrimeiro = false;
                            manterSegundo = false;
                            manterTerceiro = false;
                            manterQuinto = false;
                            if (manterQuarto) {


                            } else {
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.inflate, new Quarto(), "quarto")
                                        .commit();
                            }
                            gambiarra = false;

                            if (ativarpp) {
                                interstitialAd.show();
                                LoadIntersticial();
                            }
                            ativarpp = false;
                            Quantclick++;

                        }

                        if (position == 4) {
                            redacoes = false;
                            valuepositionfragment = 4;
                            title.setText("Sobre");

                            manterPrimeiro = false;
                            manterSegundo = false;
                            manterTerceiro = false;
                            manterQuarto = false;
                            if (manterQuinto) {


                            } else {
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.inflate, new Quinto(), "quinto")
                                        .commit();
                            }
                            gambiarra = false;

                            if (ativarpp) {
                                interstitialAd.show();
                                LoadIntersticial();
                            }
                            ativarpp = false;
                            Quantclick++;
                        }
                        // The three entries from position 5 on show the interstitial on every tap,
                        // without the ativarpp gate. This one also shows the current builder's
                        // interstitial and a toast.
                        if (position == 5) {
                            ItensMenu.getChildAt(5).setBackgroundColor(Color.TRANSPARENT);
                            interstitialAd.show();
                            LoadIntersticial();
                            interstitialBuilder.show(getApplicationContext());

                            Toast.makeText(Principal.this, "Faça download de algum aplicativo e ajude o desenvolvedor do Redação Enem: Agentes Interventores!", Toast.LENGTH_LONG).show();

                        }

                        // Opens the developer's store page through ACTION_VIEW after showing the
                        // interstitial.
                        if (position == 6) {

                            interstitialAd.show();
                            LoadIntersticial();
                            ItensMenu.getChildAt(6).setBackgroundColor(Color.TRANSPARENT);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                            startActivity(intent);


                        }


                        // Shows a promotional dialog. Its button shows the interstitial and then
                        // opens the other app's store listing.
                        if (position == 7) {
                            ItensMenu.getChildAt(7).setBackgroundColor(Color.TRANSPARENT);

                            android.support.v7.app.AlertDialog.Builder builder4 = new android.support.v7.app.AlertDialog.Builder(Principal.this);
                            builder4.setTitle("Redação Enem: Em Busca do 1000!");
                            builder4.setMessage("Aplicativo completo para tirar uma boa nota na Redação do Enem. Vem NOTA 1000! \n\nO aplicativo é um aglomerado de conteúdo de outros 5 aplicativos. Ele foi criado para facilitar a vida do usuário através de apenas um app.\n\nLeia algumas das redações que obtiveram nota 1000 no ENEM(Exame Nacional do Ensino Médio).\n\nSão mais de 50 redações que ganharam nota 1000.\n\nAprenda a desenvolver sua redação para o ENEM.\n\nLeia as propostas das redações.\n\nAcompanhe um pequeno manual e as regras da redação do ENEM.\n\nFique por dentro de dicas e dos erros que não devem ser cometidos.\n\nNo aplicativo estão disponibilizadas citações sobre variados temas como educação e violência. \n\nMais de 20 temas de citações!!!\n\nTodas as citações vem acompanhadas com sua autoria para que não haja problema na hora de transcrevê-la.\n\nVocê pode compartilhar as citações nas redes sociais, inclusive no status do whatsapp.\n\nConceitos que podem ser cobrados na redação do Enem.\n\nAlusões Históricas.\n\nAlusões Literárias.\n\nAlusões Cinematográficas. \n\nAgentes interventores que você pode usar na sua redação.\n\nONGs.\n\nMinistérios brasileiros.\n\nOs três poderes.\n\nDescrição de cada gênero textual presente no aplicativo para melhor entendimento.\n\nExemplos para auxiliar na aprendizagem.\n\nDicas para melhorar seu conhecimento e seus estudos.\n\nVale a pena!!! ❤️❤️❤️\n")
                                    .setPositiveButton("Conhecer o Aplicativo!", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog,
                                                            final int id) {
                                            interstitialAd.show();
                                            LoadIntersticial();
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.outroapp"));
                                            startActivity(intent);

                                        }

                                    });
                            builder4.show();
                        }


                        // A local that shadows the static field but finds the same layout; the
                        // drawer closes after any tap.
                        final DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                }
        );


        // getInt returns 0 when the key is absent, which restores ONGs. A value outside 0 to 4
        // matches no case and leaves the fragments that the recreate restored in place.
        if (savedInstanceState != null) {
            // Restores the section from the bundle. Each case sets the matching title and commits
            // a fresh fragment with that section's tag, which onBackPressed later finds.
            listtrue = true;
            valuepositionfragment = savedInstanceState.getInt(valuesavepositionfragment);
            valuepositionlist = savedInstanceState.getInt(valuesavepositionlist);
            Log.d("naruto", "naruto");
            switch (valuepositionfragment) {
                case 0:

                    title.setText("ONGs");
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.inflate, new Primeiro(), "primeiro")
                            .commit();

                    break;
                case 1:

                    title.setText("Ministérios");
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.inflate, new Segundo(), "segundo")
                            .commit();
                    break;
                case 2:

                    title.setText("Os três Poderes");
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.inflate, new Terceiro(), "terceiro")
                            .commit();

                    break;
                case 3:

                    title.setText("Dicas");
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.inflate, new Quarto(), "quarto")
                            .commit();

                    break;
                case 4:

                    title.setText("Sobre");
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.inflate, new Quinto(), "quinto")
                            .commit();

                    break;
            }


        } else {
            // Fresh start: the title is set to ONGs whether or not the fragment is committed,
            // since redacoes only gates the commit.
            Log.d("naruto", String.valueOf(valuepositionfragment));
            listtrue = false;
            title.setText("ONGs");
            if (!redacoes) {

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.inflate, new Primeiro(), "primeiro")
                        .commit();

            }
        }
        if (inflate != null) {
            Log.d("dasdasdasd", "sdaasssssssssssssss");
        }
        FragmentManager fm = getFragmentManager();
        fm.beginTransaction().addToBackStack(null);

         // Second builder, which replaces the exit builder in the field. Its done callback
         // preloads it again, so each later show has an ad prepared. The listener from above stays
         // on the first builder.
         interstitialBuilder = InterstitialBuilder.create().setAdId(AdId.DEFAULT)
          .setOnDoneCallback(new Runnable() {
              public void run() {
                  interstitialBuilder.preload(getApplication());
              }
          })
          .preload(this);


        // Called directly on the UI thread. It returns at once, having only started the two loops
        // and scheduled the timer.
        run();

    }

    /**
     * Hands the section showing on to onCreate, which restores it after a recreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the section index is stored; the restore path reads it with getInt.
        outState.putInt(valuesavepositionfragment, valuepositionfragment);
    }

    @Override
    protected void onDestroy() {
        // The flag goes first so both loops see it and exit. The timer is cancelled so its ticks
        // stop raising the static Quantclick after this instance is gone.
        destruida = true;
        timertimer.cancel();
        super.onDestroy();
    }

    /**
     * Shows whichever builder the field holds, which after onCreate is the default one.
     */
    public void onLevelCompleted() {
        interstitialBuilder.show(Principal.this);
    }


    @Override
    public void onBackPressed() {
        // Clearing every manter flag means the next tap on any section commits a new fragment.
        manterPrimeiro = false;
        manterSegundo = false;
        manterTerceiro = false;
        manterQuarto = false;
        manterQuinto=false;
        primeiro = (Primeiro) getSupportFragmentManager().findFragmentByTag("primeiro");
        segundo = (Segundo) getSupportFragmentManager().findFragmentByTag("segundo");
        terceiro = (Terceiro) getSupportFragmentManager().findFragmentByTag("terceiro");
        quarto = (Quarto) getSupportFragmentManager().findFragmentByTag("quarto");
        quinto = (Quinto) getSupportFragmentManager().findFragmentByTag("quinto");
        titulos1 = (Titulos1) getSupportFragmentManager().findFragmentByTag("titulos1");
        titulos2 = (Titulos2) getSupportFragmentManager().findFragmentByTag("titulos2");
        titulos3 = (Titulos3) getSupportFragmentManager().findFragmentByTag("titulos3");


        // Branch order matters: each section is tested with its titles fragment visible before the
        // section alone, because both tests share the section's visibility. super.onBackPressed is
        // never called, so a press that matches no branch does nothing.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (primeiro != null && primeiro.isVisible() && titulos1 != null && titulos1.isVisible()) {

            // Shown only while the back-press loop has armed it. Clearing it and adding one to
            // Quantlclick2 starts the count toward the next arming.
            if (interticialreturn) {
                interstitialAd.show();
                LoadIntersticial();

            }
            interticialreturn = false;
            Quantlclick2++;
            Log.d("int", String.valueOf(Quantlclick3));

            // Puts the section's themes fragment into the inner inflatetemasredacoes container in
            // place of the titles view.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.inflatetemasredacoes, new Temas1(), "temas1")
                    .commit();

            // The reminder needs both that it has not shown yet and quantSnack above 4. Once
            // shown, snackbar blocks it for this instance.
            if (!snackbar) {
                if (quantSnack > 4) {
                    Snackbar snackbar2 = Snackbar.make(findViewById(R.id.Layout1), "OPA, se possível, não esqueça de clicar no anúncio para manter o app gratuito. Obrigado!", 4500);
                    View sbView = snackbar2.getView();
                    sbView.setBackgroundColor(Color.parseColor("#1E90FF"));
                    TextView tv = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    tv.setTypeface(typeface, Typeface.BOLD);
                    tv.setTextSize(23);
                    tv.setTextColor(Color.DKGRAY);
                    snackbar2.show();
                    snackbar = true;
                }

            }

        } else if (primeiro != null && primeiro.isVisible()) {
            title.setText("ONGs");
            // First press at apps 0 shows both interstitials and a toast, then apps becomes 1. The
            // second press shows nothing, reaches 2, leaves to the home screen and resets to 0, so
            // the cycle repeats.
            if (apps == 0) {
                interstitialAd.show();
                LoadIntersticial();

                interstitialBuilder.show(this);

                Toast.makeText(this, "Faça download de algum aplicativo e ajude o desenvolvedor do Redação Enem: Agentes Interventores!", Toast.LENGTH_LONG).show();


            }

            apps++;
            if (apps == 2) {
                Intent intent2 = new Intent(Intent.ACTION_MAIN);
                intent2.addCategory(Intent.CATEGORY_HOME);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                apps = 0;
            }
            Log.d("dasdasdasdas", String.valueOf(getSupportFragmentManager().findFragmentByTag("primeiro")));


        } else if (segundo != null && segundo.isVisible() && titulos2 != null && titulos2.isVisible()) {


            // Same ad gating and themes swap as the ONGs titles branch, for the second section.
            if (interticialreturn) {
                interstitialAd.show();
                LoadIntersticial();

            }
            interticialreturn = false;
            Quantlclick2++;

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.inflatetemasredacoes, new Temas2(), "temas2")
                    .commit();


            if (!snackbar) {
                if (quantSnack > 4) {
                    Snackbar snackbar2 = Snackbar.make(findViewById(R.id.Layout1), "OPA, se possível, não esqueça de clicar no anúncio para manter o app gratuito. Obrigado!", 4500);
                    View sbView = snackbar2.getView();
                    sbView.setBackgroundColor(Color.parseColor("#1E90FF"));
                    TextView tv = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    tv.setTypeface(typeface, Typeface.BOLD);
                    tv.setTextSize(23);
                    tv.setTextColor(Color.DKGRAY);
                    snackbar2.show();
                    snackbar = true;
                }

            }
        } else if (segundo != null && segundo.isVisible()) {


            // Leaving any other section returns to ONGs. The title and saved index are reset,
            // gambiarra is set so rebinding keeps row 0 grey, row 0 is highlighted, the left
            // section's row is cleared and the scroll view returns to the top.
            title.setText("ONGs");
            valuepositionfragment = 0;
            gambiarra = true;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.inflate, new Primeiro(), "primeiro")
                    .commit();
            ItensMenu.getChildAt(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
            ItensMenu.getChildAt(1).setBackgroundColor(Color.TRANSPARENT);

            scrolist.scrollTo(0, 0);
            adapterdrawer.notifyDataSetChanged();
            final DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (terceiro != null && terceiro.isVisible() && titulos3 != null && titulos3.isVisible()) {

            // Same ad gating and themes swap as the ONGs titles branch, for the third section.
            if (interticialreturn) {
                interstitialAd.show();
                LoadIntersticial();

            }
            interticialreturn = false;
            Quantlclick2++;

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.inflatetemasredacoes, new Temas3(), "temas3")
                    .commit();

            if (!snackbar) {
                if (quantSnack > 4) {
                    Snackbar snackbar2 = Snackbar.make(findViewById(R.id.Layout1), "OPA, se possível, não esqueça de clicar no anúncio para manter o app gratuito. Obrigado!", 4500);
                    View sbView = snackbar2.getView();
                    sbView.setBackgroundColor(Color.parseColor("#1E90FF"));
                    TextView tv = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    tv.setTypeface(typeface, Typeface.BOLD);
                    tv.setTextSize(23);
                    tv.setTextColor(Color.DKGRAY);
                    snackbar2.show();
                    snackbar = true;
                }

            }
        } else if (terceiro != null && terceiro.isVisible()) {
            // Back from the third section without its titles view; it follows the same return to
            // ONGs, clearing row 2.
            title.setText("ONGs");
            valuepositionfragment = 0;
            gambiarra = true;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.inflate, new Primeiro(), "primeiro")
                    .commit();
            ItensMenu.getChildAt(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
            ItensMenu.getChildAt(2).setBackgroundColor(Color.TRANSPARENT);

            scrolist.scrollTo(0, 0);
            adapterdrawer.notifyDataSetChanged();
            final DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (quarto != null && quarto.isVisible()) {
            // Back from the fourth section; it returns to ONGs and clears row 3.
            title.setText("ONGs");
            valuepositionfragment = 0;
            gambiarra = true;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.inflate, new Primeiro(), "primeiro")
                    .commit();
            ItensMenu.getChildAt(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
            ItensMenu.getChildAt(3).setBackgroundColor(Color.TRANSPARENT);

            scrolist.scrollTo(0, 0);
            adapterdrawer.notifyDataSetChanged();
            final DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (quinto != null && quinto.isVisible()) {
            // Back from the fifth section; it returns to ONGs and clears row 4.
            title.setText("ONGs");
            valuepositionfragment = 0;
            gambiarra = true;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.inflate, new Primeiro(), "primeiro")
                    .commit();
            ItensMenu.getChildAt(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
            ItensMenu.getChildAt(4).setBackgroundColor(Color.TRANSPARENT);

            scrolist.scrollTo(0, 0);
            adapterdrawer.notifyDataSetChanged();
            final DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
            mDrawerLayout.closeDrawer(Gravity.START);
        }

    }



    /**
     * The activity implements Runnable only so onCreate can call this once. Every call starts two
     * more loops and a new Timer, which run until onDestroy.
     */
    @Override
    public void run() {
        // Enables the menu interstitial once enough clicks have accumulated
        Thread varth2 = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!destruida) {
                    // Checking and resetting are two separate steps on a volatile field. The loop
                    // spins until destruida is set, re-arming ativarpp each time the count reaches
                    // 5.
                    if (Quantclick >= 5) {
                        ativarpp = true;
                        Quantclick = 0;
                    }

                }
            }
        }
        );
        varth2.start();

        // Enables the back-press interstitial once enough returns have accumulated
        Thread varth3 = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!destruida) {
                    // Same pattern for back presses: reaching 5 re-arms interticialreturn and
                    // restarts the count at 0.
                    if (Quantlclick2 >= 5) {
                        interticialreturn = true;
                        Quantlclick2 = 0;
                    }

                }
            }
        });
        varth3.start();

        // A new Timer for each call. It ticks every 53000 ms after a first wait of 53000 ms, and
        // each tick adds one to Quantclick. With no taps, a count starting at 0 arms the menu ad
        // after five ticks, about 265 seconds.
        timertimer = new Timer();
        // run() is called from onCreate on the UI thread, so this block runs immediately rather
        // than being queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                timertimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        Quantclick++;
                        Log.d("time", String.valueOf(Quantclick));

                    }
                }, 53000, 53000);


            }
        });


    }

    /**
     * Posted by onAdFailedToLoad through refreshHandler. It only asks for a new load, and the
     * listener handles the outcome.
     */
    private class RefreshRunnable implements Runnable {

        @Override
        public void run() {

            LoadIntersticial();
        }
    }

    /**
     * Builds a new empty request on each call. interstitialAd must already be assigned, which
     * onCreate ensures before its first call.
     */
    public static void LoadIntersticial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    /**
     * One drawer entry: the title text and a drawable resource id for its icon.
     */
    class NavItem {
        String mTitle;

        int mIcon;

        public NavItem(String title, int icon) {
            mTitle = title;

            mIcon = icon;
        }
    }


    /**
     * Binds mNavItems to drawer rows. The rows read the activity's gambiarra and typeface fields
     * directly.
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
            // Every row reports id 0, which matches the id that the title click listener passes to
            // performItemClick.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            View view;
            // Reuses a recycled row when one is given, and otherwise inflates drawer_item into the
            // list without attaching it.
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                view = inflater.inflate(R.layout.drawer_item, parent, false);
            } else {
                view = convertView;
            }

            titleView = view.findViewById(R.id.title);

            ImageView icon = view.findViewById(R.id.icon);

            // Only row 0's background depends on gambiarra. The other rows' backgrounds are set by
            // the click handler and the back branches through getChildAt.
            if (gambiarra) {

                titleView.setTypeface(typeface);

                if (position == 0) {

                    view.setBackgroundColor(Color.parseColor("#DCDCDC"));
                    titleView.setTypeface(typeface);
                }

            } else if (!gambiarra) {

                if (position == 0) {

                    view.setBackgroundColor(Color.TRANSPARENT);
                    titleView.setTypeface(typeface);

                }


            }


            titleView.setText(mNavItems.get(position).mTitle);

            // Applied on every bind, so any other font set on a title earlier is replaced when the
            // row is rebound.
            titleView.setTypeface(typeface);
            titleView.setTextSize(25);

            // Picasso loads the drawable resource into the icon view using the application
            // context.
            Picasso.with(getApplicationContext()).load(mNavItems.get(position).mIcon).into(icon);


            // Forwards a tap on the title text to the list's item click with this row's position,
            // so the drawer's OnItemClickListener handles it like a tap on the row.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v, position, 0);

                }
            });


            return view;
        }
    }


    /**
     * True when either the Wi-Fi or the mobile network reports connected. A missing NetworkInfo
     * counts as disconnected, and a connection of any other type yields false.
     */
    public boolean netWorkdisponibilidade(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo infowif = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo infomobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        return (infowif != null && infowif.isConnected()) || (infomobile != null && infomobile.isConnected());
    }


}
