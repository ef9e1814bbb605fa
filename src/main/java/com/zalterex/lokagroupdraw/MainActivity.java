package com.zalterex.lokagroupdraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Entry screen. Its single button opens GuideGActivity, and it loads a banner and interstitials
 * the same way as the other screens.
 */
public class MainActivity extends AppCompatActivity {
    Button startBtn;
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
        setContentView(R.layout.activity_main);
        // Both the banner container and imPlayGame must exist in activity_main. The banner is
        // attached before the button is looked up.
        loadBannerFAN();
        loadInterstitialAdFAN();
        startBtn    = findViewById(R.id.imPlayGame);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this,GuideGActivity.class);
                MainActivity.this.startActivity(i);
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Replaced on every start. Each start, including returning from GuideGActivity, schedules
        // another interstitial load 3000 ms later.
        handler = new Handler();
        // define the code block to be executed
        myRunnable = new Runnable() {
            @Override
            public void run() {
                loadInterstitialAdFAN();
            }
        };
        handler.postDelayed(myRunnable, 3*1000);
    }
    @Override
    protected void onStop() {
        // Cancels the load that onStart posted; onStart posts a new one when the screen comes back.
        handler.removeCallbacks(myRunnable);
        super.onStop();
    }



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
                Toast.makeText(MainActivity.this, "Err_F_B: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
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
        // Each call destroys the instance that it replaces, and onAdLoaded shows the ad that loaded.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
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
                Toast.makeText(MainActivity.this, "Err_F_I: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Displayed as soon as it loads. An error is reported only through the "Err_F_I"
                // toast.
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
    @Override
    protected void onDestroy() {
        // Releases the banner and the interstitial currently held in the field.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
