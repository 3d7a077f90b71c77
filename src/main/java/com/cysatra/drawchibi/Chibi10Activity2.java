/*
 * Shows a 17-step picture sequence one picture at a time, with a banner ad, a zoomable picture and
 * an interstitial ad offered when the user presses Back. onCreate loads both ads, keeps the screen
 * on, finds the picture, counter text and two buttons, and attaches PhotoViewAttacher to the
 * picture. onClick is the only place the step changes: imageIndex holds the shown picture number
 * minus one, and each press swaps the drawable and counter text and, at either end, hides or
 * re-shows a button. onBackPressed shows the interstitial if one is loaded, and the ad's callbacks
 * then finish the activity.
 */
package com.cysatra.drawchibi;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Chibi10Activity2 extends AppCompatActivity implements View.OnClickListener {
    private AdView mAdView;
    /**
     * Read only by onBackPressed; non-null means a loaded ad that has not been shown yet.
     */
    private InterstitialAd mInterstitialAd;
    private Button nextButton;
    private Button prevButton;
    private int totalImage = 0;
    private int currentImage = 0;
    /**
     * Zero-based position of the picture on screen: picture n of 17 goes with imageIndex n - 1, so
     * valid values run from 0 to 16. Each branch sets the new picture first and then moves the
     * index by one.
     */
    int imageIndex = 0;
    private ImageView image;
    private TextView textview;

    /**
     * Created once in onCreate on the picture view to give it zoom, and told to refit after every
     * picture change in onClick.
     */
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi10);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // GONE removes the banner's space, so a failed banner leaves no empty area above
                // or below the picture.
                mAdView.setVisibility(View.GONE);
            }
        });

        // The same AdRequest serves the interstitial load; the ad unit id comes from a string
        // resource.
        InterstitialAd.load(this, getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // Closing the ad ends the activity instead of returning to it, because the ad
                    // was shown in place of the Back press being handled.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        finish();
                    }

                    // Clearing the field sends a later Back press down the default path instead of
                    // trying to show the same ad again.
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

        //keep the screen ON, when this activity is ON
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //find your views and buttons
        textview = findViewById(R.id.textview);
        // Every onClick branch updates this picture and the counter text together, so the two
        // always name the same step.
        image = findViewById(R.id.idImageViewPic);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);

        //set on click listener on buttons
        nextButton.setOnClickListener(this);
        // Both buttons share this activity's onClick, which tells them apart by view id.
        prevButton.setOnClickListener(this);

        //activate zooming feature
        mAttacher = new PhotoViewAttacher(image);
    }

    @Override
    public void onClick(View view) {
        // Each branch reads imageIndex before changing it: with imageIndex 5, next shows chibi10_7
        // and "7/17" and leaves 6; prev from 6 shows chibi10_6 and "6/17" and leaves 5. An index
        // with no matching branch leaves the picture as it is.
        switch (view.getId()) {
            case R.id.bprev:
                // Stepping back from the last picture (index 16, picture 17) shows picture 16 and
                // makes next visible again, since it is hidden on reaching picture 17.
                if (imageIndex == 16) {
                    image.setImageResource(R.drawable.chibi10_16);
                    textview.setText("16/17");
                    nextButton.setVisibility(View.VISIBLE);
                    imageIndex--;
                } else if (imageIndex == 15) {
                    image.setImageResource(R.drawable.chibi10_15);
                    textview.setText("15/17");
                    imageIndex--;
                } else if (imageIndex == 14) {
                    image.setImageResource(R.drawable.chibi10_14);
                    textview.setText("14/17");
                    imageIndex--;
                } else if (imageIndex == 13) {
                    image.setImageResource(R.drawable.chibi10_13);
                    textview.setText("13/17");
                    imageIndex--;
                } else if (imageIndex == 12) {
                    image.setImageResource(R.drawable.chibi10_12);
                    textview.setText("12/17");
                    imageIndex--;
                } else if (imageIndex == 11) {
                    image.setImageResource(R.drawable.chibi10_11);
                    textview.setText("11/17");
                    imageIndex--;
                } else if (imageIndex == 10) {
                    image.setImageResource(R.drawable.chibi10_10);
                    textview.setText("10/17");
                    imageIndex--;
                } else if (imageIndex == 9) {
                    image.setImageResource(R.drawable.chibi10_9);
                    textview.setText("9/17");
                    imageIndex--;
                } else if (imageIndex == 8) {
                    image.setImageResource(R.drawable.chibi10_8);
                    textview.setText("8/17");
                    imageIndex--;
                } else if (imageIndex == 7) {
                    image.setImageResource(R.drawable.chibi10_7);
                    textview.setText("7/17");
                    imageIndex--;
                } else if (imageIndex == 6) {
                    image.setImageResource(R.drawable.chibi10_6);
                    textview.setText("6/17");
                    imageIndex--;
                } else if (imageIndex == 5) {
                    image.setImageResource(R.drawable.chibi10_5);
                    textview.setText("5/17");
                    imageIndex--;
                } else if (imageIndex == 4) {
                    image.setImageResource(R.drawable.chibi10_4);
                    textview.setText("4/17");
                    imageIndex--;
                } else if (imageIndex == 3) {
                    image.setImageResource(R.drawable.chibi10_3);
                    textview.setText("3/17");
                    imageIndex--;
                } else if (imageIndex == 2) {
                    image.setImageResource(R.drawable.chibi10_2);
                    textview.setText("2/17");
                    imageIndex--;
                } else if (imageIndex == 1) {
                    // Reaching picture 1 (index 0) hides prev, mirroring next being hidden at
                    // picture 17; there is no prev branch for index 0, so a press there would
                    // change nothing.
                    image.setImageResource(R.drawable.chibi10_1);
                    textview.setText("1/17");
                    prevButton.setVisibility(View.INVISIBLE);
                    imageIndex--;
                }
                break;
            case R.id.bnext:
                // From picture 1, next shows picture 2 and makes prev visible, since stepping back
                // to picture 1 hides it.
                if (imageIndex == 0) {
                    image.setImageResource(R.drawable.chibi10_2);
                    textview.setText("2/17");
                    prevButton.setVisibility(View.VISIBLE);
                    imageIndex++;
                } else if (imageIndex == 1) {
                    image.setImageResource(R.drawable.chibi10_3);
                    textview.setText("3/17");
                    imageIndex++;
                } else if (imageIndex == 2) {
                    image.setImageResource(R.drawable.chibi10_4);
                    textview.setText("4/17");
                    imageIndex++;
                } else if (imageIndex == 3) {
                    image.setImageResource(R.drawable.chibi10_5);
                    textview.setText("5/17");
                    imageIndex++;
                } else if (imageIndex == 4) {
                    image.setImageResource(R.drawable.chibi10_6);
                    textview.setText("6/17");
                    imageIndex++;
                } else if (imageIndex == 5) {
                    image.setImageResource(R.drawable.chibi10_7);
                    textview.setText("7/17");
                    imageIndex++;
                } else if (imageIndex == 6) {
                    image.setImageResource(R.drawable.chibi10_8);
                    textview.setText("8/17");
                    imageIndex++;
                } else if (imageIndex == 7) {
                    image.setImageResource(R.drawable.chibi10_9);
                    textview.setText("9/17");
                    imageIndex++;
                } else if (imageIndex == 8) {
                    image.setImageResource(R.drawable.chibi10_10);
                    textview.setText("10/17");
                    imageIndex++;
                } else if (imageIndex == 9) {
                    image.setImageResource(R.drawable.chibi10_11);
                    textview.setText("11/17");
                    imageIndex++;
                } else if (imageIndex == 10) {
                    image.setImageResource(R.drawable.chibi10_12);
                    textview.setText("12/17");
                    imageIndex++;
                } else if (imageIndex == 11) {
                    image.setImageResource(R.drawable.chibi10_13);
                    textview.setText("13/17");
                    imageIndex++;
                } else if (imageIndex == 12) {
                    image.setImageResource(R.drawable.chibi10_14);
                    textview.setText("14/17");
                    imageIndex++;
                } else if (imageIndex == 13) {
                    image.setImageResource(R.drawable.chibi10_15);
                    textview.setText("15/17");
                    imageIndex++;
                } else if (imageIndex == 14) {
                    image.setImageResource(R.drawable.chibi10_16);
                    textview.setText("16/17");
                    imageIndex++;
                } else if (imageIndex == 15) {
                    // Index 15 is the last forward step: picture 17 is shown and next is hidden,
                    // and there is no next branch for index 16.
                    image.setImageResource(R.drawable.chibi10_17);
                    textview.setText("17/17");
                    nextButton.setVisibility(View.INVISIBLE);
                    imageIndex++;
                }
                break;
        }
        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
    }

    /**
     * Back is where this activity offers its interstitial; when shown, the ad's dismiss or failure
     * callback finishes the activity, so default Back handling runs only when no ad is loaded.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Chibi10Activity2.this);
        } else {
            super.onBackPressed();
        }
    }
}
