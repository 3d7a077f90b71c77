/*
 * Steps through seventeen drawing pictures for one chibi, one picture per Next or Previous press,
 * with pinch zoom on the picture, a banner ad and an interstitial ad shown on leaving. onCreate
 * starts both ad loads with one shared AdRequest, wires the two buttons to onClick and attaches
 * the zoom helper. onClick reads and moves imageIndex, the only state the buttons share, and
 * changes the picture, the counter text and the button visibility together. Back goes through
 * onBackPressed, which shows the interstitial once it has loaded and lets its callbacks close the
 * screen; otherwise the default back action runs.
 */
package com.cysatra.drawchibi;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The activity is its own click listener, so both buttons go through the single switch in onClick.
 */
public class Chibi13Activity2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until an interstitial loads, after a failed load, and again once one has been shown;
     * onBackPressed uses null to choose the default back action.
     */
    private InterstitialAd mInterstitialAd;
    private TextView textview;
    private int currentImage = 0;
    private int totalImage;
    private Button prevButton;
    private Button nextButton;
    private AdView mAdView;
    /**
     * Zero-based step on screen, from 0 to 16. The picture shown is chibi13_ followed by
     * imageIndex + 1, and the counter reads imageIndex + 1 over 17. It starts at 0, so the first
     * Next press goes to step 2.
     */
    int imageIndex = 0;
    /**
     * Kept in a field so that onClick can refit the zoom after each picture change.
     */
    PhotoViewAttacher mAttacher;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi13);
        mAdView = findViewById(R.id.adView);
        // The banner and the interstitial load below both use this one request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A failed banner load sets the view to GONE instead of INVISIBLE, so it gives up its
        // layout space instead of leaving an empty gap.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                mAdView.setVisibility(View.GONE);
            }
        });
        // The load runs asynchronously. mInterstitialAd stays null until onAdLoaded runs, so a
        // back press before then takes the default path.
        InterstitialAd.load(this, getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // Dismissal and a failed show both call finish(), so the back press that showed
                // the ad always ends with the screen closing.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // An interstitial object is shown only once, so the field is cleared as
                        // soon as the ad appears and is never offered to show() again.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
        // Keeps the display awake while this window is in front, so the screen does not time out
        // between presses.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        textview = findViewById(R.id.textview);                 // Numero de textview (imagen actual / total de imagenes)
        image = findViewById(R.id.idImageViewPic);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        mAttacher = new PhotoViewAttacher(image);             //Para agrandar la imagen



    }

    @Override
    public void onClick(View v) {
        // Each branch below ends in break, which leaves the switch and not the method.
        // mAttacher.update() after the switch therefore runs after every press, including presses
        // that change nothing.
        switch (v.getId()) {
            case R.id.bnext: {                                                //Boton siguiente
                // Next chain: each branch shows picture imageIndex + 2 and its label, then adds
                // one to imageIndex. For example, at imageIndex 4 a press shows chibi13_6, sets
                // the text to 6/17 and leaves imageIndex at 5.
                if (imageIndex == 0) {
                    image.setImageResource(R.drawable.chibi13_2);
                    textview.setText("2/17");
                    // Leaving step 1 makes Previous visible again. It is hidden only on the way
                    // back to step 1.
                    prevButton.setVisibility(View.VISIBLE);
                    imageIndex = 1;
                    break;
                } else if (imageIndex == 1) {
                    image.setImageResource(R.drawable.chibi13_3);
                    textview.setText("3/17");
                    imageIndex = 2;
                    break;
                } else if (imageIndex == 2) {
                    image.setImageResource(R.drawable.chibi13_4);
                    textview.setText("4/17");
                    imageIndex = 3;
                    break;
                } else if (imageIndex == 3) {
                    image.setImageResource(R.drawable.chibi13_5);
                    textview.setText("5/17");
                    imageIndex = 4;
                    break;
                } else if (imageIndex == 4) {
                    image.setImageResource(R.drawable.chibi13_6);
                    textview.setText("6/17");
                    imageIndex = 5;
                    break;
                } else if (imageIndex == 5) {
                    image.setImageResource(R.drawable.chibi13_7);
                    textview.setText("7/17");
                    imageIndex = 6;
                    break;
                } else if (imageIndex == 6) {
                    image.setImageResource(R.drawable.chibi13_8);
                    textview.setText("8/17");
                    imageIndex = 7;
                    break;
                } else if (imageIndex == 7) {
                    image.setImageResource(R.drawable.chibi13_9);
                    textview.setText("9/17");
                    imageIndex = 8;
                    break;
                } else if (imageIndex == 8) {
                    image.setImageResource(R.drawable.chibi13_10);
                    textview.setText("10/17");
                    imageIndex = 9;
                    break;
                } else if (imageIndex == 9) {
                    image.setImageResource(R.drawable.chibi13_11);
                    textview.setText("11/17");
                    imageIndex = 10;
                    break;
                } else if (imageIndex == 10) {
                    image.setImageResource(R.drawable.chibi13_12);
                    textview.setText("12/17");
                    imageIndex = 11;
                    break;
                } else if (imageIndex == 11) {
                    image.setImageResource(R.drawable.chibi13_13);
                    textview.setText("13/17");
                    imageIndex = 12;
                    break;
                } else if (imageIndex == 12) {
                    image.setImageResource(R.drawable.chibi13_14);
                    textview.setText("14/17");
                    imageIndex = 13;
                    break;
                }  else if (imageIndex == 13) {
                    image.setImageResource(R.drawable.chibi13_15);
                    textview.setText("15/17");
                    imageIndex = 14;
                    break;
                } else if (imageIndex == 14) {
                    image.setImageResource(R.drawable.chibi13_16);
                    textview.setText("16/17");
                    imageIndex = 15;
                    break;
                } else if (imageIndex == 15) {
                    image.setImageResource(R.drawable.chibi13_17);
                    textview.setText("17/17");
                    // Reaching the last step hides Next, so imageIndex cannot go past 16.
                    // INVISIBLE still keeps the button's layout space.
                    nextButton.setVisibility(View.INVISIBLE);
                    imageIndex = 16;
                    break;
                }
                // Reached only when no branch matched, for example at imageIndex 16; the step and
                // the screen then stay as they are.
                break;
            }
            case R.id.bprev: {
                // Previous chain, the mirror of Next: each branch shows picture imageIndex and its
                // label, then subtracts one. From 16 it shows chibi13_16, sets the text to 16/17,
                // makes Next visible again and leaves imageIndex at 15.
                if (imageIndex == 16) {
                    image.setImageResource(R.drawable.chibi13_16);
                    textview.setText("16/17");
                    nextButton.setVisibility(View.VISIBLE);
                    imageIndex = 15;
                    break;
                } else if (imageIndex == 15) {
                    image.setImageResource(R.drawable.chibi13_15);
                    textview.setText("15/17");
                    imageIndex = 14;
                    break;
                } else if (imageIndex == 14) {
                    image.setImageResource(R.drawable.chibi13_14);
                    textview.setText("14/17");
                    imageIndex = 13;
                    break;
                } else if (imageIndex == 13) {
                    image.setImageResource(R.drawable.chibi13_13);
                    textview.setText("13/17");
                    imageIndex = 12;
                    break;
                } else if (imageIndex == 12) {
                    image.setImageResource(R.drawable.chibi13_12);
                    textview.setText("12/17");
                    imageIndex = 11;
                    break;
                } else if (imageIndex == 11) {
                    image.setImageResource(R.drawable.chibi13_11);
                    textview.setText("11/17");
                    imageIndex = 10;
                    break;
                } else if (imageIndex == 10) {
                    image.setImageResource(R.drawable.chibi13_10);
                    textview.setText("10/17");
                    imageIndex = 9;
                    break;
                } else if (imageIndex == 9) {
                    image.setImageResource(R.drawable.chibi13_9);
                    textview.setText("9/17");
                    imageIndex = 8;
                    break;
                } else if (imageIndex == 8) {
                    image.setImageResource(R.drawable.chibi13_8);
                    textview.setText("8/17");
                    imageIndex = 7;
                    break;
                } else if (imageIndex == 7) {
                    image.setImageResource(R.drawable.chibi13_7);
                    textview.setText("7/17");
                    imageIndex = 6;
                    break;
                } else if (imageIndex == 6) {
                    image.setImageResource(R.drawable.chibi13_6);
                    textview.setText("6/17");
                    imageIndex = 5;
                    break;
                } else if (imageIndex == 5) {
                    image.setImageResource(R.drawable.chibi13_5);
                    textview.setText("5/17");
                    imageIndex = 4;
                    break;
                } else if (imageIndex == 4) {
                    image.setImageResource(R.drawable.chibi13_4);
                    textview.setText("4/17");
                    imageIndex = 3;
                    break;
                } else if (imageIndex == 3) {
                    image.setImageResource(R.drawable.chibi13_3);
                    textview.setText("3/17");
                    imageIndex = 2;
                    break;
                } else if (imageIndex == 2) {
                    image.setImageResource(R.drawable.chibi13_2);
                    textview.setText("2/17");
                    imageIndex = 1;
                    break;
                } else if (imageIndex == 1) {
                    image.setImageResource(R.drawable.chibi13_1);
                    textview.setText("1/17");
                    // Back at step 1 Previous is hidden, so imageIndex cannot go below 0. At 0 no
                    // branch matches and nothing changes.
                    prevButton.setVisibility(View.INVISIBLE);
                    imageIndex = 0;
                    break;
                }
            }


        }
        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
    }

    @Override
    public void onBackPressed() {
        // When an ad is ready, the back press shows it instead of leaving. The callback set in
        // onCreate calls finish() when the ad is dismissed or fails to show.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else super.onBackPressed();
    }
}
