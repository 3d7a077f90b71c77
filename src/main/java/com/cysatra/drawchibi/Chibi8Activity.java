/*
 * An intro screen for the eighth drawing loads a banner and an interstitial, and its start button
 * leads to Chibi8Activity2. If the interstitial has loaded, the button shows it, and its dismissal
 * or a failure to show opens the step screen. Otherwise the button opens the step screen directly.
 * Every route into Chibi8Activity2 also finishes this activity, so the intro is left behind.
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

public class Chibi8Activity extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Set by the load callback and cleared on a failed load or once the ad is shown; the start
     * button branches on it.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi8);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A failed banner becomes GONE and takes no space in the layout.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }
        });

        // Reuses the banner's request; the result arrives later, so an early press on start may
        // find no ad and skip it.
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            // Navigation waits for dismissal, so the step screen opens only after
                            // the user closes the ad.
                            public void onAdDismissedFullScreenContent() {

                                startActivity(new Intent(Chibi8Activity.this, Chibi8Activity2.class));
                                finish();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                startActivity(new Intent(Chibi8Activity.this, Chibi8Activity2.class));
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

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });


        // The only way forward from this intro screen.
        findViewById(R.id.btChibi8empezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When an ad is ready, showing it is all this branch does; the full-screen
                // callbacks handle opening the next screen.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Chibi8Activity.this);
                } else {
                    Intent intent = new Intent(Chibi8Activity.this, Chibi8Activity2.class);
                    startActivity(intent);
                    // Finishing drops the intro from the back stack, so back from the steps does
                    // not return to it.
                    finish();
                    }
            }
        });
    }
}
