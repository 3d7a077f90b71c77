/*
 * Shows a screen with a banner ad and a button that opens the step viewer Chibi10Activity2,
 * putting an interstitial ad in between when one has loaded. onCreate starts both ad loads with
 * one AdRequest and then wires the button. The interstitial field is the state shared by the load
 * callback, the ad's own callbacks and the click handler. Every path ends by starting the viewer
 * and finishing this screen.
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

public class Chibi10Activity extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Null until the load callback delivers an ad, and set back to null once that ad is shown or
     * loading fails; the click handler reads it to choose between showing the ad and navigating at
     * once.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi10);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // GONE frees the banner's space, so a failed banner leaves no empty slot in the
                // layout.
                mAdView.setVisibility(View.GONE);
            }
        });

        InterstitialAd.load(this, getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // The dismiss and show-failure callbacks both open the viewer and finish, so
                    // the button press still leads on whether or not the ad appears.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        startActivity(new Intent(Chibi10Activity.this, Chibi10Activity2.class));
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        startActivity(new Intent(Chibi10Activity.this, Chibi10Activity2.class));
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        findViewById(R.id.btChibi10empezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the tap comes before the load callback has fired, or loading failed, the
                // field is null and the viewer opens straight away without an ad.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Chibi10Activity.this);
                } else {
                    startActivity(new Intent(Chibi10Activity.this, Chibi10Activity2.class));
                    finish();
                }
            }
        });
    }
}
