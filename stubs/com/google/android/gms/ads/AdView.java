package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner: a blank view. A load is answered later on the main
 * thread, so a listener set right after loadAd still hears it.
 */
public class AdView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            public void run() {
                AdRequest.answer(getContext(), listener);
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void pause() {
    }

    public void resume() {
    }

    /** A destroyed banner answers no load still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
