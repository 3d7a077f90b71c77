/*
 * Start screen for chibi 2: a banner, plus a start button that opens the step viewer
 * Chibi2Activity2 with a loaded interstitial shown first. onCreate starts both ad loads. The
 * button checks mInterstitialAd, which only the load callback sets and the shown callback clears.
 * The viewer is started and this screen finished either directly, when no ad is ready, or from the
 * dismissed or failed-to-show callback.
 */
package com.cysatra.drawchibi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Chibi2Activity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Null until loaded and again after being shown; the start button relies on it to decide
     * whether to show the ad first.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi2);

        // BANNER
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mAdView.setVisibility(View.GONE);
            }
        });

        //intersticial
        InterstitialAd.load(this,this.getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until an ad is loaded.
                mInterstitialAd = interstitialAd;
                // Both the dismissed and the failed-to-show callbacks open the steps, so every way
                // the ad can end leads on to the steps.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        startActivity(new Intent(Chibi2Activity.this, Chibi2Activity2.class));
                        // Finishing after startActivity takes the start screen off the back stack,
                        // so back from the steps skips it.
                        finish();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(final AdError adError) {
                        // Called when fullscreen content failed to show.
                        startActivity(new Intent(Chibi2Activity.this, Chibi2Activity2.class));
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                    }
                });
            }

            // When loading fails the field stays null, so the start button navigates directly.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
            }
        });

        //secondActivity---------------------------------------------------------------
        findViewById(R.id.btChibi2empezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With no ad ready, the tap opens the steps immediately. With one ready,
                // navigation is left to the full-screen callback.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Chibi2Activity.this);
                } else {

                    startActivity(new Intent(Chibi2Activity.this, Chibi2Activity2.class));
                    finish();
                }

            }
        });
    }
}
