/*
 * Feeds the mediation adapter JSON parameter strings and reads its answers through a listener that
 * keeps the last adapter loaded and the last error in fields. A well-formed request must report
 * the adapter itself and leave an interstitial that shows. A request with a missing ADID, text
 * that is not JSON, an unknown SCREENTYPE or a non-numeric SC must report MediationError.ERROR.
 */
package com.appbrain.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appbrain.base.MediationError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBrainAppBrainInterstitialAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppBrainAppBrainInterstitialAdapter adapter = new AppBrainAppBrainInterstitialAdapter();
    private AppBrainInterstitialAdapter loaded;
    private MediationError failed;

    private final AppBrainInterstitialAdapter.LoadListener listener = new AppBrainInterstitialAdapter.LoadListener() {
        public void adapterLoaded(AppBrainInterstitialAdapter adapter) {
            loaded = adapter;
        }

        public void adapterFailed(MediationError error) {
            failed = error;
        }
    };

    @Test
    public void requestLoadsAndShows() {
        adapter.requestInterstitialAd(context, "{\"ADID\":\"EXIT\",\"ANA\":\"mediacao\",\"SCREENTYPE\":\"FULLSCREEN\",\"SC\":\"0\"}", listener);
        assertSame(adapter, loaded);
        assertNull(failed);
        assertTrue(adapter.showInterstitial());
    }

    @Test
    public void badParametersFailWithErrorAndLeaveNothingToShow() {
        adapter.requestInterstitialAd(context, "{\"ADID\":\"EXIT\",\"SC\":\"0\"}", listener);
        // The second request lacks ADID; its failure must also drop what the first, well-formed
        // request loaded, so nothing is left to show.
        adapter.requestInterstitialAd(context, "{\"ANA\":\"sem ADID\"}", listener);
        assertEquals(MediationError.ERROR, failed);
        assertFalse(adapter.showInterstitial());

        // failed is cleared before each further request so every assertion sees that request's own
        // error.
        failed = null;
        adapter.requestInterstitialAd(context, "não é JSON", listener);
        assertEquals(MediationError.ERROR, failed);

        failed = null;
        adapter.requestInterstitialAd(context, "{\"ADID\":\"EXIT\",\"SCREENTYPE\":\"tablet\"}", listener);
        assertEquals(MediationError.ERROR, failed);

        failed = null;
        adapter.requestInterstitialAd(context, "{\"ADID\":\"EXIT\",\"SC\":\"metade\"}", listener);
        assertEquals(MediationError.ERROR, failed);
    }

    @Test
    public void screenTypeIsReadInAnyCase() {
        adapter.requestInterstitialAd(context, "{\"ADID\":\"DEFAULT\",\"SCREENTYPE\":\"fullScreen\"}", listener);
        assertSame(adapter, loaded);
    }

    @Test
    public void skipChanceIsKeptAcrossRequestsAndAlwaysSkipsUntilGiven() {
        // With no SC ever given, showInterstitial returns false.
        adapter.requestInterstitialAd(context, "{\"ADID\":\"DEFAULT\"}", listener);
        assertFalse(adapter.showInterstitial());

        adapter.requestInterstitialAd(context, "{\"ADID\":\"DEFAULT\",\"SC\":\"0\"}", listener);
        // This request again has no SC, yet showing succeeds, so the 0 from the previous request
        // is kept.
        adapter.requestInterstitialAd(context, "{\"ADID\":\"DEFAULT\"}", listener);
        assertTrue(adapter.showInterstitial());
    }

    @Test
    public void destroyedAdapterShowsNothing() {
        adapter.requestInterstitialAd(context, "{\"ADID\":\"DEFAULT\",\"SC\":\"0\"}", listener);
        adapter.onDestroy();
        assertFalse(adapter.showInterstitial());
    }
}
