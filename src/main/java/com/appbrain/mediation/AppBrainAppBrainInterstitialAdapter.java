/*
 * Wraps an AppBrain interstitial in the mediation adapter interface. requestInterstitialAd reads a
 * JSON parameter string, builds and preloads an interstitial, and reports the load result to the
 * given listener. showInterstitial does nothing until a request has built the interstitial. After
 * onDestroy it returns false.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.appbrain.AccessHelper;
import com.appbrain.AdId;
import com.appbrain.AdOptions;
import com.appbrain.InterstitialBuilder;
import com.appbrain.base.MediationError;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBrainAppBrainInterstitialAdapter implements
    AppBrainInterstitialAdapter {

  private static final String ADAPTER_NAME =
      "AppBrainAppBrainInterstitialAdapter";
  private Context context;
  private InterstitialBuilder interstitial;
  /**
   * Stays 1 until a request supplies SC, and keeps the last parsed value when a later request
   * omits SC.
   */
  private double skipChance = 1d;

  @Override
  public void onDestroy() {
    context = null;
    interstitial = null;
  }

  @Override
  public void requestInterstitialAd(Context context, String parameters,
      final LoadListener listener) {
    AdId adId;
    String analyticsString = null;
    AdOptions.ScreenType screenType = null;
    this.context = context;
    // Cleared before parsing so that a request with bad parameters leaves showInterstitial
    // returning false instead of showing an earlier ad.
    interstitial = null;
    try {
      JSONObject parametersJson = new JSONObject(parameters);
      // ADID is the one required key, since getString throws JSONException when it is absent. The
      // other keys use optString, which yields an empty string when missing.
      adId = AdId.parse(parametersJson.getString("ADID"));
      analyticsString = parametersJson.optString("ANA");
      String screenTypeStr = parametersJson.optString("SCREENTYPE");
      if (!TextUtils.isEmpty(screenTypeStr)) {
        // Uppercased with an English locale so the letter mapping does not depend on the device
        // language.
        screenType = AdOptions.ScreenType.valueOf(screenTypeStr.toUpperCase(Locale.ENGLISH));
      }
      String skipChanceStr = parametersJson.optString("SC");
      if (!TextUtils.isEmpty(skipChanceStr)) {
        skipChance = Double.parseDouble(skipChanceStr);
      }
    } catch (JSONException | IllegalArgumentException e) {
      // IllegalArgumentException: a SCREENTYPE that names no screen type, or an SC that is no
      // number.
      listener.adapterFailed(MediationError.ERROR);
      return;
    }
    interstitial = InterstitialBuilder.create().setAllowedToUseMediation(false).setAdId(adId)
        .setListener(new Listener() {
          @Override
          public void onAdError(String error) {
            listener.adapterFailed(MediationError.ERROR);
          }

          @Override
          public void onAdReady(boolean fromCache) {
            listener.adapterLoaded(AppBrainAppBrainInterstitialAdapter.this);
          }

          @Override
          public void onAdNotAvailable() {
            listener.adapterFailed(MediationError.NO_FILL);
          }

          @Override
          public void onAdLoading() {
          }

          @Override
          public void onAdClosed(ClosedInfo closedInfo) {
          }
        });
    if (analyticsString != null) {
      interstitial.setAnalyticsString(analyticsString);
    }
    if (screenType != null) {
      interstitial.setScreenType(screenType);
    }
    // The outcome arrives later through the listener above, while onAdLoading and onAdClosed
    // report nothing back to the mediation listener.
    interstitial.preload(context);
  }

  @Override
  public boolean showInterstitial() {
    // The ad may be skipped depending on the server-provided skip chance.
    return interstitial != null
        && AccessHelper.showWithSkipChance(interstitial, context, skipChance);
  }

}
