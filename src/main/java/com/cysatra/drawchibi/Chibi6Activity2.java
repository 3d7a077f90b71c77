/*
 * Shows a sixteen-step chibi drawing one picture at a time, with next and previous buttons
 * stepping a zero-based page index through a zoomable image view. onCreate starts a banner ad and
 * an interstitial load, binds the views and wraps the image in a PhotoViewAttacher. onClick then
 * swaps the drawable and the "n/16" counter according to the index and refits the zoom. The loaded
 * interstitial is kept in a field that onBackPressed checks: if one is present it is shown, and
 * its dismissal or a failure to show closes the activity; otherwise back works as usual.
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
 * Registers itself as the click listener for both step buttons, so one onClick handles next and
 * previous by view id.
 */
public class Chibi6Activity2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until a load succeeds, and set back to null once the ad is shown or the load fails;
     * onBackPressed decides by this null check alone.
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
     * Set at the end of onCreate, so onClick relies on onCreate having run before any button can
     * be pressed.
     */
    PhotoViewAttacher mAttacher;
    /**
     * Zero-based step, so the picture and counter shown are one higher: at pageIndex 4 the screen
     * shows chibi6_5 and "5/16". Both chains change nothing outside 0 to 15, so the value stays in
     * that range.
     */
    int pageIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi6);

        // The banner is independent of the interstitial; only its own failure changes it.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // On failure the banner is set to GONE rather than INVISIBLE, so it gives up its layout
        // space to the picture.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }
        });

        // Reuses the banner's request; the ad unit id comes from a string resource. The callback
        // runs later, so mInterstitialAd may still be null when the user first presses back.
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                // The callback is attached as soon as the ad arrives, so it is in place before
                // onBackPressed can show the ad.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                      // The ad is only shown from the back press, so a failed show still ends the
                      // activity, the same as a dismissal.
                      finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field makes a later back press fall through to
                        // super.onBackPressed instead of trying to show the spent ad again.
                        mInterstitialAd = null;

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // Dismissal completes the back press that opened the ad.
                        finish();
                    }


                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Leaves back navigation on the plain super path for the rest of this activity's
                // life.
                mInterstitialAd = null;
            }
        });


        // esto es para que la pantalla no se bloquee
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // The views must be bound before the listeners below can be triggered, because every
        // onClick branch writes to image and textview.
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
     * Moves one step forward or back by pageIndex, then refits the zoom. A press at either end
     * matches no branch and leaves the picture and index unchanged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bnext:
                // Each branch shows the drawable and counter for pageIndex + 2 and then advances
                // the index; from 0 this gives chibi6_2 and "2/16" with pageIndex 1.
                if (pageIndex==0){
                    image.setImageResource(R.drawable.chibi6_2);
                    textview.setText("2/16");
                    // Leaving the first step makes back navigation possible, so prev is shown here
                    // and hidden again only when the index returns to 0.
                    prevButton.setVisibility(View.VISIBLE);
                    pageIndex = 1;

                } else if (pageIndex==1) {
                    image.setImageResource(R.drawable.chibi6_3);
                    textview.setText("3/16");
                    pageIndex = 2;

                } else if (pageIndex==2) {
                    image.setImageResource(R.drawable.chibi6_4);
                    textview.setText("4/16");
                    pageIndex = 3;

                } else if (pageIndex==3) {
                    image.setImageResource(R.drawable.chibi6_5);
                    textview.setText("5/16");
                    pageIndex = 4;

                } else if (pageIndex==4) {
                    image.setImageResource(R.drawable.chibi6_6);
                    textview.setText("6/16");
                    pageIndex = 5;

                } else if (pageIndex==5) {
                    image.setImageResource(R.drawable.chibi6_7);
                    textview.setText("7/16");
                    pageIndex = 6;

                } else if (pageIndex==6) {
                    image.setImageResource(R.drawable.chibi6_8);
                    textview.setText("8/16");
                    pageIndex = 7;

                } else if (pageIndex==7) {
                    image.setImageResource(R.drawable.chibi6_9);
                    textview.setText("9/16");
                    pageIndex = 8;

                } else if (pageIndex==8) {
                    image.setImageResource(R.drawable.chibi6_10);
                    textview.setText("10/16");
                    pageIndex = 9;

                } else if (pageIndex==9) {
                    image.setImageResource(R.drawable.chibi6_11);
                    textview.setText("11/16");
                    pageIndex = 10;

                } else if (pageIndex==10) {
                    image.setImageResource(R.drawable.chibi6_12);
                    textview.setText("12/16");
                    pageIndex = 11;

                } else if (pageIndex==11) {
                    image.setImageResource(R.drawable.chibi6_13);
                    textview.setText("13/16");
                    pageIndex = 12;

                } else if (pageIndex==12) {
                    image.setImageResource(R.drawable.chibi6_14);
                    textview.setText("14/16");
                    pageIndex = 13;

                } else if (pageIndex==13) {
                    image.setImageResource(R.drawable.chibi6_15);
                    textview.setText("15/16");
                    pageIndex = 14;

                } else if (pageIndex==14) {
                    image.setImageResource(R.drawable.chibi6_16);
                    textview.setText("16/16");
                    // The last step hides next, so no forward press can happen while the index is
                    // 15.
                    nextButton.setVisibility(View.INVISIBLE);
                    pageIndex = 15;

                }
                break;

            case R.id.bprev:

                // Each backward branch shows the drawable and counter equal to the current
                // pageIndex, then lowers it by one; from 15 this shows chibi6_15 and "15/16" with
                // pageIndex 14.
                if (pageIndex==15){
                    image.setImageResource(R.drawable.chibi6_15);
                    textview.setText("15/16");
                    // Stepping back from the last step makes next usable again.
                    nextButton.setVisibility(View.VISIBLE);
                    pageIndex = 14;

                }else if (pageIndex==14){
                    image.setImageResource(R.drawable.chibi6_14);
                    textview.setText("14/16");
                    pageIndex = 13;

                } else if (pageIndex==13){
                    image.setImageResource(R.drawable.chibi6_13);
                    textview.setText("13/16");
                    pageIndex = 12;

                } else if (pageIndex==12) {
                    image.setImageResource(R.drawable.chibi6_12);
                    textview.setText("12/16");
                    pageIndex = 11;

                } else if (pageIndex==11) {
                    image.setImageResource(R.drawable.chibi6_11);
                    textview.setText("11/16");
                    pageIndex = 10;

                } else if (pageIndex==10) {
                    image.setImageResource(R.drawable.chibi6_10);
                    textview.setText("10/16");
                    pageIndex = 9;

                } else if (pageIndex==9) {
                    image.setImageResource(R.drawable.chibi6_9);
                    textview.setText("9/16");
                    pageIndex = 8;

                } else if (pageIndex==8) {
                    image.setImageResource(R.drawable.chibi6_8);
                    textview.setText("8/16");
                    pageIndex = 7;

                } else if (pageIndex==7) {
                    image.setImageResource(R.drawable.chibi6_7);
                    textview.setText("7/16");
                    pageIndex = 6;

                } else if (pageIndex==6) {
                    image.setImageResource(R.drawable.chibi6_6);
                    textview.setText("6/16");
                    pageIndex = 5;

                } else if (pageIndex==5) {
                    image.setImageResource(R.drawable.chibi6_5);
                    textview.setText("5/16");
                    pageIndex = 4;

                } else if (pageIndex==4) {
                    image.setImageResource(R.drawable.chibi6_4);
                    textview.setText("4/16");
                    pageIndex = 3;

                } else if (pageIndex==3) {
                    image.setImageResource(R.drawable.chibi6_3);
                    textview.setText("3/16");
                    pageIndex = 2;

                } else if (pageIndex==2) {
                    image.setImageResource(R.drawable.chibi6_2);
                    textview.setText("2/16");
                    pageIndex = 1;

                } else if (pageIndex==1) {
                    image.setImageResource(R.drawable.chibi6_1);
                    textview.setText("1/16");
                    // Back on step one, prev is hidden, matching the state before any forward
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
        // If an interstitial is loaded, back shows it instead of leaving; the full-screen
        // callbacks then finish the activity.
        if (mInterstitialAd !=null){
            mInterstitialAd.show(this);
        }else{
            // With no ad loaded, back behaves normally.
            super.onBackPressed();
    }
}
}
