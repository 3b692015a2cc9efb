/*
 * Runs the splash screen: it shows the app name in a custom font, handles the coarse-location
 * request, then moves on to Principal. Every path ends in a 2.5-second delayed start of Principal
 * followed by finish(). The exception is the first-run explanation dialog, which waits for its
 * button and leaves the rest to onRequestPermissionsResult. A SharedPreferences flag ("value" set
 * to "salvo") records that the dialog was dismissed once; onCreate copies it into the value field.
 * The handler field holds the delay so onDestroy can cancel it.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.TextView;

public class Logo extends Activity {

    TextView nome;
    Typeface typeface;
    private Handler handler;
    SharedPreferences sharedPreferences;
    /**
     * Stays 0 until onCreate finds the saved flag; 1 means the explanation dialog was already
     * dismissed on an earlier launch.
     */
    private int value = 0;

    /**
     * The request code passed to requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    public final static int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);

        nome = findViewById(R.id.nome);
        typeface = Typeface.createFromAsset(getAssets(),"fonts/Letters for Learners.ttf");
        nome.setTypeface(typeface);
        nome.setText("Redação Enem:\nAgentes Interventores");
        nome.setTextSize(65);

        // getString defaults to "", so on a first run the comparison fails and value stays 0.
        sharedPreferences = getSharedPreferences("value", Context.MODE_PRIVATE);
        if(sharedPreferences.getString("value", "").equals("salvo")) {
            value = 1;
            Log.d("salvo", "salvo");
        }

        // Called last, so the saved flag is already in value when the check reads it.
        checkLocationPermission();
    }

    /**
     * Returns true only when the permission is already granted; onCreate ignores the result. Every
     * branch either schedules Principal or leads to a permission request whose result does.
     */
    public boolean checkLocationPermission() {
            // The fully qualified android.Manifest is needed because this package declares its own
            // Manifest class.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // A rationale is due after an earlier plain denial; in that case the system prompt
                // is shown directly, with no custom dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Permissão de Localização");
                    // Not cancelable, so the dialog closes only through its button, which always
                    // goes on to the permission request.
                    builder.setMessage("O acesso a localização permitirá que o Redação Enem: Agente Interventores apresente conteúdo publicitário mais relevante, talvez coisas do seu interesse, todavia você não é obrigado(a) a conceder permissão!!")
                            .setCancelable(false)
                            .setPositiveButton("Fechar Mensagem!", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("value","salvo");
                                    // commit() writes synchronously, so the flag is stored before
                                    // the system prompt appears.
                                    editor.commit();
                                    ActivityCompat.requestPermissions(Logo.this,
                                            new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                                            MY_PERMISSIONS_REQUEST_LOCATION);
                                }
                            });
                    // Before the first dismissal the dialog is shown. After it, no rationale and
                    // no permission (for example a denial with "don't ask again") skip both the
                    // dialog and the request and go straight on.
                    if (value == 0) {
                        builder.show();
                    }else {
                        handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                Intent i = new Intent(Logo.this, Principal.class);
                                // finish() right after removes the splash from the back stack, so
                                // pressing Back in Principal does not return to it.
                                startActivityForResult(i, 0);
                                // Must follow startActivity to apply these animations to that
                                // transition.
                                overridePendingTransition(R.anim.slide_open_scale, R.anim.slide_close_scale);
                                finish();
                            }
                        }, 2500);
                    }
                }
                // false only means the permission is not granted yet; navigation may already be
                // scheduled.
                return false;
            } else {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent i = new Intent(Logo.this,Principal.class);
                        startActivityForResult(i, 0);
                        overridePendingTransition(R.anim.slide_open_scale, R.anim.slide_close_scale);
                        finish();
                    }
                }, 2500);
                return true;
            }
        }

    @Override
    protected void onDestroy() {
        // A splash left before its 2.5 s opens no Principal.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Granted, denied or cancelled (empty arrays), the splash goes on to Principal after
            // 2.5 s; a denial is not asked again here. Other request codes are ignored.
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                Intent i = new Intent(Logo.this, Principal.class);
                                startActivityForResult(i, 0);
                                overridePendingTransition(R.anim.slide_open_scale, R.anim.slide_close_scale);
                                finish();
                            }
                        }, 2500);
                    }
                } else {
                    // permission denied
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Intent i = new Intent(Logo.this,Principal.class);
                            startActivityForResult(i, 0);
                            overridePendingTransition(R.anim.slide_open_scale, R.anim.slide_close_scale);
                            finish();
                        }
                    }, 2500);
                }
                return;
            }
        }
    }
}
