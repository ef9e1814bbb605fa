/*
 * Shows one of six guide entries, chosen by the integer "FROM" extra, with a banner ad and
 * interstitial ads around it. onCreate builds the banner and starts a first interstitial load,
 * then fills the header text views and the WebView from the resources for that entry. Each onStart
 * posts another interstitial load three seconds later; onStop and onDestroy cancel it, and
 * onDestroy also destroys both ad objects. The lifecycle methods share the adView, handler,
 * myRunnable and interstitialAd fields, and each call to loadInterstitialAdFAN swaps out whatever
 * instance interstitialAd held.
 */
package com.zalterex.lokagroupdraw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class DetailActivity extends AppCompatActivity{
    
    private AdView adView;
    private Handler handler;
    private Runnable myRunnable;
    private String adPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    private InterstitialAd interstitialAd;
    private String adPlacementIdFull = "YOUR_INTERSTITIAL_PLACEMENT_ID";


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the ad loaders run, because loadBannerFAN looks up
        // banner_container in it and adds the banner there.
        setContentView(R.layout.activity_detail);
        loadBannerFAN();
        loadInterstitialAdFAN();
        // Defaults to 1 when the intent has no "FROM" extra. GuideGActivity sends 1 to 6; any
        // other value matches no case below and leaves the views as the layout defines them.
        int from =  getIntent().getIntExtra("FROM",1);
        TextView tvDetail = findViewById(R.id.tvDetail);
        TextView tvTitle = findViewById(R.id.tvTitle);
        WebView tvContent = findViewById(R.id.tvContent);
        // Enabling JavaScript lets scripts embedded in the HTML content strings run.
        tvContent.getSettings().setJavaScriptEnabled(true);
        // Each case sets the same things from its own numbered resources: the header's left icon
        // and background color, the header and title text, and the HTML body. For example, from =
        // 3 uses icon3, color3, title3 and content3.
        switch (from){
            case 1:
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon1,0,0,0);
                tvDetail.setBackgroundResource(R.color.color1);
                tvDetail.setText(R.string.title1);
                tvTitle.setText(R.string.title1);
                tvContent.loadDataWithBaseURL("", getString(R.string.content1), "text/html", "UTF-8", "");
                break;
            case 2:
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon2,0,0,0);
                tvDetail.setBackgroundResource(R.color.color2);
                tvDetail.setText(R.string.title2);
                tvTitle.setText(R.string.title2);
                tvContent.loadDataWithBaseURL("", getString(R.string.content2), "text/html", "UTF-8", "");

                break;
            case 3:
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon3,0,0,0);
                tvDetail.setBackgroundResource(R.color.color3);
                tvDetail.setText(R.string.title3);
                tvTitle.setText(R.string.title3);
                tvContent.loadDataWithBaseURL("", getString(R.string.content3), "text/html", "UTF-8", "");

                break;
            case 4:
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon4,0,0,0);
                tvDetail.setBackgroundResource(R.color.color4);
                tvDetail.setText(R.string.title4);
                tvTitle.setText(R.string.title4);
                tvContent.loadDataWithBaseURL("", getString(R.string.content4), "text/html", "UTF-8", "");

                break;
            case 5:
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon5,0,0,0);
                tvDetail.setBackgroundResource(R.color.color5);
                tvDetail.setText(R.string.title5);
                tvTitle.setText(R.string.title5);
                tvContent.loadDataWithBaseURL("", getString(R.string.content5), "text/html", "UTF-8", "");

                break;
            case 6:
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon6,0,0,0);
                tvDetail.setBackgroundResource(R.color.color6);
                tvDetail.setText(R.string.title6);
                tvTitle.setText(R.string.title6);
                tvContent.loadDataWithBaseURL("", getString(R.string.content6), "text/html", "UTF-8", "");
                break;
        }

    }
    @Override
    protected void onStart() {
        super.onStart();
        // A new Handler is created on every start and replaces the previous reference. onStop
        // cancels what was posted through it.
        handler = new Handler();

        // define the code block to be executed
        myRunnable = new Runnable() {
            @Override
            public void run() {
                loadInterstitialAdFAN();
            }
        };
        // 3*1000 ms, so the replacement interstitial load starts three seconds after the screen
        // starts, unless onStop cancels it first.
        handler.postDelayed(myRunnable, 3*1000);
    }
    @Override
    protected void onStop() {
        // Cancels the load that onStart posted; onStart posts a new one when the screen comes back.
        handler.removeCallbacks(myRunnable);
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        // Both fields are assigned only in onStart, so they can still be null if the activity is
        // destroyed without having started.
        if(handler != null && myRunnable != null) {
            // Remove callback
            handler.removeCallbacks(myRunnable);
            // Remove all callbacks and messages
            handler.removeCallbacksAndMessages(null);
        }
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    protected void loadBannerFAN(){
        // The banner is added to banner_container before loadAd, so it already has a place in the
        // layout when its content arrives.
        adView = new AdView(this, adPlacementId, AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed banner load only shows a long toast with the SDK's message, and nothing
                // retries it. The "Err_F_B" prefix sets it apart from the interstitial's "Err_F_I"
                // toasts.
                Toast.makeText(DetailActivity.this, "Err_F_B: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    public void loadInterstitialAdFAN(){
        // Each call destroys the instance that it replaces. onAdLoaded shows the ad that loaded.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The field is assigned before loadAd, so onDestroy or the next call can destroy this
        // instance even while it is still loading.
        interstitialAd = new InterstitialAd(this, adPlacementIdFull);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failure only shows a toast. The field keeps the failed instance until the next
                // call replaces it or onDestroy destroys it.
                Toast.makeText(DetailActivity.this, "Err_F_I: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            // Because the ad is shown from onAdLoaded, it appears as soon as any load succeeds,
            // whether that load came from onCreate or from a delayed post in onStart.
            @Override
            public void onAdLoaded(Ad ad) {
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Load a new interstitial ad
        interstitialAd.loadAd();
    }

}
