/*
 * Shows an 18-step drawing tutorial one picture at a time, with a banner ad and an interstitial
 * that appears when the user leaves. onCreate finds the views, requests both ads and wraps the
 * picture in a PhotoViewAttacher for zooming. onClick moves pageIndex between 0 and 17, swapping
 * the drawable and the "n/18" counter and hiding the button that would step past either end.
 * onBackPressed shows a loaded interstitial, whose callbacks then finish the activity, and
 * otherwise leaves the normal way.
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
 * Acts as the click listener for both step buttons, so onClick tells them apart by view id.
 */
public class Chibi9Activity2 extends AppCompatActivity implements View.OnClickListener {
    private Button nextButton;
    private Button prevButton;
    private TextView textview;
    private AdView mAdView;
    /**
     * Holds the interstitial while it is ready to show; it is null before loading, after a failed
     * load and once it has been shown.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Adds zooming to the step ImageView; it is created once in onCreate and refreshed after every
     * click.
     */
    PhotoViewAttacher mAttacher;

    // int with be used to keep track of the number of current image
    private int currentImage = 0;

    // int to keep track of the total number of image
    private int totalImage;
    private ImageView image;
    // index of the step currently shown (0 = first image)
    int pageIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply adView, textview, idImageViewPic, bnext and bprev, because each
        // is used below without a null check.
        setContentView(R.layout.activity2_chibi9);

        mAdView = findViewById(R.id.adView);
        // A single request object is reused for both the banner and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // GONE lets the rest of the layout take the space of a banner that failed to load.
                mAdView.setVisibility(View.GONE);
            }
        });

        // The load finishes asynchronously; until onAdLoaded runs, mInterstitialAd stays null and
        // back simply leaves.
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The callback is attached before any show, so each ad shown ends in one
                        // of the finish() calls below.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The back press that triggered the ad is completed here, after
                                // the user closes it.
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // The activity still closes if the ad cannot display, so the back
                                // press is not lost.
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The field is cleared once the ad is visible, because an
                                // interstitial is single-use; another back press goes to super.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // The field stays null, so back works without an ad.
                        mInterstitialAd = null;
                    }
                });



        // Keeps the screen from turning off while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        textview = findViewById(R.id.textview);

        image = findViewById(R.id.idImageViewPic);

        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);


        // This is created after image is found; onClick calls update() on it after every step
        // change.
        mAttacher = new PhotoViewAttacher(image);
    }

    @Override
    public void onBackPressed() {
        // The field is null before loading and after showing, so each loaded ad appears at most
        // once.
        if (mInterstitialAd != null) {
            // super is skipped; the activity closes from the ad callback's finish() instead.
            mInterstitialAd.show(Chibi9Activity2.this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The shared listener branches on the clicked button's id.
        switch (view.getId()){
            case R.id.bnext:

                // Each branch maps pageIndex n to drawable chibi9_(n+2) and counter "(n+2)/18" and
                // stores n+1. For example, at pageIndex 9 it shows chibi9_11 and "11/18" and
                // stores 10, so the counter equals pageIndex+1.
                if (pageIndex==0){
                    image.setImageResource(R.drawable.chibi9_2);
                    textview.setText("2/18");
                    // The first forward step is the only place where prev is made visible again.
                    prevButton.setVisibility(View.VISIBLE);
                    pageIndex=1;
                }else if (pageIndex==1){
                    image.setImageResource(R.drawable.chibi9_3);
                    textview.setText("3/18");
                    pageIndex=2;
                }else if (pageIndex==2){
                    image.setImageResource(R.drawable.chibi9_4);
                    textview.setText("4/18");
                    pageIndex=3;
                }else if (pageIndex==3){
                    image.setImageResource(R.drawable.chibi9_5);
                    textview.setText("5/18");
                    pageIndex=4;
                }else if (pageIndex==4){
                    image.setImageResource(R.drawable.chibi9_6);
                    textview.setText("6/18");
                    pageIndex=5;
                }else if (pageIndex==5){
                    image.setImageResource(R.drawable.chibi9_7);
                    textview.setText("7/18");
                    pageIndex=6;
                }else if (pageIndex==6){
                    image.setImageResource(R.drawable.chibi9_8);
                    textview.setText("8/18");
                    pageIndex=7;
                }else if (pageIndex==7){
                    image.setImageResource(R.drawable.chibi9_9);
                    textview.setText("9/18");
                    pageIndex=8;
                }else if (pageIndex==8){
                    image.setImageResource(R.drawable.chibi9_10);
                    textview.setText("10/18");
                    pageIndex=9;
                }else if (pageIndex==9){
                    image.setImageResource(R.drawable.chibi9_11);
                    textview.setText("11/18");
                    pageIndex=10;
                }else if (pageIndex==10){
                    image.setImageResource(R.drawable.chibi9_12);
                    textview.setText("12/18");
                    pageIndex=11;
                }else if (pageIndex==11){
                    image.setImageResource(R.drawable.chibi9_13);
                    textview.setText("13/18");
                    pageIndex=12;
                }else if (pageIndex==12){
                    image.setImageResource(R.drawable.chibi9_14);
                    textview.setText("14/18");
                    pageIndex=13;
                }else if (pageIndex==13){
                    image.setImageResource(R.drawable.chibi9_15);
                    textview.setText("15/18");
                    pageIndex=14;
                }else if (pageIndex==14){
                    image.setImageResource(R.drawable.chibi9_16);
                    textview.setText("16/18");
                    pageIndex=15;
                }else if (pageIndex==15){
                    image.setImageResource(R.drawable.chibi9_17);
                    textview.setText("17/18");
                    pageIndex=16;
                }else if (pageIndex==16){
                    image.setImageResource(R.drawable.chibi9_18);
                    textview.setText("18/18");
                    // On the last step (pageIndex 17, "18/18") next is hidden; an extra press
                    // would match no branch and leave pageIndex at 17.
                    nextButton.setVisibility(View.INVISIBLE);
                    pageIndex=17;
                }

                // Exits the switch to the shared zoom refresh, which runs even when nothing
                // changed.
                break;
            case R.id.bprev:
                // From pageIndex n this chain shows drawable chibi9_n with counter "n/18" and
                // stores n-1. For example, from 17 it shows chibi9_17 and "17/18" and stores 16.
                if(pageIndex==17){
                    image.setImageResource(R.drawable.chibi9_17);
                    textview.setText("17/18");
                    // Next becomes visible again only when leaving the last step, the same step
                    // where it was hidden.
                    nextButton.setVisibility(View.VISIBLE);
                    pageIndex=16;
                }else if (pageIndex==16){
                    image.setImageResource(R.drawable.chibi9_16);
                    textview.setText("16/18");
                    pageIndex=15;
                }else if (pageIndex==15){
                    image.setImageResource(R.drawable.chibi9_15);
                    textview.setText("15/18");
                    pageIndex=14;
                }else if (pageIndex==14){
                    image.setImageResource(R.drawable.chibi9_14);
                    textview.setText("14/18");
                    pageIndex=13;
                }else if (pageIndex==13){
                    image.setImageResource(R.drawable.chibi9_13);
                    textview.setText("13/18");
                    pageIndex=12;
                }else if (pageIndex==12){
                    image.setImageResource(R.drawable.chibi9_12);
                    textview.setText("12/18");
                    pageIndex=11;
                }else if (pageIndex==11){
                    image.setImageResource(R.drawable.chibi9_11);
                    textview.setText("11/18");
                    pageIndex=10;
                }else if (pageIndex==10){
                    image.setImageResource(R.drawable.chibi9_10);
                    textview.setText("10/18");
                    pageIndex=9;
                }else if (pageIndex==9){
                    image.setImageResource(R.drawable.chibi9_9);
                    textview.setText("9/18");
                    pageIndex=8;
                }else if (pageIndex==8){
                    image.setImageResource(R.drawable.chibi9_8);
                    textview.setText("8/18");
                    pageIndex=7;
                }else if (pageIndex==7){
                    image.setImageResource(R.drawable.chibi9_7);
                    textview.setText("7/18");
                    pageIndex=6;
                }else if (pageIndex==6){
                    image.setImageResource(R.drawable.chibi9_6);
                    textview.setText("6/18");
                    pageIndex=5;
                }else if (pageIndex==5){
                    image.setImageResource(R.drawable.chibi9_5);
                    textview.setText("5/18");
                    pageIndex=4;
                }else if (pageIndex==4){
                    image.setImageResource(R.drawable.chibi9_4);
                    textview.setText("4/18");
                    pageIndex=3;
                }else if (pageIndex==3){
                    image.setImageResource(R.drawable.chibi9_3);
                    textview.setText("3/18");
                    pageIndex=2;
                }else if (pageIndex==2){
                    image.setImageResource(R.drawable.chibi9_2);
                    textview.setText("2/18");
                    pageIndex=1;
                }else if (pageIndex==1){
                    image.setImageResource(R.drawable.chibi9_1);
                    textview.setText("1/18");
                    // On the first step prev is hidden; a prev press at pageIndex 0 matches no
                    // branch.
                    prevButton.setVisibility(View.INVISIBLE);
                    pageIndex=0;
                }

                break;
        }

        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
    }
}
