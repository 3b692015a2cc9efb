package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's listener: every callback is empty for the app to override. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
