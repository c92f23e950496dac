// Stand-in for the ad SDK's interstitial: no ad is ever served, so isAdLoaded() answers false.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        // Always false here; the real SDK returns true once an ad has loaded.
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
