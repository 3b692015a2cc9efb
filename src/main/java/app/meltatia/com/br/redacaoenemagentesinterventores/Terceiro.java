package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Host fragment of Os três Poderes. When online, it puts Temas3 or Titulos3 in its container;
 * Temas3 carries its own banner. When offline, it shows a tap-to-retry message.
 */
public class Terceiro extends Fragment {
    TextView net, net2;
    Typeface typeface;

    public Terceiro() {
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
        final View v = inflater.inflate(R.layout.fragment_terceiro, container, false);

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Letters for Learners.ttf");
        net = v.findViewById(R.id.net);
        net2 = v.findViewById(R.id.net2);
        // Principal's own check: only Wi-Fi and mobile count.
        final Principal principal = (Principal) getActivity();
        if (!principal.netWorkdisponibilidade(principal)) {
            //Texto caso não houver conexão com a internet
            net.setText("Não há conexão com a internet");
            net.setTypeface(typeface);
            net.setTextSize(40);
            net2.setText("Clique na tela para tentar novamente");
            net2.setTypeface(typeface);
            net2.setTextSize(25);

            // Once online, recreating the activity rebuilds this fragment through the online
            // branch.
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!principal.netWorkdisponibilidade(principal)) {
                        Toast.makeText(getActivity(), "Não foi possível carregar os Poderes", Toast.LENGTH_SHORT).show();
                    } else {
                        Principal.LoadIntersticial();
                        Principal.ativarpp = true;
                        getActivity().recreate();
                    }
                }
            });

        } else {
            Principal.LoadIntersticial();
            // Principal.redacoes false shows Temas3 (tag "temas3"), true shows Titulos3 (tag
            // "titulos3").
            if (!Principal.redacoes) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Temas3(), "temas3").commit();
            } else {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.inflatetemasredacoes, new Titulos3(), "titulos3").commit();
            }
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
        return opcoes(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * The options menu that Terceiro and Quinto share: more apps, rate and share this app.
     */
    static boolean opcoes(Fragment fragment, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
            return true;
        } else if (id == R.id.action_settings2) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores")));
            return true;
        } else if (id == R.id.action_settings5) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=app.meltatia.com.br.redacaoenemagentesinterventores");
            fragment.startActivity(Intent.createChooser(sendIntent, "Compartilhar através"));
            return true;
        }
        return false;
    }
}
