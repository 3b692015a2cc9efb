package com.appbrain;

/** Stand-in for AppBrain's interstitial listener. */
public interface InterstitialListener {

    enum InterstitialError {
    }

    void onPresented();

    void onDismissed(boolean clicked);

    void onClick();

    void onAdFailedToLoad(InterstitialError error);

    void onAdLoaded();
}
