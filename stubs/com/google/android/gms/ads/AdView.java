/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView, inflatable from a layout, with only the
 * members QuizActivity calls. No ad network is reachable here, so it loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends plain View, not the SDK's ViewGroup, so it can hold no ad child, and loadAd ignores its
 * request, where the SDK fetches and displays a banner.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
