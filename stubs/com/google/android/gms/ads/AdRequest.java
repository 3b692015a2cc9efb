package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: it fetches and shows no ads.
 * A request only answers its listener, so that the app's own listeners run.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * Answers a load: a blank ad when the device has a connection, else error 2 (network error).
     * Returns whether it loaded.
     */
    static boolean answer(Context context, AdListener listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean loaded = network != null && network.isConnected();
        if (listener != null) {
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(2);
            }
        }
        return loaded;
    }
}
