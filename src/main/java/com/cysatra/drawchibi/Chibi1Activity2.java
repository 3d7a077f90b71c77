/*
 * Shows a 16-step drawing sequence one picture at a time. It has next and previous buttons, a
 * pinch-zoom attacher on the image, a bottom banner and an interstitial shown on back press.
 * onCreate wires the views and starts both ad loads. onClick moves the shared imageIndex one step,
 * swaps the drawable and the "n/16" counter, and hides the button at either end. onBackPressed
 * checks mInterstitialAd, set only by the load callback and cleared once shown; a dismissed or
 * failed ad finishes the activity through its callback.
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

/**
 * Acts as the click listener for both step buttons; onClick separates them by view id.
 */
public class Chibi1Activity2 extends AppCompatActivity implements View.OnClickListener {
    private int currentImage = 0;
    private int totalImage;

    // Buttons

    private Button nextButton;
    private Button prevButton;

    // Textview of number of pictures
    private TextView textview;
    private ImageView image;

    /**
     * Banner from the layout, kept as a field so its failure listener can hide it.
     */
    private AdView mAdView;

    /**
     * Null until the asynchronous load succeeds and after the ad has been shown; onBackPressed
     * falls back to the default back action when it is null.
     */
    private InterstitialAd mInterstitialAd;

    //Create an object of PhotoViewAttacher class
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi1);

        // BANNER
        mAdView = findViewById(R.id.adView);
        // One request object is shared by the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // A failed banner load sets the view to GONE, so the banner gives up its layout space.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mAdView.setVisibility(View.GONE);
            }
        });

        // Asynchronous load with the ad unit id from a string resource. Until this callback runs,
        // back presses use the default handling.
        InterstitialAd.load(this,this.getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until an ad is loaded.
                mInterstitialAd = interstitialAd;
                // Attached before any show call, so the activity finishes whether the full-screen
                // ad is dismissed or fails to show.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        finish();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(final AdError adError) {
                        // Called when fullscreen content failed to show.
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

            // On failure the field stays null, and back then leaves the screen normally.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
            }
        });


        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        textview = findViewById(R.id.textview);

        image = findViewById(R.id.idImageViewPic);

        // Both buttons feed onClick below; their visibility at start comes from the layout, since
        // nothing here sets it before a click.
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);



        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        // The MAttacher
        mAttacher = new PhotoViewAttacher(image);

    }

    /**
     * Zero-based step position from 0 to 15. Each branch leaves the counter reading imageIndex + 1
     * over 16, e.g. index 9 pairs with chibi1_10 and "10/16".
     */
    int imageIndex = 0;

    /**
     * Walks one step forward or back through an if-chain on imageIndex. Each branch sets the new
     * drawable and counter, then stores the new index. For example, at index 14 ("15/16") next
     * loads chibi1_16, shows "16/16", hides next and sets 15.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()){
            case R.id.bnext:

                // Leaving step one is the only place the previous button is shown again.
                if(imageIndex == 0) {

                    image.setImageResource(R.drawable.chibi1_2);
                    textview.setText("2/16");
                    prevButton.setVisibility(View.VISIBLE);

                    imageIndex = 1;
                } else if (imageIndex == 1){
                    image.setImageResource(R.drawable.chibi1_3);
                    textview.setText("3/16");


                    imageIndex = 2;
                } else if (imageIndex == 2){
                    image.setImageResource(R.drawable.chibi1_4);
                    textview.setText("4/16");


                    imageIndex = 3;
                } else if (imageIndex == 3){
                    image.setImageResource(R.drawable.chibi1_5);
                    textview.setText("5/16");


                    imageIndex = 4;
                } else if (imageIndex == 4){
                    image.setImageResource(R.drawable.chibi1_6);
                    textview.setText("6/16");


                    imageIndex = 5;
                } else if (imageIndex == 5){
                    image.setImageResource(R.drawable.chibi1_7);
                    textview.setText("7/16");


                    imageIndex = 6;
                } else if (imageIndex == 6){
                    image.setImageResource(R.drawable.chibi1_8);
                    textview.setText("8/16");


                    imageIndex = 7;
                } else if (imageIndex == 7){
                    image.setImageResource(R.drawable.chibi1_9);
                    textview.setText("9/16");


                    imageIndex = 8;
                }

                else if (imageIndex == 8){
                    image.setImageResource(R.drawable.chibi1_10);
                    textview.setText("10/16");


                    imageIndex = 9;
                }

                else if (imageIndex == 9){
                    image.setImageResource(R.drawable.chibi1_11);
                    textview.setText("11/16");


                    imageIndex = 10;
                }

                else if (imageIndex == 10){
                    image.setImageResource(R.drawable.chibi1_12);
                    textview.setText("12/16");


                    imageIndex = 11;
                }

                else if (imageIndex == 11){
                    image.setImageResource(R.drawable.chibi1_13);
                    textview.setText("13/16");


                    imageIndex = 12;
                }

                else if (imageIndex == 12){
                    image.setImageResource(R.drawable.chibi1_14);
                    textview.setText("14/16");


                    imageIndex = 13;
                }

                else if (imageIndex == 13){
                    image.setImageResource(R.drawable.chibi1_15);
                    textview.setText("15/16");


                    imageIndex = 14;
                }

                else if (imageIndex == 14){
                    image.setImageResource(R.drawable.chibi1_16);
                    textview.setText("16/16");

                    // Next is hidden at the last picture. With index 15, no next branch matches,
                    // so a further click would leave everything unchanged.
                    nextButton.setVisibility(View.INVISIBLE);


                    imageIndex = 15;
                }

                // This break stops a next click from falling through into the previous case and
                // stepping straight back.
                break;
            case R.id.bprev:
                // Leaving the last picture is the only place the hidden next button comes back.
                if(imageIndex == 15) {

                    image.setImageResource(R.drawable.chibi1_15);
                    textview.setText("15/16");

                    nextButton.setVisibility(View.VISIBLE);

                    imageIndex = 14;
                } else if (imageIndex == 14){
                    image.setImageResource(R.drawable.chibi1_14);
                    textview.setText("14/16");

                    imageIndex = 13;
                } else if (imageIndex == 13){
                    image.setImageResource(R.drawable.chibi1_13);
                    textview.setText("13/16");

                    imageIndex = 12;
                } else if (imageIndex == 12){
                    image.setImageResource(R.drawable.chibi1_12);
                    textview.setText("12/16");

                    imageIndex = 11;
                } else if (imageIndex == 11){
                    image.setImageResource(R.drawable.chibi1_11);
                    textview.setText("11/16");

                    imageIndex = 10;
                } else if (imageIndex == 10){
                    image.setImageResource(R.drawable.chibi1_10);
                    textview.setText("10/16");
                    imageIndex = 9;
                } else if (imageIndex == 9){
                    image.setImageResource(R.drawable.chibi1_9);
                    textview.setText("9/16");
                    imageIndex = 8;
                } else if (imageIndex == 8){
                    image.setImageResource(R.drawable.chibi1_8);
                    textview.setText("8/16");
                    imageIndex = 7;
                } else if (imageIndex == 7){
                    image.setImageResource(R.drawable.chibi1_7);
                    textview.setText("7/16");
                    imageIndex = 6;
                } else if (imageIndex == 6){
                    image.setImageResource(R.drawable.chibi1_6);
                    textview.setText("6/16");
                    imageIndex = 5;
                } else if (imageIndex == 5){
                    image.setImageResource(R.drawable.chibi1_5);
                    textview.setText("5/16");
                    imageIndex = 4;
                } else if (imageIndex == 4){
                    image.setImageResource(R.drawable.chibi1_4);
                    textview.setText("4/16");
                    imageIndex = 3;
                } else if (imageIndex == 3){
                    image.setImageResource(R.drawable.chibi1_3);
                    textview.setText("3/16");
                    imageIndex = 2;
                } else if (imageIndex == 2){
                    image.setImageResource(R.drawable.chibi1_2);
                    textview.setText("2/16");
                    imageIndex = 1;
                } else if (imageIndex == 1){
                    image.setImageResource(R.drawable.chibi1_1);
                    textview.setText("1/16");

                    // Previous is hidden at the first picture; with index 0 no previous branch
                    // matches.
                    prevButton.setVisibility(View.INVISIBLE);
                    imageIndex = 0;
                }
                break;
        }

        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
    }
    @Override
    public void onBackPressed() {
        // A ready ad is shown in place of leaving, and its callback finishes the activity
        // afterwards. Without one, including while it is still loading, default back handling
        // runs.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

}
