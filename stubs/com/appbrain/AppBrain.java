package com.appbrain;

/** Stand-in for the AppBrain SDK, which is not rebuilt here: it fetches and shows no ads. */
public class AppBrain {

    private static final AdService ADS = new AdService();

    public static AdService getAds() {
        return ADS;
    }
}
