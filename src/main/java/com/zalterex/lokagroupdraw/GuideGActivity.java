/*
 * Lists six guide entries and opens DetailActivity with the number of the chosen entry, while
 * running the same banner and interstitial ad cycle as DetailActivity. onCreate sets the layout,
 * starts both ads and registers this activity as the click listener for tvView1 to tvView6.
 * onClick turns the clicked view into a number from 1 to 6 and sends it as the "FROM" extra.
 * onStart posts a replacement interstitial load three seconds later, onStop cancels it, and
 * onDestroy destroys both ad objects.
 */
package com.zalterex.lokagroupdraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class GuideGActivity extends AppCompatActivity implements View.OnClickListener{
    private String adPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    private String adPlacementIdFull = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    private AdView adView;
    private Handler handler;
    private Runnable myRunnable;
    private InterstitialAd interstitialAd;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before loadBannerFAN adds the banner to banner_container and
        // before the tvView lookups below.
        setContentView(R.layout.activity_guide_g);

        loadBannerFAN();
        loadInterstitialAdFAN();
        // All six views share this activity's onClick, which tells them apart by view ID.
        findViewById(R.id.tvView1).setOnClickListener(this);
        findViewById(R.id.tvView2).setOnClickListener(this);
        findViewById(R.id.tvView3).setOnClickListener(this);
        findViewById(R.id.tvView4).setOnClickListener(this);
        findViewById(R.id.tvView5).setOnClickListener(this);
        findViewById(R.id.tvView6).setOnClickListener(this);

    }


    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onStart() {
        super.onStart();
        handler = new Handler();
        // define the code block to be executed
        myRunnable = new Runnable() {
            @Override
            public void run() {
                loadInterstitialAdFAN();
            }
        };
        // After 3000 ms this runs loadInterstitialAdFAN, which destroys the instance started in
        // onCreate, replaces it, and shows the new one once it loads.
        handler.postDelayed(myRunnable, 3*1000);
    }
    @Override
    protected void onStop() {
        // Cancels the load that onStart posted; onStart posts a new one when the screen comes back.
        handler.removeCallbacks(myRunnable);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this, DetailActivity.class);
        // tvView1 has no case of its own and falls through to default, so it yields 1, as would
        // any other view wired to this listener. For example, tapping tvView4 sends FROM = 4, and
        // DetailActivity then shows title4 and content4.
        int from = 1;
        switch (v.getId()){
            case R.id.tvView2:
                from = 2;
                break;
            case R.id.tvView3:
                from = 3;
                break;
            case R.id.tvView4:
                from = 4;
                break;
            case R.id.tvView5:
                from = 5;
                break;
            case R.id.tvView6:
                from = 6;
                break;
            default:
                from = 1;
                break;
        }
        // The "FROM" key and the values 1 to 6 must match what DetailActivity reads with
        // getIntExtra, which treats a missing extra as 1.
        i.putExtra("FROM",from);
        startActivity(i);

    }
    /**
     * Puts a BANNER_HEIGHT_50 banner inside banner_container and requests its content. Errors
     * appear only as a long toast.
     */
    protected void loadBannerFAN(){

        // Instantiate an AdView object.
        adView = new AdView(this, adPlacementId, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Set an ad listener to propagate the callbacks relevant to your layout.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(GuideGActivity.this, "Err_F_B: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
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

        // Request a new ad for the banner ad view.
        adView.loadAd();
    }
    public void loadInterstitialAdFAN(){
        // Each call destroys the instance that it replaces. The listener shows the ad that loaded.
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
                Toast.makeText(GuideGActivity.this, "Err_F_I: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            // The ad is shown as soon as it loads, so each successful load, whether from onCreate
            // or from the delayed post in onStart, appears over the list screen.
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
