package app.meltatia.com.br.redacaoenemagentesinterventores;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.InterstitialListener;
import com.google.android.gms.ads.AdListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: the app's screens driven as a user would, the main looper, the network, and
 * counters on the two interstitials.
 */
final class App {

    /** Interstitials shown since watch(): Google's, AppBrain's. */
    static int admob, appbrain;

    static ActivityController<Principal> start() {
        ActivityController<Principal> controller = Robolectric.buildActivity(Principal.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        passa(20);
    }

    static void passa(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the screen draw its frames for this long, as animations such as the drawer's need. */
    static void frames(Activity activity, long millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (long time = 0; time < millis; time += 16) {
            passa(16);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Wi-Fi stays off; the mobile network goes on or off. */
    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(on ? mobile : null);
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    /** Taps a drawer row's title, which passes the tap on to the drawer list. */
    static void menu(Activity activity, int position) {
        ListView menu = activity.findViewById(R.id.listamenu);
        menu.getChildAt(position).findViewById(R.id.title).performClick();
        idle();
    }

    /** The texts of the shown list's rows. */
    static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listatemas);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.frase)).getText().toString());
        }
        return rows;
    }

    /** Taps the row of the shown list whose text is this, through the row's own click forwarding. */
    static View row(Activity activity, String text) {
        ListView list = activity.findViewById(R.id.listatemas);
        View row = list.getAdapter().getView(rows(activity).indexOf(text), null, list);
        row.performClick();
        idle();
        return row;
    }

    /** The text of a view in the fragment with this tag. */
    static String text(Principal principal, String tag, int id) {
        Fragment fragment = principal.getSupportFragmentManager().findFragmentByTag(tag);
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static boolean showing(Principal principal, String tag) {
        Fragment fragment = principal.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the visible views under this one, a line each. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Counts the interstitials that the app shows from now on. */
    static void watch() {
        admob = 0;
        appbrain = 0;
        Principal.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                admob++;
            }
        });
        Principal.interstitialBuilder.setListener(new InterstitialListener() {
            public void onPresented() {
                appbrain++;
            }

            public void onDismissed(boolean clicked) {
            }

            public void onClick() {
            }

            public void onAdFailedToLoad(InterstitialError error) {
            }

            public void onAdLoaded() {
            }
        });
        idle();
    }

    /** Waits until Principal's counter loop has armed the interstitial at the fifth tap. */
    static void armed() throws InterruptedException {
        for (int i = 0; i < 200 && Principal.Quantclick == 5; i++) {
            Thread.sleep(10);
        }
    }
}
