/*
 * Shows the intro screen for the ninth tutorial and opens the step viewer Chibi9Activity2 when its
 * start button is pressed, showing an interstitial first if one has loaded. The ad's dismiss and
 * fail-to-show callbacks and the no-ad branch of the click handler each start Chibi9Activity2 and
 * finish this screen, so the viewer opens whether or not an ad appears.
 */
package com.cysatra.drawchibi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Chibi9Activity extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Null until the load callback delivers an ad, after a failed load and once the ad is shown;
     * the start button checks it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi9);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Hides the banner without keeping its space when no ad fills it.
                mAdView.setVisibility(View.GONE);
            }
        });

        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Because the viewer is opened from this callback, the tutorial
                                // starts only after the user closes the ad.
                                startActivity(new Intent(Chibi9Activity.this, Chibi9Activity2.class));
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                startActivity(new Intent(Chibi9Activity.this, Chibi9Activity2.class));
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // An interstitial can only be shown once, so the field is cleared
                                // as soon as it is on screen.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        findViewById(R.id.btChibi9empezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the ad has not loaded yet, the user does not wait for it, and the viewer
                // opens straight away.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Chibi9Activity.this);
                } else {
                    startActivity(new Intent(Chibi9Activity.this, Chibi9Activity2.class));
                    // finish() removes this intro screen, so pressing back in the viewer does not
                    // return here.
                    finish();
                }
            }
        });

    }
}
