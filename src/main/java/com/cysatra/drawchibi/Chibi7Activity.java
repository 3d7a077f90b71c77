/*
 * An intro screen for the seventh drawing loads a banner and an interstitial, and its start button
 * leads to Chibi7Activity2. If the interstitial has loaded, the button shows it, and its dismissal
 * or a failure to show opens the step screen. Otherwise the button opens the step screen directly.
 * Every route that opens Chibi7Activity2 also finishes this activity.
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

public class Chibi7Activity extends AppCompatActivity  {
    private AdView mAdView;
    /**
     * Null until the load callback delivers an ad and again after it is shown; the start button
     * branches on this.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi7);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A failed banner is made GONE so it takes no space in the layout.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }
        });

        // Uses the same request object as the banner. The result arrives asynchronously, so a
        // quick press on start may find no ad and skip it.
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            // Continuing to the step screen only after dismissal keeps the ad in
                            // front of the user until they close it.
                            public void onAdDismissedFullScreenContent() {

                                startActivity(new Intent(Chibi7Activity.this, Chibi7Activity2.class));
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                startActivity(new Intent(Chibi7Activity.this, Chibi7Activity2.class));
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


        // Pressing start is the only way forward from this screen.
        findViewById(R.id.btChibi7empezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the ad when one is ready; the callbacks above then do the navigation, so
                // this branch starts nothing itself.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Chibi7Activity.this);
                } else {
                    Intent intent = new Intent(Chibi7Activity.this, Chibi7Activity2.class);
                    startActivity(intent);
                    // Finishing removes the intro from the back stack, so back from the steps does
                    // not return here.
                    finish();
                    }
            }
        });
    }
}
