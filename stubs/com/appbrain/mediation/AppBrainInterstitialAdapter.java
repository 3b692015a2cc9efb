package com.appbrain.mediation;

import android.content.Context;

import com.appbrain.base.MediationError;

/** Stand-in for AppBrain's mediation adapter interface and the listener types its adapters use. */
public interface AppBrainInterstitialAdapter {

    interface LoadListener {
        void adapterLoaded(AppBrainInterstitialAdapter adapter);

        void adapterFailed(MediationError error);
    }

    interface Listener {
        void onAdError(String error);

        void onAdReady(boolean fromCache);

        void onAdNotAvailable();

        void onAdLoading();

        void onAdClosed(ClosedInfo closedInfo);
    }

    class ClosedInfo {
    }

    void onDestroy();

    void requestInterstitialAd(Context context, String parameters, LoadListener listener);

    boolean showInterstitial();
}
