/*
 * Shows one drawing tutorial as eighteen step pictures, paged with next and previous buttons, with
 * a banner ad and an interstitial ad around it. onCreate loads both ads, keeps the screen on,
 * wires both buttons to onClick and attaches zoom to the picture. onClick reads and advances the
 * shared imageIndex, and changes the drawable, the "n/18" label and the buttons' visibility
 * together before refitting the zoom. onBackPressed shows the interstitial if one has loaded and
 * has not yet been shown, and that ad's callbacks then close the activity; otherwise back behaves
 * as usual.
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
 * Handles both paging buttons itself through onClick, so one switch on the clicked view's id sends
 * each tap to the next or the previous case.
 */
public class Chibi18Activity2 extends AppCompatActivity implements View.OnClickListener{
    private int currentImage = 0;
    private Button nextButton;
    private Button prevButton;
    private ImageView image;
    private TextView textview;
    private int totalImage;
    /**
     * Zero-based step now shown, from 0 to 17. Step n uses drawable chibi18_(n+1) and label
     * "(n+1)/18". Each onClick branch picks its move from this value and writes the new value
     * last, so the index and the picture stay in step.
     */
    int imageIndex = 0;
    private AdView mAdView;
    /**
     * Set only when the interstitial finishes loading, and cleared when it is shown or fails to
     * load. A non-null value therefore means an ad that back press can still show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Gives the step picture zoom and pan. It is created once in onCreate and refreshed after
     * every page change.
     */
    PhotoViewAttacher mAttacher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi18);
        mAdView=(AdView)findViewById(R.id.adView);
        // The same request object serves both the banner load and the interstitial load below.
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {

            // A failed banner is set to GONE, not INVISIBLE, so it leaves no empty slot in the
            // layout.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);

            }

        });

        // The load runs asynchronously with the ad unit id from the string resources. Until one of
        // the callbacks runs, mInterstitialAd stays null and a back press simply leaves the
        // activity.
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;
                // The callbacks are attached as soon as the ad arrives, before it can be shown. A
                // dismissed ad and a failed show both end in finish, completing the back press
                // that showed the ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        finish();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        finish();

                    }

                    // Cleared as soon as the ad appears, so a later back press finds null and goes
                    // to super.onBackPressed instead of trying the same ad again.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        mInterstitialAd = null;

                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // After a failed load, this code makes no new attempt, so the back button keeps
                // its default behaviour for the rest of this activity's life.
                mInterstitialAd = null;

            }

        });
        // Keeps the display from dimming or locking while this window is in front, however long a
        // step stays on screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        textview = findViewById(R.id.textview);
        image = findViewById(R.id.idImageViewPic);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        // Created only after image has been looked up. onClick calls update on it after every tap,
        // so it must exist before the first click.
        mAttacher = new PhotoViewAttacher(image);


    } @Override
    public void onClick(View v) {
        // Only the two button ids are handled. Any other view reaching this listener skips both
        // cases and only refreshes the zoom.
        switch(v.getId()){
            case R.id.bnext:
                // Each branch moves exactly one step forward. For example, imageIndex 4 loads
                // chibi18_6, sets "6/18" and becomes 5. At imageIndex 17 no branch matches, so a
                // tap changes nothing.
                if(imageIndex==0){
                    image.setImageResource(R.drawable.chibi18_2);
                    textview.setText("2/18");
                    // Leaving the first step brings back the previous button, which the index-1
                    // branch of the previous case hides.
                    prevButton.setVisibility(View.VISIBLE);
                    imageIndex = 1;
                }else if(imageIndex==1){
                    image.setImageResource(R.drawable.chibi18_3);
                    textview.setText("3/18");
                    imageIndex = 2;
                } else if(imageIndex==2){
                    image.setImageResource(R.drawable.chibi18_4);
                    textview.setText("4/18");
                    imageIndex = 3;
                }else if(imageIndex==3){
                    image.setImageResource(R.drawable.chibi18_5);
                    textview.setText("5/18");
                    imageIndex = 4;
                }else if(imageIndex==4){
                    image.setImageResource(R.drawable.chibi18_6);
                    textview.setText("6/18");
                    imageIndex = 5;
                }else if(imageIndex==5){
                    image.setImageResource(R.drawable.chibi18_7);
                    textview.setText("7/18");
                    imageIndex = 6;
                }else if(imageIndex==6){
                    image.setImageResource(R.drawable.chibi18_8);
                    textview.setText("8/18");
                    imageIndex = 7;
                }else if(imageIndex==7){
                    image.setImageResource(R.drawable.chibi18_9);
                    textview.setText("9/18");
                    imageIndex = 8;
                } else if(imageIndex==8){
                    image.setImageResource(R.drawable.chibi18_10);
                    textview.setText("10/18");
                    imageIndex = 9;
                } else if(imageIndex==9){
                    image.setImageResource(R.drawable.chibi18_11);
                    textview.setText("11/18");
                    imageIndex = 10;
                } else if(imageIndex==10){
                    image.setImageResource(R.drawable.chibi18_12);
                    textview.setText("12/18");
                    imageIndex = 11;
                } else if(imageIndex==11){
                    image.setImageResource(R.drawable.chibi18_13);
                    textview.setText("13/18");
                    imageIndex = 12;
                }else if(imageIndex==12){
                    image.setImageResource(R.drawable.chibi18_14);
                    textview.setText("14/18");
                    imageIndex = 13;
                }else if(imageIndex==13){
                    image.setImageResource(R.drawable.chibi18_15);
                    textview.setText("15/18");
                    imageIndex = 14;
                }else if(imageIndex==14){
                    image.setImageResource(R.drawable.chibi18_16);
                    textview.setText("16/18");
                    imageIndex = 15;
                } else if(imageIndex==15){
                    image.setImageResource(R.drawable.chibi18_17);
                    textview.setText("17/18");
                    imageIndex = 16;
                } else if(imageIndex==16){
                    image.setImageResource(R.drawable.chibi18_18);
                    textview.setText("18/18");
                    // On the last step the next button goes INVISIBLE rather than GONE, so it
                    // keeps its place in the layout. The previous case shows it again when
                    // stepping back from 17.
                    nextButton.setVisibility(View.INVISIBLE);
                    imageIndex = 17;
                }
                break;

            case R.id.bprev:
                // Mirrors the next case one step backwards. For example, imageIndex 17 loads
                // chibi18_17, shows "17/18", makes the next button visible and becomes 16. At
                // imageIndex 0 no branch matches.
                if(imageIndex==17){
                    image.setImageResource(R.drawable.chibi18_17);
                    textview.setText("17/18");
                    nextButton.setVisibility(View.VISIBLE);
                    imageIndex = 16;
                }else if(imageIndex==16){
                    image.setImageResource(R.drawable.chibi18_16);
                    textview.setText("16/18");
                    imageIndex = 15;
                }else if(imageIndex==15){
                    image.setImageResource(R.drawable.chibi18_15);
                    textview.setText("15/18");
                    imageIndex = 14;
                }else if(imageIndex==14){
                    image.setImageResource(R.drawable.chibi18_14);
                    textview.setText("14/18");
                    imageIndex = 13;
                }else if(imageIndex==13){
                    image.setImageResource(R.drawable.chibi18_13);
                    textview.setText("13/18");
                    imageIndex = 12;
                }else if(imageIndex==12){
                    image.setImageResource(R.drawable.chibi18_12);
                    textview.setText("12/18");
                    imageIndex = 11;
                } else if(imageIndex==11){
                    image.setImageResource(R.drawable.chibi18_11);
                    textview.setText("11/18");
                    imageIndex = 10;
                }else if(imageIndex==10){
                    image.setImageResource(R.drawable.chibi18_10);
                    textview.setText("10/18");
                    imageIndex=9;
                }else if(imageIndex==9){
                    image.setImageResource(R.drawable.chibi18_9);
                    textview.setText("9/18");
                    imageIndex=8;
                }else if(imageIndex==8){
                    image.setImageResource(R.drawable.chibi18_8);
                    textview.setText("8/18");
                    imageIndex=7;
                }else if(imageIndex==7){
                    image.setImageResource(R.drawable.chibi18_7);
                    textview.setText("7/18");
                    imageIndex=6;
                }else if(imageIndex==6){
                    image.setImageResource(R.drawable.chibi18_6);
                    textview.setText("6/18");
                    imageIndex=5;
                }else if(imageIndex==5){
                    image.setImageResource(R.drawable.chibi18_5);
                    textview.setText("5/18");
                    imageIndex=4;
                }else if(imageIndex==4){
                    image.setImageResource(R.drawable.chibi18_4);
                    textview.setText("4/18");
                    imageIndex=3;
                }else if(imageIndex==3){
                    image.setImageResource(R.drawable.chibi18_3);
                    textview.setText("3/18");
                    imageIndex=2;
                }else if(imageIndex==2){
                    image.setImageResource(R.drawable.chibi18_2);
                    textview.setText("2/18");
                    imageIndex=1;
                }else if(imageIndex==1){
                    image.setImageResource(R.drawable.chibi18_1);
                    textview.setText("1/18");
                    // Hidden on the first step, where a tap would match no branch. The next case
                    // shows it again on leaving step 1.
                    prevButton.setVisibility(View.INVISIBLE);
                    imageIndex=0;
                }
                break;

        }
        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
    } @Override
    public void onBackPressed() {
        // Shows a loaded ad at most once, because onAdShowedFullScreenContent clears the field.
        // After the ad, closing the activity happens in the dismiss or failed-show callback, not
        // here.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Chibi18Activity2.this);
        } else {
            super.onBackPressed();
        }
    }

}
