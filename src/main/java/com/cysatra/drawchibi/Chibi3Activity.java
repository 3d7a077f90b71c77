/*
 * Opening screen that leads to the Chibi3Activity2 step viewer, with a banner ad and, when one has
 * loaded, an interstitial shown first. onCreate starts both ad loads and wires the start button.
 * The button either shows the loaded interstitial, whose dismiss or show-failure callback then
 * opens the viewer, or opens the viewer at once. Each path finishes this activity after starting
 * the viewer.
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

public class Chibi3Activity extends AppCompatActivity{

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi3);

        //Banner
        mAdView =findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A banner that fails to load is removed from the layout with GONE.
                mAdView.setVisibility(View.GONE);
            }
        });

        //Intersticial full screen
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Both callbacks start the viewer, so a shown ad ends in the next screen
                        // either way. finish removes this screen from the back stack.
                        startActivity(new Intent(Chibi3Activity.this, Chibi3Activity2.class));
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        startActivity(new Intent(Chibi3Activity.this, Chibi3Activity2.class));
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared once the ad is on screen, so the start button cannot show it a
                        // second time.
                        mInterstitialAd = null;
                    }



                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // Leaves the field null so the start button opens the viewer directly.
                mInterstitialAd =null;
            }
        });

        findViewById(R.id.btChibi3empezar).setOnClickListener(v ->{
            // mInterstitialAd is null until loading succeeds, and stays null after a failed load,
            // so an early tap skips the ad.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Chibi3Activity.this);
            } else {
                Intent intent = new Intent(Chibi3Activity.this, Chibi3Activity2.class);
                startActivity(intent);
                finish();
            }
        });


    }


}
