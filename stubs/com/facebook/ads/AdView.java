// Stand-in for the ad SDK's banner: an empty view that never shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing here, whereas the real SDK requests a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
