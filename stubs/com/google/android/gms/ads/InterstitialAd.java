/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, with only the members QuizActivity
 * calls. No ad network is reachable here, so an ad is never loaded and none is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * isLoaded always returns false, so a caller that checks it never reaches show. The constructor,
 * setAdUnitId and loadAd ignore their arguments, where the SDK keeps the unit id and fetches an
 * ad.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
