/*
 * Intro screen that leads to Chibi16Activity2 when the start button is tapped, with a banner ad
 * and an interstitial ad in between. onCreate starts both ad loads. The start button shows the
 * interstitial if one has loaded, and that ad's dismiss or failed-show callback then opens
 * Chibi16Activity2. If no ad is ready, the button opens it directly. Every path that opens
 * Chibi16Activity2 also finishes this activity.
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

public class Chibi16Activity extends AppCompatActivity {
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi16);

        mAdView = findViewById(R.id.adView);
        // The same request object is reused for the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A failed banner is set to GONE so the layout closes the gap it would leave.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }
        });


        // Until this asynchronous load reports success, the start button sees null and goes on
        // without an ad.
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // The next screen is opened from these callbacks, not from the click, so
                        // it appears only after the ad closes or fails to show.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent = new Intent(Chibi16Activity.this, Chibi16Activity2.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Intent intent = new Intent(Chibi16Activity.this, Chibi16Activity2.class);
                                startActivity(intent);
                                finish();
                            }

                            // Clearing the field once the ad shows keeps a second tap from trying
                            // to show the same ad again.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Code to be executed when an ad request fails.
                        mInterstitialAd = null;
                    }
                });

        findViewById(R.id.btChibi16empezar).setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Chibi16Activity.this);
                } else {
                    // With no ad ready, the button opens the next screen at once. finish() removes
                    // this screen from the back stack, so back from Chibi16Activity2 does not
                    // return here.
                    Intent intent = new Intent(Chibi16Activity.this, Chibi16Activity2.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
