/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, with only the members QuizActivity calls.
 * No ad network is reachable here: a request carries nothing and brings no ad.
 */
package com.google.android.gms.ads;

/**
 * build returns an AdRequest holding no data, whereas the SDK's Builder records keywords, extras
 * and other targeting settings set on it.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
