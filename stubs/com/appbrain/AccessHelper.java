package com.appbrain;

import android.content.Context;

import java.util.Random;

/** Stand-in for AppBrain's helper that shows an interstitial unless it is skipped. */
public class AccessHelper {

    private static final Random random = new Random();

    /** Skips (false) with the given chance, 0 never and 1 always; else shows. */
    public static boolean showWithSkipChance(InterstitialBuilder builder, Context context, double skipChance) {
        if (random.nextDouble() < skipChance) {
            return false;
        }
        return builder.show(context);
    }
}
