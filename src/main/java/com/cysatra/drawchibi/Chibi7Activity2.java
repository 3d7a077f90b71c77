/*
 * Shows a seventeen-step chibi drawing one picture at a time, with next and previous buttons
 * stepping a zero-based page index through a zoomable image view. onCreate starts a banner and an
 * interstitial load, binds the views and wraps the image in a PhotoViewAttacher. onClick swaps the
 * drawable and the "n/17" counter according to the index and then refits the zoom. onBackPressed
 * shows the interstitial if one is held, and its dismissal or a failure to show closes the
 * activity; otherwise back works as usual.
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
 * One onClick serves both step buttons, telling them apart by view id.
 */
public class Chibi7Activity2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null before a successful load, after a failed one and after the ad is shown; onBackPressed
     * only tests this for null.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private ImageView image;
    private TextView textview;
    private Button nextButton;
    private Button prevButton;
    private int currentImage = 0;
    private int totalImage;
    /**
     * Created at the end of onCreate and refreshed after every step change in onClick.
     */
    PhotoViewAttacher mAttacher;
    /**
     * Zero-based step: the picture and counter shown are one higher, so pageIndex 9 means
     * chibi7_10 and "10/17". The chains change nothing outside 0 to 16, so the value stays in that
     * range.
     */
    int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi7);

        // The banner loads on its own; its failure affects nothing but itself.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // GONE rather than INVISIBLE, so a failed banner frees its space for the picture.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }
        });

        // Shares the banner's request; the unit id comes from a string resource. Until this
        // callback fires, a back press leaves without an ad.
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                // Attached before the ad can be shown from onBackPressed, so every show goes
                // through these callbacks.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show still completes the back press by closing the activity.
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field here sends any further back press straight to
                        // super.onBackPressed.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Finishing on dismissal completes the back press that opened the ad.
                        finish();
                    }


                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Back falls through to the plain super path from now on.
                mInterstitialAd = null;
            }
        });

        // esto es para que la pantalla no se bloquee
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // These fields must be set before the listeners are added, since onClick writes to image
        // and textview on every press.
        textview = findViewById(R.id.textview);
        image = findViewById(R.id.idImageViewPic);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);

        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        // Enables zoom and pan on the image
        mAttacher = new PhotoViewAttacher(image);


    }
    /**
     * Steps forward or back by one according to pageIndex, then refits the zoom. A press at either
     * end matches no branch and changes nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bnext:
                // Each forward branch shows the drawable and counter for pageIndex + 2 and then
                // raises the index; from 0 this gives chibi7_2 and "2/17" with pageIndex 1.
                if (pageIndex==0){
                    image.setImageResource(R.drawable.chibi7_2);
                    textview.setText("2/17");
                    // Prev becomes visible on leaving step one and is hidden only when the index
                    // returns to 0.
                    prevButton.setVisibility(View.VISIBLE);
                    pageIndex = 1;

                } else if (pageIndex==1) {
                    image.setImageResource(R.drawable.chibi7_3);
                    textview.setText("3/17");
                    pageIndex = 2;

                } else if (pageIndex==2) {
                    image.setImageResource(R.drawable.chibi7_4);
                    textview.setText("4/17");
                    pageIndex = 3;

                } else if (pageIndex==3) {
                    image.setImageResource(R.drawable.chibi7_5);
                    textview.setText("5/17");
                    pageIndex = 4;

                } else if (pageIndex==4) {
                    image.setImageResource(R.drawable.chibi7_6);
                    textview.setText("6/17");
                    pageIndex = 5;

                } else if (pageIndex==5) {
                    image.setImageResource(R.drawable.chibi7_7);
                    textview.setText("7/17");
                    pageIndex = 6;

                } else if (pageIndex==6) {
                    image.setImageResource(R.drawable.chibi7_8);
                    textview.setText("8/17");
                    pageIndex = 7;

                } else if (pageIndex==7) {
                    image.setImageResource(R.drawable.chibi7_9);
                    textview.setText("9/17");
                    pageIndex = 8;

                } else if (pageIndex==8) {
                    image.setImageResource(R.drawable.chibi7_10);
                    textview.setText("10/17");
                    pageIndex = 9;

                } else if (pageIndex==9) {
                    image.setImageResource(R.drawable.chibi7_11);
                    textview.setText("11/17");
                    pageIndex = 10;

                } else if (pageIndex==10) {
                    image.setImageResource(R.drawable.chibi7_12);
                    textview.setText("12/17");
                    pageIndex = 11;

                } else if (pageIndex==11) {
                    image.setImageResource(R.drawable.chibi7_13);
                    textview.setText("13/17");
                    pageIndex = 12;

                } else if (pageIndex==12) {
                    image.setImageResource(R.drawable.chibi7_14);
                    textview.setText("14/17");
                    pageIndex = 13;

                } else if (pageIndex==13) {
                    image.setImageResource(R.drawable.chibi7_15);
                    textview.setText("15/17");
                    pageIndex = 14;

                } else if (pageIndex==14) {
                    image.setImageResource(R.drawable.chibi7_16);
                    textview.setText("16/17");
                    pageIndex = 15;

                }else if (pageIndex==15) {
                    image.setImageResource(R.drawable.chibi7_17);
                    textview.setText("17/17");
                    // Step seventeen hides next, so a forward press cannot arrive at pageIndex 16.
                    nextButton.setVisibility(View.INVISIBLE);
                    pageIndex = 16;

                }
                break;

            case R.id.bprev:

                // Each backward branch shows the drawable and counter equal to the current
                // pageIndex, then lowers it by one; from 16 this shows chibi7_16 and "16/17" with
                // pageIndex 15.
                if (pageIndex==16){
                    image.setImageResource(R.drawable.chibi7_16);
                    textview.setText("16/17");
                    // Leaving the last step makes next usable again.
                    nextButton.setVisibility(View.VISIBLE);
                    pageIndex = 15;

                }else if (pageIndex==15){
                    image.setImageResource(R.drawable.chibi7_15);
                    textview.setText("15/17");
                    pageIndex = 14;

                } else if (pageIndex==14){
                    image.setImageResource(R.drawable.chibi7_14);
                    textview.setText("14/17");
                    pageIndex = 13;

                } else if (pageIndex==13) {
                    image.setImageResource(R.drawable.chibi7_13);
                    textview.setText("13/17");
                    pageIndex = 12;

                } else if (pageIndex==12) {
                    image.setImageResource(R.drawable.chibi7_12);
                    textview.setText("12/17");
                    pageIndex = 11;

                } else if (pageIndex==11) {
                    image.setImageResource(R.drawable.chibi7_11);
                    textview.setText("11/17");
                    pageIndex = 10;

                } else if (pageIndex==10) {
                    image.setImageResource(R.drawable.chibi7_10);
                    textview.setText("10/17");
                    pageIndex = 9;

                } else if (pageIndex==9) {
                    image.setImageResource(R.drawable.chibi7_9);
                    textview.setText("9/17");
                    pageIndex = 8;

                } else if (pageIndex==8) {
                    image.setImageResource(R.drawable.chibi7_8);
                    textview.setText("8/17");
                    pageIndex = 7;

                } else if (pageIndex==7) {
                    image.setImageResource(R.drawable.chibi7_7);
                    textview.setText("7/17");
                    pageIndex = 6;

                } else if (pageIndex==6) {
                    image.setImageResource(R.drawable.chibi7_6);
                    textview.setText("6/17");
                    pageIndex = 5;

                } else if (pageIndex==5) {
                    image.setImageResource(R.drawable.chibi7_5);
                    textview.setText("5/17");
                    pageIndex = 4;

                } else if (pageIndex==4) {
                    image.setImageResource(R.drawable.chibi7_4);
                    textview.setText("4/17");
                    pageIndex = 3;

                } else if (pageIndex==3) {
                    image.setImageResource(R.drawable.chibi7_3);
                    textview.setText("3/17");
                    pageIndex = 2;

                } else if (pageIndex==2) {
                    image.setImageResource(R.drawable.chibi7_2);
                    textview.setText("2/17");
                    pageIndex = 1;

                } else if (pageIndex==1) {
                    image.setImageResource(R.drawable.chibi7_1);
                    textview.setText("1/17");
                    // On step one prev is hidden again, the same state as before any forward
                    // press.
                    prevButton.setVisibility(View.INVISIBLE);
                    pageIndex = 0;
                }
                break;
        }
        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
    }
    @Override
    public void onBackPressed(){
        // A loaded interstitial replaces the normal back action; its callbacks then close the
        // activity.
        if (mInterstitialAd !=null){
            mInterstitialAd.show(this);
        }else{
            // Without an ad, back closes the activity as usual.
            super.onBackPressed();
        }
    }
}
