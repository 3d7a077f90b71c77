/*
 * Intro screen for one tutorial that hands off to Chibi19Activity2 through its start button, with
 * a banner ad and an interstitial on the way. onCreate starts both ad loads. If the interstitial
 * has loaded, the button shows it, and its dismiss or failed-show callback opens the steps screen;
 * otherwise the button opens the steps at once. Every path calls finish, so this screen does not
 * stay under the steps screen.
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

public class Chibi19Activity extends AppCompatActivity {
    private AdView mAdView;

    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chibi19);
        mAdView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);

            }

        });


        // mInterstitialAd stays null until this load succeeds, so a tap on start before then goes
        // straight to the steps.
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The steps screen is started here, after the ad closes, rather than at
                        // the tap, so it does not open behind the ad.
                        startActivity(new Intent(Chibi19Activity.this, Chibi19Activity2.class));
                        finish();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        startActivity(new Intent(Chibi19Activity.this, Chibi19Activity2.class));
                        finish();

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, so this ad object is not shown a
                        // second time.
                        mInterstitialAd = null;

                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;

            }

        });
        findViewById(R.id.btChibi19empezar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches reach Chibi19Activity2 and call finish; they differ only in
                // whether the ad comes first.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Chibi19Activity.this);
                } else {
                    startActivity(new Intent(Chibi19Activity.this, Chibi19Activity2.class));
                    finish();
                }


            }
        });

    }
}
