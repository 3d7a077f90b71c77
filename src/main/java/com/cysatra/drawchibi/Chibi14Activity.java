/*
 * Shows the intro screen for chibi 14 and opens the step screen, Chibi14Activity2, when the start
 * button is pressed, with an interstitial ad in between once one has loaded. onCreate loads a
 * banner and the interstitial with one shared AdRequest. The button listener and the interstitial
 * callbacks all end in the same start-and-finish sequence, so the user reaches the steps whether
 * or not the ad loads or shows.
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

public class Chibi14Activity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi14);
        // Banner
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A failed banner is set to GONE so that it takes no layout space.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                mAdView.setVisibility(View.GONE);
            }
        });
        // intersticial
        InterstitialAd.load(this, getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // Dismissal and a failed show both open the steps and then finish(), so the ad
                // only delays the move, and Back on the step screen does not return here.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Intent intent = new Intent(Chibi14Activity.this, Chibi14Activity2.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intent intent = new Intent(Chibi14Activity.this, Chibi14Activity2.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad shows, because an interstitial object can be
                        // shown only once.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });


        findViewById(R.id.btChibi14empezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no loaded ad the press goes straight to the steps. With one, the move waits
                // for the callbacks set above.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Chibi14Activity.this);
                }else {
                    Intent intent = new Intent(Chibi14Activity.this, Chibi14Activity2.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
