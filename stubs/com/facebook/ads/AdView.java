/* Stand-in for the ad SDK: no ad network can be reached here, so every load fails. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A grey strip of the banner's height in place of the banner. */
public class AdView extends View implements Ad {
    private final NoFill load;
    private final int height;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        load = new NoFill(this, placementId);
        setBackgroundColor(Color.LTGRAY);
        height = Math.round(adSize.height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setAdListener(AdListener listener) {
        load.setAdListener(listener);
    }

    public void loadAd() {
        load.loadAd();
    }

    public void destroy() {
        load.destroy();
    }
}
