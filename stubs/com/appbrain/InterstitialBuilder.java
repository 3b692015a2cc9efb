package com.appbrain;

import android.app.Activity;
import android.content.Context;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

/**
 * Stand-in for AppBrain's interstitial: it shows nothing. preload makes it ready; show on a ready
 * interstitial reports it presented and dismissed, uses it up and runs the done callback.
 */
public class InterstitialBuilder {

    private InterstitialListener listener;
    private AppBrainInterstitialAdapter.Listener mediationListener;
    private Runnable onDone;
    private boolean ready;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    /**
     * The activity is ignored in this stub, so nothing is finished when the interstitial closes,
     * unlike AppBrain, which finishes that activity on exit.
     */
    public InterstitialBuilder setFinishOnExit(Activity activity) {
        return this;
    }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialBuilder setListener(AppBrainInterstitialAdapter.Listener listener) {
        this.mediationListener = listener;
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDone) {
        this.onDone = onDone;
        return this;
    }

    public InterstitialBuilder setAllowedToUseMediation(boolean allowed) {
        return this;
    }

    public InterstitialBuilder setAnalyticsString(String analytics) {
        return this;
    }

    public InterstitialBuilder setScreenType(AdOptions.ScreenType screenType) {
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        ready = true;
        if (mediationListener != null) {
            mediationListener.onAdLoading();
            mediationListener.onAdReady(false);
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
        return this;
    }

    public boolean show(Context context) {
        if (!ready) {
            return false;
        }
        ready = false;
        if (listener != null) {
            listener.onPresented();
            listener.onDismissed(false);
        }
        if (mediationListener != null) {
            mediationListener.onAdClosed(new AppBrainInterstitialAdapter.ClosedInfo());
        }
        if (onDone != null) {
            onDone.run();
        }
        return true;
    }
}
