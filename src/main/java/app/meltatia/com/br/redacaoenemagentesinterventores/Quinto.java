/*
 * Builds the about screen as a fragment: onCreateView inflates fragment_quinto, loads the
 * handwritten font from the app's assets and applies it, at fixed sizes, to a bold title and to
 * the body text, which is set in code rather than taken from the layout. onCreate turns on the
 * options menu, so the host calls onCreateOptionsMenu to inflate R.menu.main, and each selection
 * goes first to Terceiro.opcoes, the menu handler this fragment shares with that section.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fragment of the Sobre page: what the app is and what it holds, in the handwritten font.
 */
public class Quinto extends Fragment {

    TextView textosobre, title;
    Typeface typeface;

    public Quinto() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked, and this screen would lose its more-apps, rate and share items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quinto, container, false);
        // A new Typeface is read from assets each time the view is created; getActivity() is
        // non-null here because the fragment is attached while its view is built.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        title = v.findViewById(R.id.textnome);
        // The float overload of setTextSize reads the value in sp, so 30 and 25 scale with the
        // user's font-size setting.
        title.setTextSize(30);
        title.setTypeface(typeface, Typeface.BOLD);
        title.setText("Sobre");
        textosobre = v.findViewById(R.id.textsobre);
        textosobre.setTextSize(25);
        textosobre.setTypeface(typeface);
        textosobre.setText("O Redação Enem: Agentes Interventores é um aplicativo gratuito que reúne os agentes que você pode usar na proposta de intervenção da sua redação.\n\n" +
                "❋ ONGs: onde cada organização atua e o que faz.\n\n" +
                "❋ Ministérios: os ministérios do Poder Executivo e as suas competências.\n\n" +
                "❋ Os três Poderes: o Legislativo, o Executivo e o Judiciário, e a função de cada um.\n\n" +
                "❋ Dicas: os agentes interventores e as suas possíveis ações intervencionistas.\n\n" +
                "O texto de cada ONG e de cada ministério pode ser compartilhado pelo botão da sua tela.\n\n" +
                "O aplicativo depende dos anúncios para continuar gratuito. Se possível, classifique o aplicativo e dê seu feedback.\n\n" +
                "Boa sorte com a Redação do Enem!");
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Short-circuit: opcoes returns true only for the three ids it handles, so any other item
        // falls through to the framework's default handling.
        return Terceiro.opcoes(this, item) || super.onOptionsItemSelected(item);
    }
}
