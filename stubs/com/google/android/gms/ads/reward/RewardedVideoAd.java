package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads rewarded video: the app only declares it. */
public interface RewardedVideoAd {
}
