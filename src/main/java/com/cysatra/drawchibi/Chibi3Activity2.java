/*
 * Shows a 15-step drawing sequence one picture at a time, with zoom on the picture, a banner ad
 * and an interstitial ad. onCreate loads both ads, keeps the screen on, binds the next and
 * previous buttons to onClick and attaches the zoom helper to the image view. onClick moves
 * imageIndex one step and updates the drawable, the "n/15" label and the visibility of the end
 * buttons, then refits the zoom. onBackPressed shows the loaded interstitial, whose callbacks
 * close the screen, or otherwise leaves normally.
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

public class Chibi3Activity2 extends AppCompatActivity implements View.OnClickListener {

    private AdView mAdView;
    /**
     * Null until the interstitial loads, after a load failure and once it has been shown.
     * onBackPressed checks this to decide whether to show the ad.
     */
    private InterstitialAd mInterstitialAd;
    private TextView textview;
    private int currentImage=0, totalImage;
    private Button nextButton, prevButton;
    private ImageView image;
    /**
     * Zoom helper for the image view. It is built once in onCreate and updated after every click.
     */
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi3);

        //Banner
        mAdView =findViewById(R.id.adView);
        // The same request is reused for the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Hides a failed banner with GONE, so it takes no layout space.
                mAdView.setVisibility(View.GONE);
            }
        });

        //Intersticial full screen
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            // Fires asynchronously after onCreate, so a back press before it arrives finds the
            // field null and leaves at once.
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The ad was shown from onBackPressed, so dismissing it finishes the
                        // activity in place of the default back action.
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A show failure also finishes, so the user still leaves the screen.
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field here stops a second back press from showing an ad
                        // that was already used.
                        mInterstitialAd = null;
                    }



                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // With no ad loaded, back presses use super.onBackPressed.
                mInterstitialAd =null;
            }
        });

        //Mantiene la pantalla encendida
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // get the reference of textview and button.
        textview = findViewById(R.id.textview);
        // All four views must be bound before onClick runs, because it touches each of them.
        image = findViewById(R.id.idImageViewPic);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);


        //Poder hacer zoom a las imagenes
        mAttacher = new PhotoViewAttacher(image);

    }



    /**
     * imageIndex goes from 0 to 14 and the label shows imageIndex + 1. For example, at index 7 a
     * next press loads chibi3_9, shows "9/15" and sets 8, while a previous press from 7 loads
     * chibi3_7, shows "7/15" and sets 6.
     */
    @Override
    public void onClick(View v) {
        // a switch case to decide which button is pressed.
        switch (v.getId()) {
            // when next button is pressed.
            case R.id.bnext:

                // The first forward step makes the previous button visible again. At index 14 no
                // branch matches, so next does nothing there.
                if (imageIndex == 0){
                    image.setImageResource(R.drawable.chibi3_2);
                    textview.setText("2/15");
                    prevButton.setVisibility(View.VISIBLE);
                    imageIndex = 1;
                }else if (imageIndex == 1) {
                        image.setImageResource(R.drawable.chibi3_3);
                        textview.setText("3/15");

                        imageIndex = 2;

                    }else if (imageIndex == 2) {
                    image.setImageResource(R.drawable.chibi3_4);
                    textview.setText("4/15");
                    imageIndex = 3;

                }else if (imageIndex == 3) {
                    image.setImageResource(R.drawable.chibi3_5);
                    textview.setText("5/15");
                    imageIndex = 4;

                }else if (imageIndex == 4) {
                    image.setImageResource(R.drawable.chibi3_6);
                    textview.setText("6/15");
                    imageIndex = 5;

                    }else if (imageIndex == 5) {
                        image.setImageResource(R.drawable.chibi3_7);
                        textview.setText("7/15");
                        imageIndex = 6;

                    }else if (imageIndex == 6) {
                        image.setImageResource(R.drawable.chibi3_8);
                        textview.setText("8/15");
                        imageIndex = 7;

                    }else if (imageIndex == 7) {
                        image.setImageResource(R.drawable.chibi3_9);
                        textview.setText("9/15");
                        imageIndex = 8;

                    }else if (imageIndex == 8) {
                        image.setImageResource(R.drawable.chibi3_10);
                        textview.setText("10/15");
                        imageIndex = 9;

                    }else if (imageIndex == 9) {
                        image.setImageResource(R.drawable.chibi3_11);
                        textview.setText("11/15");
                        imageIndex = 10;

                    }else if (imageIndex == 10) {
                        image.setImageResource(R.drawable.chibi3_12);
                        textview.setText("12/15");
                        imageIndex = 11;

                    }else if (imageIndex == 11) {
                        image.setImageResource(R.drawable.chibi3_13);
                        textview.setText("13/15");
                        imageIndex = 12;

                    }else if (imageIndex == 12) {
                        image.setImageResource(R.drawable.chibi3_14);
                        textview.setText("14/15");
                        imageIndex = 13;

                    }else if (imageIndex == 13) {
                        image.setImageResource(R.drawable.chibi3_15);
                        textview.setText("15/15");
                        // On the last picture the next button becomes INVISIBLE, which keeps its
                        // layout space.
                        nextButton.setVisibility(View.INVISIBLE);
                        imageIndex = 14;

                    }break;


            // when previous button is pressed.
            case R.id.bprev:

                // Leaving the last picture backward brings the next button back.
                if (imageIndex == 14) {
                    image.setImageResource(R.drawable.chibi3_14);
                    textview.setText("14/15");
                    nextButton.setVisibility(View.VISIBLE);
                    imageIndex = 13;
                }else if (imageIndex == 13) {
                        image.setImageResource(R.drawable.chibi3_13);
                        textview.setText("13/15");
                        imageIndex = 12;

                }else if (imageIndex == 12) {
                    image.setImageResource(R.drawable.chibi3_12);
                    textview.setText("12/15");
                    imageIndex = 11;

                }else if (imageIndex == 11) {
                    image.setImageResource(R.drawable.chibi3_11);
                    textview.setText("11/15");
                    imageIndex = 10;

                }else if (imageIndex == 10) {
                    image.setImageResource(R.drawable.chibi3_10);
                    textview.setText("10/15");
                    imageIndex = 9;

                }else if (imageIndex == 9) {
                    image.setImageResource(R.drawable.chibi3_9);
                    textview.setText("9/15");
                    imageIndex = 8;

                }else if (imageIndex == 8) {
                    image.setImageResource(R.drawable.chibi3_8);
                    textview.setText("8/15");
                    imageIndex = 7;

                }else if (imageIndex == 7) {
                    image.setImageResource(R.drawable.chibi3_7);
                    textview.setText("7/15");
                    imageIndex = 6;

                }else if (imageIndex == 6) {
                    image.setImageResource(R.drawable.chibi3_6);
                    textview.setText("6/15");
                    imageIndex = 5;

                }else if (imageIndex == 5) {
                    image.setImageResource(R.drawable.chibi3_5);
                    textview.setText("5/15");
                    imageIndex = 4;

                }else if (imageIndex == 4) {
                    image.setImageResource(R.drawable.chibi3_4);
                    textview.setText("4/15");
                    imageIndex = 3;

                }else if (imageIndex == 3) {
                    image.setImageResource(R.drawable.chibi3_3);
                    textview.setText("3/15");
                    imageIndex = 2;

                }else if (imageIndex == 2) {
                    image.setImageResource(R.drawable.chibi3_2);
                    textview.setText("2/15");
                    imageIndex = 1;

                }else if (imageIndex == 1) {
                    image.setImageResource(R.drawable.chibi3_1);
                    textview.setText("1/15");
                    // Returning to the first picture hides previous. At index 0 no branch here
                    // matches, so a further previous press leaves everything as is.
                    prevButton.setVisibility(View.INVISIBLE);
                    imageIndex = 0;

                }
                break;
        }
        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
    }

    /**
     * Shows the interstitial in place of leaving when it is loaded, and its callbacks call finish
     * afterward.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Chibi3Activity2.this);
        } else {
            super.onBackPressed();
        }
    }



    /**
     * Zero-based step changed only in onClick. It is not saved across recreation, so the activity
     * restarts at the first picture.
     */
    int imageIndex = 0;

}
