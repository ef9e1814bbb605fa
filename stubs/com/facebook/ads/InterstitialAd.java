/* Stand-in for the ad SDK: no ad network can be reached here, so every load fails. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final NoFill load;

    public InterstitialAd(Context context, String placementId) {
        load = new NoFill(this, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        load.setAdListener(listener);
    }

    public void loadAd() {
        load.loadAd();
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public void destroy() {
        load.destroy();
    }
}
