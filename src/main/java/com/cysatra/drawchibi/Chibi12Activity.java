/*
 * Start screen for the twelfth chibi tutorial. It loads a banner ad and an interstitial ad, and
 * its start button opens Chibi12Activity2 and closes this screen. When the interstitial has
 * loaded, the button shows it first, and the ad's dismiss or show-failure callback does the
 * hand-off. Without a loaded ad the button hands off at once, so both paths end on
 * Chibi12Activity2 with this screen finished.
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

public class Chibi12Activity extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Null until the interstitial loads, and set back to null when it is shown, so later start
     * presses take the direct path.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi12);

        mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);

            }
        });

        // Interstitial ad
        InterstitialAd.load(this,this.getResources().getString(R.string.intersticial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Both ways the ad can end lead to the same hand-off as the button's no-ad
                        // path, so the user does not stay on this screen after an ad.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                startActivity (new Intent(Chibi12Activity.this,Chibi12Activity2.class));
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                startActivity (new Intent(Chibi12Activity.this,Chibi12Activity2.class));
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
                    // After a failed load the field stays null and no new load is made, so every
                    // start press goes straight to Chibi12Activity2.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });



        findViewById(R.id.btChibi12empezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an ad loaded, this listener only shows it; the next screen is started by
                // the ad callbacks once the ad closes or fails to show.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Chibi12Activity.this);
                } else {
                    Intent intent = new Intent(Chibi12Activity.this, Chibi12Activity2.class);
                    startActivity(intent);
                    // finish() takes the start screen off the back stack, so back from the
                    // tutorial does not return here.
                    finish();
                }

            }
        });
    }

}
