/*
 * Builds a reading screen for one government body. onCreateView inflates the layout and styles the
 * heading and body with a font loaded from the app's assets. It then picks one of sixteen fixed
 * Portuguese texts using the static index Temas2.numerotema. Each of the sixteen cases copies the
 * static categoria into the heading, so that field must be filled before the view is built. A
 * share button packs the heading and body into a plain-text send intent. The lifecycle overrides
 * forward pause, resume and destroy to the ad view when one is set, and netWorkdisponibilidade
 * reports whether Wi-Fi or mobile data is connected.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Titulos2 extends Fragment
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
     * Static, so one value is shared by every instance of this fragment and outlives any single
     * view. Nothing in this class assigns it, so it must already hold the heading text when
     * onCreateView runs. If it is still null, TextView treats null as empty text and the heading
     * shows blank.
     */
    public static String categoria;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would give the view a parent twice and fail when the
        // fragment is shown.
        View view = inflater.inflate(R.layout.fragment_titulos2, container, false);

        abriu = false;

        // The font is read from the assets folder again each time the view is created. The file
        // name, spaces included, must match the asset exactly, or createFromAsset throws instead
        // of returning a typeface.
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Letters for Learners.ttf");

        title = view.findViewById(R.id.title);
        // With one argument setTextSize uses scaled pixels, so this 30 and the 25 below grow or
        // shrink with the user's system font-size setting.
        title.setTextSize(30);
        title.setTypeface(typeface, Typeface.BOLD);

        conteudo = view.findViewById(R.id.conteudo);
        conteudo.setTextSize(25);
        conteudo.setTypeface(typeface);

        share = view.findViewById(R.id.share);

        // numerotema is read only once, when the view is built, so changing it later does not
        // update a screen already showing. Values 0 to 15 each fill the body. Any other value
        // matches no case, leaving heading and body with whatever text the layout gives them. For
        // example, 13 puts categoria in the heading and the short health-ministry paragraph in the
        // body.
        switch (Temas2.numerotema)
        {
            case 0:
                title.setText(categoria);

                // The three line breaks after the first paragraph set the last two sentences apart
                // as a separate block under the main description.
                conteudo.setText("O Ministério da Agricultura, Pecuária e Abastecimento (MAPA)" +
                        " " +
                        "é " +
                        "um ministério do Poder Executivo do Brasil cuja competência é formular e implementar as políticas " +
                        "para o desenvolvimento do agronegócio, integrando os aspectos de mercado tecnológicos, organizacionais " +
                        "e ambientais, para o atendimento dos consumidores do país e do exterior, promovendo segurança alimentar, " +
                        "geração de renda e emprego, redução das desigualdades e inclusão social." +
                        "\n\n\n" +
                        "Estatuto da Terra com timbre do Ministério da Agricultura.\n" +
                        "O MAPA exerce suas atividades nos estados brasileiros através das Superintendências Federais de Agricultura (SFAs)."
                );

                break;

            case 1:
                title.setText(categoria);
                
                conteudo.setText("O Ministério da Cidadania é um órgão do Poder Executivo Federal resultante da união do " +
                        "Ministério do Desenvolvimento Social, Ministério do Esporte e o Ministério da Cultura."
                );
                
                break;

            case 2:
                title.setText(categoria);
                
                conteudo.setText("O Ministério da Ciência, Tecnologia, Inovações e Comunicações (MCTIC) pertence à administração " +
                        "direta do governo federal do Brasil, sendo responsável pela formulação e implementação da Política " +
                        "Nacional de Ciência e Tecnologia, e tem suas ações pautadas nas disposições do Capítulo IV da " +
                        "Constituição Federal de 1988 e foi criado num momento desfavorável pois acontecia uma crise econômica naquela época."
                );
                
                break;
            
            case 3:
                title.setText(categoria);
                
                conteudo.setText("Ministério da Defesa (MD) é o órgão do Governo Federal incumbido de exercer a direção superior" +
                        " das Forças Armadas, constituídas pela Marinha, pelo Exército e pela Aeronáutica, " +
                        "articulando as ações que envolvam estas instituições, individualmente ou em conjunto.\n\n" +
                        "Uma de suas principais tarefas é o estabelecimento de políticas ligadas à defesa e à " +
                        "segurança do país, regidas pela lei complementar n° 97, de 9 de junho de 1999, e pelo " +
                        "Decreto nº 5.484, de 30 de junho de 2005, que aprovou a Política de Defesa Nacional (PDN)." +
                        "\n\nPossui sob sua responsabilidade uma vasta e diversificada gama de assuntos, alguns dos" +
                                " " +
                        "quais de grande sensibilidade e complexidade, como, por exemplo, " +
                        "as operações militares; o orçamento de defesa; política e estratégia militares; e o " +
                        "serviço militar. Também pode intervir diretamente na aviação civil em conjunto com a " +
                        "ANAC, onde haja risco à segurança nacional, como na intervenção na crise do setor aéreo brasileiro em 2006."
                );
                
                break;

            case 4:
                title.setText(categoria);
                
                conteudo.setText("O Ministério do Desenvolvimento Regional (MDR) é um órgão do Poder Executivo Federal " +
                        "resultante da Medida Provisória n° 870, de 1° de janeiro de 2019 e oficializada pelo decreto 9.666" +
                        " de 2 de janeiro de 2019. O órgão foi constituído pela união do Ministério da Integração Nacional " +
                        "(MI) com o Ministério das Cidades (MCid)."
                );
                
                break;

            case 5:
                title.setText(categoria);

                conteudo.setText("O Ministério da Economia (ME) é o órgão que, na estrutura administrativa do Brasil, cuida" +
                        " da formulação e execução da política econômica nacional, da administração financeira da União, por " +
                        "meio de sua Secretaria do Tesouro Nacional, Secretaria da Fazenda, Secretaria de " +
                        "Planejamento, Secretaria de Previdência e Receita Federal, Secretaria de Comércio Exterior" +
                        " e Assuntos Internacionais, Secretaria de Desestatização e Desmobilização, Secretaria de " +
                        "Competitividade e Produtividade e Administração Superior da Estrutura Fiscal Federal, por meio de" +
                        " sua Secretaria da Receita Federal. Sua autoridade superior é o ministro de Estado da Economia."
                );

                break;
            
            case 6:
                title.setText(categoria);
                
                conteudo.setText("O Ministério da Educação (MEC) é um órgão do governo federal do Brasil fundado no decreto n.º" +
                        " 19.402, em 14 de novembro de 1930, com o nome de Ministério dos Negócios da Educação e Saúde" +
                        " Pública, pelo então presidente Getúlio Vargas e era encarregado do estudo e despacho de todos" +
                        " os assuntos relativos ao ensino, saúde pública e assistência hospitalar."
                );
                
                break;
            
            case 7:
                title.setText(categoria);

                conteudo.setText("O Ministério da Infraestrutura é um órgão da administração direta do Estado brasileiro," +
                        " responsável pelas políticas nacionais de trânsito e de transportes (aéreo, ferroviário, " +
                        "rodoviário e aquaviário, além das infraestruturas aeroportuária e portuária). O órgão é sucessor" +
                        " do Ministério dos Transportes, tendo recebido a nova designação e as atribuições relativas ao " +
                        "trânsito com a chegada de Jair Bolsonaro à Presidência da República. Estas eram da competência" +
                        " do extinto Ministério das Cidades até então. A estrutura regimental do ministério é estabelecida" +
                        " pelo Decreto 9.676/19. O titular da pasta é Tarcísio Gomes de Freitas."
                );

                break;
            
            case 8:
                title.setText(categoria);

                // The doubled line breaks split the body into paragraphs. The single line breaks
                // after the colon put each item of the closing list on its own line.
                conteudo.setText("O Ministério da Justiça e Segurança Pública, antigo Ministério da Justiça (MJ), e," +
                        " também, Ministério da Justiça e Cidadania (MJC), é um órgão do Poder Executivo Federal e não " +
                        "possui vinculação com o Poder Judiciário do Brasil.\n\nOs Poderes Executivo e Judiciário são" +
                        " autônomos e independentes.\n\nO Ministério da Justiça, respeitando o princípio da " +
                        "independência dos Poderes, não pode interferir no Poder Judiciário; portanto, não tem " +
                        "competência para:\n\nprestar informações sobre processos judiciais;\natuar em processos" +
                        " judiciais de terceiros;\napurar denúncia contra servidores do poder judiciário; etc.");

                break;
            
            case 9:
                title.setText(categoria);

                conteudo.setText("O Ministério do Meio Ambiente (MMA) do Brasil é responsável, basicamente, pela política" +
                        " nacional do meio ambiente. O atual ministro do Meio Ambiente é, Ricardo Salles.");

                break;
            
            case 10:
                title.setText(categoria);
                
                conteudo.setText("Ministério de Minas e Energia (MME) do Brasil foi criado em 1960, pela lei n° 3.782, de 22 de" +
                        " julho de 1960, no governo do então presidente Juscelino Kubitschek. Anteriormente, os assuntos " +
                        "de minas e energia eram de competência do Ministério da Agricultura.");
                
                break;
            
            case 11:
                title.setText(categoria);
                
                conteudo.setText("Ministério da Mulher, da Família e dos Direitos Humanos é um dos ministérios que compõem o" +
                        " gabinete executivo do Governo Federal do Brasil. É o órgão que trata de implementar, promover e " +
                        "assegurar os direitos humanos no Brasil, incluindo a formulação de políticas e promoção de ações " +
                        "voltadas aos direitos da criança e do adolescente, do idoso, defesa dos direitos da cidadania " +
                        "das pessoas com deficiência, dos negros e das mulheres, promovendo a sua inclusão na sociedade."
                );
                
                break;
            
            case 12:
                title.setText(categoria);
                
                conteudo.setText("Ministério das Relações Exteriores do Brasil (MRE), também conhecido como Itamaraty, é um" +
                        " órgão do Poder Executivo, responsável pelo assessoramento do Presidente da República na formulação," +
                        " no desempenho e no acompanhamento das relações do Brasil com outros países e organismos internacionais.\n\n" +
                        "A atuação do Itamaraty cobre as vertentes política, comercial, econômica, financeira, cultural " +
                        "e consular das relações externas, áreas nas quais exerce as tarefas clássicas da diplomacia: representar, informar e negociar."
                );
                
                break;
            
            case 13:
                title.setText(categoria);
                
                conteudo.setText("O Ministério da Saúde (MS), no Brasil, corresponde ao setor governamental responsável " +
                        "pela administração e manutenção da Saúde pública do país."
                );
                
                break;
            
            case 14:
                title.setText(categoria);

                // The escaped quotes print literal quotation marks around the quoted objective
                // inside the body text.
                conteudo.setText("Ministério do Turismo (MTur) é um órgão do governo do Brasil que objetiva \"desenvolver" +
                        " o turismo como atividade econômica auto-sustentável em geração de empregos e divisas, proporcionando" +
                        " inclusão social\".");

                break;
            
            case 15:
                title.setText(categoria);

                conteudo.setText("Controladoria-Geral da União (CGU) é o órgão do Governo Federal responsável por assistir" +
                        " direta e imediatamente o Presidente da República quanto aos assuntos que, no âmbito do Poder " +
                        "Executivo federal, fossem relativos à defesa do patrimônio público e ao incremento da transparência" +
                        " da gestão, por meio das atividades de controle interno, auditoria pública, correição, prevenção " +
                        "e combate à corrupção e ouvidoria."
                );
                
                break;
        }
        
        // The listener reads both views at the moment of the tap, not when it is set. It therefore
        // shares whatever they display then, including layout text if no case matched.
        share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Heading and body are separated by a blank line, and the signature follows on its
                // own line. For a heading "A" and body "B" the result is "A\n\nB\nBy APPAUTOR ",
                // trailing space included.
                String texto = title.getText().toString() + "\n\n" + conteudo.getText().toString() + "\n" + "By APPAUTOR ";

                Intent sendIntent = new Intent();
                // ACTION_SEND with EXTRA_TEXT and the text/plain type lets any installed app that
                // accepts plain text receive the message.
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, texto);
                sendIntent.setType("text/plain");
                // Wrapping the intent in createChooser shows the app picker on every tap, titled
                // with the Portuguese prompt, instead of going straight to a default app.
                startActivity(Intent.createChooser(sendIntent, "Compartilhar através"));
            }
        });

        return view;
    }


    @Override
    public void onPause()
    {
        // The ad view is paused before the base class handles the pause, so it stops its work as
        // the fragment leaves the foreground. When no ad view is set, the check skips the call
        // entirely.
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        // The order here is the reverse of onPause: the base class resumes first, and only then is
        // the ad view resumed.
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }

    @Override
    public void onDestroy()
    {
        // destroy releases the ad view's resources before the fragment itself is torn down. After
        // this point the ad view must not be used again.
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }

    public boolean netWorkdisponibilidade(Context contexto)
    {
        // contexto must be non-null. The connectivity service is looked up from it on every call,
        // so nothing is cached between checks.
        ConnectivityManager connectivityManager = (ConnectivityManager)contexto.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without that radio has no NetworkInfo for it.
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either connection alone is enough. For example, Wi-Fi null with mobile connected gives
        // false || true, so true. Both null, or both present but disconnected, gives false.
        return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
    }

    /**
     * run loads the ad described by adRequest into adView. It reads both fields only when it
     * executes, so adView must be set by then or the call throws a NullPointerException.
     */
    private class RefreshRunnable implements Runnable
    {
        public void run()
        {
            adView.loadAd(adRequest);
        }
    }


}
