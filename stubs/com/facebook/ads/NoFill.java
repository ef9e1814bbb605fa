/* Stand-in for the ad SDK: no ad network can be reached here, so every load fails. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Ends a load of the given placement in its listener's onError on the main thread, unless destroyed first. */
class NoFill {
    private final Ad ad;
    private final String placementId;
    private AdListener listener;

    NoFill(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, new AdError("No ad to show for placement " + placementId));
                }
            }
        });
    }

    void destroy() {
        listener = null;
    }
}
