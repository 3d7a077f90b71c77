/*
 * Shows a 17-step drawing sequence one picture at a time, with zoom on the picture, a banner ad
 * and an interstitial ad. onCreate loads both ads, keeps the screen on, binds the next and
 * previous buttons to onClick and attaches the zoom helper to the image view. onClick moves
 * imageIndex one step forward or back, then swaps the drawable, the "n/17" label and the
 * visibility of the end buttons, then refits the zoom. onBackPressed shows the interstitial if it
 * has loaded, and the ad's callbacks then close the screen.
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

public class Chibi2Activity2 extends AppCompatActivity implements View.OnClickListener {

    private AdView mAdView;
    /**
     * Holds the loaded interstitial. It is null before loading finishes, after a load failure and
     * once the ad has been shown, and onBackPressed uses null to choose the plain back action.
     */
    private InterstitialAd mInterstitialAd;
    private TextView textview;
    private int currentImage=0, totalImage;
    private Button nextButton, prevButton;
    private ImageView image;

    /**
     * Adds zoom to the image view. It is created once in onCreate and refitted by onClick after
     * every button press.
     */
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi2);

        //Banner
        mAdView =findViewById(R.id.adView);
        // One request object serves both the banner load and the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed banner is set to GONE rather than INVISIBLE, so it no longer takes
                // layout space.
                mAdView.setVisibility(View.GONE);
            }
        });

        //Intersticial full screen
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            // Loading runs asynchronously, so until this fires mInterstitialAd stays null and a
            // back press leaves normally.
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissing the ad ends the activity, which completes the back press that
                        // showed it.
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // If the ad cannot be shown, the screen still closes, so the back press is
                        // not lost.
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen, so a later back press cannot
                        // show the same ad again.
                        mInterstitialAd = null;
                    }



                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // A failed load leaves the field null, so onBackPressed falls back to super.
                mInterstitialAd =null;
            }
        });

        //Mantiene la pantalla encendida
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // get the reference of textview and button.
        textview = findViewById(R.id.textview);
        // The image view, the label and both buttons must be bound here before any click reaches
        // onClick, which uses all of them.
        image = findViewById(R.id.idImageViewPic);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);


        //Poder hacer zoom a las imagenes
        mAttacher = new PhotoViewAttacher(image);

    }



    /**
     * imageIndex runs from 0 to 16 and the picture number shown is imageIndex + 1. For example, at
     * 4 a next press loads chibi2_6, shows "6/17" and sets 5, while a previous press from 4 loads
     * chibi2_4, shows "4/17" and sets 3.
     */
    @Override
    public void onClick(View v) {
        // a switch case to decide which button is pressed.
        switch (v.getId()) {
            // when next button is pressed.
            case R.id.bnext:

                // Leaving the first picture makes the previous button visible again. At index 16
                // no branch matches, so a next press there changes nothing.
                if (imageIndex == 0){
                    image.setImageResource(R.drawable.chibi2_2);
                    textview.setText("2/17");
                    prevButton.setVisibility(View.VISIBLE);
                    imageIndex = 1;
                }else if (imageIndex == 1) {
                        image.setImageResource(R.drawable.chibi2_3);
                        textview.setText("3/17");

                        imageIndex = 2;

                    }else if (imageIndex == 2) {
                    image.setImageResource(R.drawable.chibi2_4);
                    textview.setText("4/17");
                    imageIndex = 3;

                }else if (imageIndex == 3) {
                    image.setImageResource(R.drawable.chibi2_5);
                    textview.setText("5/17");
                    imageIndex = 4;

                }else if (imageIndex == 4) {
                    image.setImageResource(R.drawable.chibi2_6);
                    textview.setText("6/17");
                    imageIndex = 5;

                    }else if (imageIndex == 5) {
                        image.setImageResource(R.drawable.chibi2_7);
                        textview.setText("7/17");
                        imageIndex = 6;

                    }else if (imageIndex == 6) {
                        image.setImageResource(R.drawable.chibi2_8);
                        textview.setText("8/17");
                        imageIndex = 7;

                    }else if (imageIndex == 7) {
                        image.setImageResource(R.drawable.chibi2_9);
                        textview.setText("9/17");
                        imageIndex = 8;

                    }else if (imageIndex == 8) {
                        image.setImageResource(R.drawable.chibi2_10);
                        textview.setText("10/17");
                        imageIndex = 9;

                    }else if (imageIndex == 9) {
                        image.setImageResource(R.drawable.chibi2_11);
                        textview.setText("11/17");
                        imageIndex = 10;

                    }else if (imageIndex == 10) {
                        image.setImageResource(R.drawable.chibi2_12);
                        textview.setText("12/17");
                        imageIndex = 11;

                    }else if (imageIndex == 11) {
                        image.setImageResource(R.drawable.chibi2_13);
                        textview.setText("13/17");
                        imageIndex = 12;

                    }else if (imageIndex == 12) {
                        image.setImageResource(R.drawable.chibi2_14);
                        textview.setText("14/17");
                        imageIndex = 13;

                    }else if (imageIndex == 13) {
                        image.setImageResource(R.drawable.chibi2_15);
                        textview.setText("15/17");
                        imageIndex = 14;

                    }else if (imageIndex == 14) {
                        image.setImageResource(R.drawable.chibi2_16);
                        textview.setText("16/17");
                        imageIndex = 15;

                    }else if (imageIndex == 15) {
                        image.setImageResource(R.drawable.chibi2_17);
                        textview.setText("17/17");
                        // Reaching the last picture hides next with INVISIBLE, which keeps its
                        // layout space.
                        nextButton.setVisibility(View.INVISIBLE);
                        imageIndex = 16;

                    }break;


            // when previous button is pressed.
            case R.id.bprev:

                // Stepping back from the last picture restores the next button that the forward
                // path hid.
                if (imageIndex == 16) {
                    image.setImageResource(R.drawable.chibi2_16);
                    textview.setText("16/17");
                    nextButton.setVisibility(View.VISIBLE);
                    imageIndex = 15;
                }else if (imageIndex == 15) {
                        image.setImageResource(R.drawable.chibi2_15);
                        textview.setText("15/17");
                        imageIndex = 14;

                }else if (imageIndex == 14) {
                    image.setImageResource(R.drawable.chibi2_14);
                    textview.setText("14/17");
                    imageIndex = 13;

                }else if (imageIndex == 13) {
                    image.setImageResource(R.drawable.chibi2_13);
                    textview.setText("13/17");
                    imageIndex = 12;

                }else if (imageIndex == 12) {
                    image.setImageResource(R.drawable.chibi2_12);
                    textview.setText("12/17");
                    imageIndex = 11;

                }else if (imageIndex == 11) {
                    image.setImageResource(R.drawable.chibi2_11);
                    textview.setText("11/17");
                    imageIndex = 10;

                }else if (imageIndex == 10) {
                    image.setImageResource(R.drawable.chibi2_10);
                    textview.setText("10/17");
                    imageIndex = 9;

                }else if (imageIndex == 9) {
                    image.setImageResource(R.drawable.chibi2_9);
                    textview.setText("9/17");
                    imageIndex = 8;

                }else if (imageIndex == 8) {
                    image.setImageResource(R.drawable.chibi2_8);
                    textview.setText("8/17");
                    imageIndex = 7;

                }else if (imageIndex == 7) {
                    image.setImageResource(R.drawable.chibi2_7);
                    textview.setText("7/17");
                    imageIndex = 6;

                }else if (imageIndex == 6) {
                    image.setImageResource(R.drawable.chibi2_6);
                    textview.setText("6/17");
                    imageIndex = 5;

                }else if (imageIndex == 5) {
                    image.setImageResource(R.drawable.chibi2_5);
                    textview.setText("5/17");
                    imageIndex = 4;

                }else if (imageIndex == 4) {
                    image.setImageResource(R.drawable.chibi2_4);
                    textview.setText("4/17");
                    imageIndex = 3;

                }else if (imageIndex == 3) {
                    image.setImageResource(R.drawable.chibi2_3);
                    textview.setText("3/17");
                    imageIndex = 2;

                }else if (imageIndex == 2) {
                    image.setImageResource(R.drawable.chibi2_2);
                    textview.setText("2/17");
                    imageIndex = 1;

                }else if (imageIndex == 1) {
                    image.setImageResource(R.drawable.chibi2_1);
                    textview.setText("1/17");
                    // At the first picture the previous button is hidden. With imageIndex 0 no
                    // branch in this case matches, so another previous press changes nothing.
                    prevButton.setVisibility(View.INVISIBLE);
                    imageIndex = 0;

                }
                break;
        }
        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
    }

    /**
     * Shows the interstitial instead of leaving when one is ready. The ad's dismiss or
     * show-failure callback then calls finish.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Chibi2Activity2.this);
        } else {
            super.onBackPressed();
        }
    }



    /**
     * Current zero-based step, written only by onClick. It is not saved, so a recreated activity
     * starts again at the first picture.
     */
    int imageIndex = 0;

}
