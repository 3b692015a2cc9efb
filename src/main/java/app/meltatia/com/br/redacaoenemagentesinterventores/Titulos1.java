/*
 * Shows one entry from a fixed list of twenty-six Brazilian social organizations inside a
 * fragment. onCreateView inflates the layout, sets a font loaded from the app's assets, and picks
 * the entry by the static index Temas1.numerotema. It writes the entry's name into the title view
 * and its description into the body view, then wires a share button that sends both as plain text.
 * The lifecycle callbacks pause, resume and destroy an ad view alongside the fragment whenever one
 * is set. A separate helper reports whether Wi-Fi or mobile data is connected.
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

/**
 * Holds no entry data of its own; each time its view is created, it rebuilds the text from the
 * index that Temas1 holds at that moment.
 */
public class Titulos1 extends Fragment {
    TextView title, conteudo;
    Button share;
    Typeface typeface;
    AdRequest adRequest;
    /**
     * Name of the current entry, written only inside the switch and copied into the title; sharing
     * reads the title view instead of this field.
     */
    String categoria;
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new RefreshRunnable();
    /**
     * Every lifecycle hook below checks this for null first, so the fragment still works when no
     * ad view has been set.
     */
    private AdView adView;
    boolean foi = false;
    /**
     * Reset to false on each view creation; it is not read anywhere in this class.
     */
    boolean abriu = false;


    /**
     * Order matters here: the views must be found and styled before the switch, because every case
     * writes straight into title and conteudo.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_titulos1, container, false);
        abriu = false;
        // The font is loaded again from the app's assets on every view creation, so the asset must
        // exist under exactly this path for the layout to build.
        this.typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        this.title = view.findViewById(R.id.title);
        // The single-argument setTextSize is in scaled pixels, so the title is 30 sp and the body
        // 25 sp, and both follow the user's font-size setting.
        this.title.setTextSize(30);
        // The title is the bold variant of the same font that the body uses.
        this.title.setTypeface(typeface, Typeface.BOLD);
        this.conteudo = view.findViewById(R.id.conteudo);
        this.conteudo.setTextSize(25);
        this.conteudo.setTypeface(typeface);
        this.share = view.findViewById(R.id.share);

        // An index outside 0 to 25 matches no case, so the title and body keep the layout's
        // default text and categoria stays null.
        switch (Temas1.numerotema) {
            case 0:
                this.categoria = "Cáritas Brasileira";
                title.setText(categoria);
                // Entries 0 to 11 share one layout: an "Atuação:" line with the region, a blank
                // line, then an "O que faz:" paragraph describing the work.
                conteudo.setText("Atuação: São Paulo e Rio de Janeiro (para questão dos refugiados. Para outras, a atuação se estende para outros estados)\n" +
                        "\n" + "O que faz: oferece acolhimento; orientação jurídica, acompanhamento das solicitações de refúgio e encaminhamentos para instituições afins; atendimento psicológico individual e em grupo; curso de português; e orientação e encaminhamentos nas áreas de trabalho, educação, saúde, documentação, capacitação profissional, cultura e lazer e geração de renda. É parceira da Agência da ONU para Refugiados (Acnur)");
                break;
            case 1:
                this.categoria = "Centro de Defesa da Criança e do Adolescente Yves de Roussan (Cedeca)";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: sede fica na Bahia, mas tem atuação nacional\n" + "\n" + "O que faz: atua na proteção de crianças e adolescentes em situações como violências sexuais, crimes de homicídio, violência física e violação dos direitos. Orienta e fornece apoio às vítimas e seus familiares através do atendimento psicossocial e jurídico. Também promove ações de sensibilização e mobilização em torno da questão da violência contra as crianças.");
                break;
            case 2:
                this.categoria = "Anjos da Noite";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: São Paulo – SP\n" + "\n" + "O que faz: oferece cerca de 800 refeições por semana para pessoas em situação de rua, que vivem no centro da cidade. Além disso, quando as temperaturas caem, arrecada cobertores e os distribui.");
                break;
            case 3:
                this.categoria = "Associação Beneficente São Martinho";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: Rio de Janeiro – RJ\n" + "\n" + "O que faz: atende crianças e jovens em situação de rua ou que moram nas ocupações no Centro do município. Oferece desde espaço para as crianças tomarem banho, escovarem os dentes e trocarem de roupa, até café da manhã ou lanche e atividades culturais e esportivas. Também levanta histórico dos atendidos para tentar reverter situação.");
                break;
            case 4:
                this.categoria = "Casa da Mulher Catarina";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: sede em Florianópolis – SC\n" + "\n" + "O que faz: realiza debates, cursos, oficinas e seminários relacionados a temas como poder e política, combate ao racismo, direitos sexuais e reprodutivos e enfrentamento à violência contra as mulheres.");
                break;
            case 5:
                this.categoria = "Desaparecidos do Brasil";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: sede fica em SC, mas realiza trabalho em todo o país\n" + "\n" + "O que faz: Trabalha para o avanço da conscientização da sociedade, a prevenção dos casos de desaparecimento, ajuda psicológica às famílias, orientação e ajuda nas buscas dos desaparecidos, além do registro e divulgação dos casos através das comunidades e sites relacionados.");
                break;
            case 6:
                this.categoria = "Vira-lata é dez";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: sede no RJ\n" + "\n" + "O que faz: A ONG Busca promover campanhas de castração e programas educativos que visam à conscientização quanto à posse responsável; conhecimentos e esclarecimentos no tratamento e respeito aos animais.");
                break;
            case 7:
                this.categoria = "Instituto Vivendo de Desenvolvimento Integral da Terceira Idade";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: Rio de Janeiro\n" + "\n" + "O que faz: Desde 1999, o VIVENDO desenvolve ações educativas para pessoas acima de 50 anos, oferecendo aulas práticas e teóricas de música, dança, informática básica e ativação da memória. A associação também promove oficinas sobre cidadania, sexualidade, trabalho e violência.");
                break;
            case 8:
                this.categoria = "Lar dos Idosos São Vicente de Paulo";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: Mato Grosso\n" + "\n" + "O que faz: Formado por uma equipe de cuidadores, técnicas de enfermagem e enfermeiras, presta assistência e proteção a sessenta idosos carentes residentes, que contam com serviços de higiene pessoal, prescrição médica e exercícios físicos.");
                break;
            case 9:
                this.categoria = "Associação de Assistência à Criança Deficiente (AACD)";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: São Paulo, Rio de Janeiro, Minas Gerais, Pernambuco, Rio Grande do Sul, Santa Catarina\n" + "\n" + "O que faz: Responsável por 12 centros de reabilitação e uma unidade hospitalar de cirurgia ortopédica, a AACD está presente em sete estados e atende mais de 250 mil pessoas com deficiência física. A entidade oferece serviços de Fisioterapia, Terapia Ocupacional, Fonoaudiologia, Psicologia, Pedagogia, Odontologia e outros.");
                break;
            case 10:
                this.categoria = "Federação Nacional das Associações Pestalozzi (Fenapestalozzi)";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: São Paulo, Amazonas, Rio de Janeiro, Mato Grosso, Mato Grosso do Sul, Maranhão, Ceará, Bahia, Alagoas, Espírito Santo, Goiás.\n" + "\n" + "O que faz: Oferece cursos de qualificação profissional e oficinas pedagógicas para pessoas com deficiência intelectual, além de prestar assessoria para empresas interessadas em adotar uma cultura inclusiva e promover cursos, palestras e debates sobre o tema.");
                break;
            case 11:
                this.categoria = "Laramara – Associação Brasileira de Assistência à Pessoa com Deficiência Visual";
                this.title.setText(this.categoria);
                conteudo.setText("Atuação: São Paulo\n" + "\n" + "O que faz: Oferece serviços de proteção social, assessoramento, defesa e garantia de direitos para pessoas com deficiência visual e suas famílias. A associação também capacita os deficientes visuais para o mercado de trabalho, com cursos de Informática, Massagem, Telemarketing e outros.");
                break;
            case 12:
                this.categoria = "Associação Paulista para o Desenvolvimento da Medicina";
                this.title.setText(this.categoria);
                // From entry 12 onward the body is a single free-form paragraph, without the
                // "Atuação:" and "O que faz:" headings.
                conteudo.setText("Ela está localizada na cidade de São Paulo, tendo sido fundada no ano de 1933. Dentre as ONGS, é uma das maiores do Brasil! Ao todo, são mais de 40 mil colaboradores, estando com sede em 7 Estados espalhados pelo Brasil. O Objetivo desta é permitir que o Brasil tenha avanços significativos no estudo à Medicina e assim, consiga melhorar os serviços prestados à população.");
                break;
            case 13:
                this.categoria = "Inspetoria São João Bosco";
                this.title.setText(this.categoria);
                conteudo.setText("ISJB fora fundada em 1947 no Estado de Minas Gerais e já atua em outros diversos estados brasileiros. Ela está muito relacionada a área de cultura e educação. Ao todo, dispõe de 8 mil colaboradores.");
                break;
            case 14:
                this.categoria = "Fundação Bradesco";
                this.title.setText(this.categoria);
                conteudo.setText("Com sede em São Paulo, a Fundação Bradesco nasceu em 1956 e conta com 4 mil colaboradores, aproximadamente. Sua missão é conseguir promover a inclusão social através da educação.");
                break;
            case 15:
                this.categoria = "SOS Mata Atlântica";
                this.title.setText(this.categoria);
                conteudo.setText("Fundada em 1986 e também tem sua sede oficial em SP. Ela investe pesadamente na disseminação do conhecimento, na conscientização e na educação ambiental para que consigamos preservar o meio ambiente. Um dos focos principais é a preservação da nossa principal floresta, aquela gigantesca e que por coincidência lhe empresta o nome. Ela tem diversos projetos no Brasil e uma rede com mais de 300 mil pessoas.");
                break;
            case 16:
                this.categoria = "Instituto Ethos";
                this.title.setText(this.categoria);
                conteudo.setText("Sua sede oficial fica na cidade de São Paulo. Sua principal missão é sensibilizar, ajudar e mobilizar as empresas a gerir os negócios que as perfazem de forma responsável e consciente, tornando-as parceiras de uma sociedade mais justa e igualitária, gerando oportunidades exclusivas para o desenvolvimento sustentável. Mantém uma vasta gama de projetos renomados com grandes empresas, como a Natura, o Carrefour, a Alcoa e a Shell.");
                break;
            case 17:
                this.categoria = "Instituto Natura";
                this.title.setText(this.categoria);
                conteudo.setText("Um dos mais novos, o Instituto Natura nasceu em 2010, em SP. Ele tem como missão a criação de condições para que nós consigamos transformar a aprendizagem em algo significativo. A principal fonte de renda vem dos produtos comercializados pela linha da empresa Crer para Ver, e também uma porcentagem de cosméticos num geral. Eles executam e também apoiam projetos que apresentem melhorias as propostas da educação básica nacional, sempre focada na qualidade dessa aprendizagem.");
                break;
            case 18:
                this.categoria = "Fundação Abrinq";
                this.title.setText(this.categoria);
                conteudo.setText("Associação Brasileira dos Fabricantes de Brinquedos fora fundada em 1990. Ela nasceu a partir num momento de empresa socialmente responsável, onde um grupo de empresários se uniram e resolveram fazer a diferença! O objetivo é a proteção dos direitos das crianças e jovens, fabricando brinquedos com qualidade e sempre visando a segurança do consumidor final. Suas programas tem por base: proteção, saúde e educação.");
                break;
            case 19:
                this.categoria = "Médicos Sem Fronteiras";
                this.title.setText(this.categoria);
                conteudo.setText("Uma organização que leva cuidados de saúde a pessoas afetadas por graves crises humanitárias, como na ação contra o Ebola, na África. A missão do MSF também é chamar a atenção para as dificuldades de vida que seus pacientes enfrentam.");
                break;
            case 20:
                this.categoria = "Luta Pela Paz";
                this.title.setText(this.categoria);
                conteudo.setText("A Luta pela Paz existe para apoiar jovens de comunidades afetadas pela criminalidade e violência, seja criando oportunidades ou apoiando-os a acessarem as oportunidades já existentes através dos esportes.");
                break;
            case 21:
                this.categoria = "Doutores da Alegria";
                this.title.setText(this.categoria);
                conteudo.setText("É uma organização sem fins lucrativos que utiliza a arte do palhaço para intervir junto a crianças, adolescentes e outros públicos em situação de vulnerabilidade e risco social em hospitais públicos e ambientes adversos.");
                break;
            case 22:
                this.categoria = "IPAM Amazônia";
                this.title.setText(this.categoria);
                conteudo.setText("O IPAM Amazônia criou uma possibilidade incrível para os povos indígenas daquela região. Uma das ONGs contempladas pelo prêmio do Google, eles construíram uma plataforma que ajuda as comunidades a se adaptarem às mudanças climáticas.");
                break;
            case 23:
                this.categoria = "Recode";
                this.title.setText(this.categoria);
                conteudo.setText("Uma organização social voltada ao empoderamento digital, que busca formar jovens autônomos, conscientes e conectados, aptos a reprogramar o sistema em que estão inseridos, por meio do uso da tecnologia.");
                break;
            case 24:
                this.categoria = "Transparência Brasil";
                this.title.setText(this.categoria);
                conteudo.setText("O Transparência Brasil tem um foco na atuação do poder público, e acredita que por meio da informação disponível é possível mudar a integridade desse poder. A ideia do projeto é monitorar os gastos públicos na infraestrutura escolar.");
                break;
            case 25:
                this.categoria = "Vetor Brasil";
                this.title.setText(this.categoria);
                conteudo.setText("É um portal que conecta jovens a cargos públicos de alto impacto. Como? Eles criam Trainees de Gestão Pública em que você pode ter experiências reais em órgãos de notoriedade no país.");
                break;

        }
        // The listener reads the views when the button is clicked, not when it is set up, so it
        // always shares whatever text the views show at that moment.
        this.share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Name and body are joined by one blank line; for entry 2 the shared text begins
                // "Anjos da Noite", followed by two line breaks, then "Atuação: São Paulo – SP".
                String shareBody = title.getText().toString() + "\n\n" + conteudo.getText().toString();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wrapping the intent in a chooser makes the system list every app that accepts
                // text/plain under the heading "Compartilhar através", rather than using a default
                // app.
                startActivity(Intent.createChooser(sharingIntent, "Compartilhar através"));
            }
        });
        return view;
    }

    /**
     * The ad is paused before super.onPause, so its activity stops while the fragment is still
     * fully active.
     */
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    /**
     * This mirrors onPause in reverse order: the fragment resumes first, then the ad view.
     */
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * The ad view is released before the fragment's own teardown, and this happens only if one was
     * set.
     */
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true as soon as Wi-Fi reports connected, and checks mobile data only otherwise. It
     * returns false when neither is connected or when the device has neither network type.
     */
    public boolean netWorkdisponibilidade(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without that radio has no NetworkInfo for it.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Being connected is stricter than being available; a network that is still connecting
        // returns false here.
        if (wifi != null && wifi.isConnected()) {
            return true;
        }
        // The same null check is needed for mobile, because a Wi-Fi-only device has no mobile
        // NetworkInfo.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobile != null && mobile.isConnected();
    }

    /**
     * Inner class, so run() can read the enclosing fragment's adView and adRequest fields as they
     * stand when it runs, not when it was created.
     */
    private class RefreshRunnable implements Runnable {
        public void run() {
            // Loads a new ad into the existing ad view using the stored request; both fields must
            // be set before this runs.
            adView.loadAd(adRequest);
        }
    }
}
