/*
 * Shows an eighteen-step chibi drawing tutorial one picture at a time, with a banner ad and an
 * interstitial ad around it. onCreate loads both ads, keeps the screen on, sets this activity as
 * the listener for the next and previous buttons and adds zoom to the picture view. onClick walks
 * imageIndex from 0 to 17 over drawables chibi12_1 to chibi12_18, updating the "n/18" counter and
 * hiding the button at whichever end is reached. onBackPressed shows a loaded interstitial, whose
 * callbacks then finish the activity, and otherwise falls back to the default back action.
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
 * Both arrow buttons share this one listener, and onClick separates them by view id.
 */
public class Chibi12Activity2 extends AppCompatActivity implements View.OnClickListener {

    private ImageView image;
    private TextView textview;
    private Button nextButton, prevButton;
    private int totalImage;
    private int currentImage = 0;
    /**
     * Zero-based index of the step on screen: index k shows chibi12_(k+1) and the counter
     * "(k+1)/18". For example, index 9 shows chibi12_10 and "10/18". It starts at 0 and only
     * onClick changes it.
     */
    int imageIndex = 0;
    /**
     * Wraps the picture view for zoom and pan; onClick calls update on it after each step, so it
     * must exist before the first click.
     */
    PhotoViewAttacher mAttacher;

    private AdView mAdView;
    /**
     * The interstitial ready to show on back. It is null until the load succeeds, after a load
     * failure and from the moment the ad appears.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi12);

        mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // If the banner cannot load, GONE removes it from the layout rather than leaving an empty
        // area.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);

            }
        });

        // Interstitial ad
        InterstitialAd.load(this,this.getResources().getString(R.string.intersticial), adRequest,
                new InterstitialAdLoadCallback() {
                    // The full-screen callbacks are attached here on load, before onBackPressed
                    // can see a non-null field and show the ad.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Whether the ad is dismissed or fails to show, the activity finishes, so
                        // the back press that triggered the ad still closes this screen.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }
                        });
                    }
                    // A failed load leaves the field null with no retry, so onBackPressed always
                    // uses the default path afterwards.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        textview = findViewById(R.id.textview);
        image = findViewById(R.id.idImageViewPic);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);
        // create an onclick listener to move
        // to next image on clicking next button
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        // Built after the picture view is found, since the attacher attaches to that view.
        mAttacher = new PhotoViewAttacher(image);
    }

    /**
     * Moves exactly one step per press. next covers indices 0 to 16 and prev covers 1 to 17; a
     * press outside those ranges matches no branch and only reaches the attacher update.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bnext:

                // First step forward: previous becomes visible, since it is hidden only after
                // stepping back to index 0.
                if (imageIndex==0) {
                    image.setImageResource(R.drawable.chibi12_2);
                    textview.setText("2/18");
                    prevButton.setVisibility(View.VISIBLE);
                    imageIndex = 1;

                } else if (imageIndex==1) {
                    // Indices 1 to 15 going forward change only the picture and counter; the
                    // buttons are left as they are.
                    image.setImageResource(R.drawable.chibi12_3);
                    textview.setText("3/18");
                    imageIndex = 2;

                } else if (imageIndex==2) {
                    image.setImageResource(R.drawable.chibi12_4);
                    textview.setText("4/18");
                    imageIndex = 3;

                } else if (imageIndex==3) {
                    image.setImageResource(R.drawable.chibi12_5);
                    textview.setText("5/18");
                    imageIndex = 4;

                } else if (imageIndex==4) {
                    image.setImageResource(R.drawable.chibi12_6);
                    textview.setText("6/18");
                    imageIndex = 5;

                } else if (imageIndex==5) {
                    image.setImageResource(R.drawable.chibi12_7);
                    textview.setText("7/18");
                    imageIndex = 6;

                } else if (imageIndex==6) {
                    image.setImageResource(R.drawable.chibi12_8);
                    textview.setText("8/18");
                    imageIndex = 7;

                } else if (imageIndex==7) {
                    image.setImageResource(R.drawable.chibi12_9);
                    textview.setText("9/18");
                    imageIndex = 8;

                } else if (imageIndex==8) {
                    image.setImageResource(R.drawable.chibi12_10);
                    textview.setText("10/18");
                    imageIndex = 9;

                } else if (imageIndex==9) {
                    image.setImageResource(R.drawable.chibi12_11);
                    textview.setText("11/18");
                    imageIndex = 10;

                } else if (imageIndex==10) {
                    image.setImageResource(R.drawable.chibi12_12);
                    textview.setText("12/18");
                    imageIndex = 11;

                } else if (imageIndex==11) {
                    image.setImageResource(R.drawable.chibi12_13);
                    textview.setText("13/18");
                    imageIndex = 12;

                } else if (imageIndex==12) {
                    image.setImageResource(R.drawable.chibi12_14);
                    textview.setText("14/18");
                    imageIndex = 13;

                } else if (imageIndex==13) {
                    image.setImageResource(R.drawable.chibi12_15);
                    textview.setText("15/18");
                    imageIndex = 14;

                } else if (imageIndex==14) {
                    image.setImageResource(R.drawable.chibi12_16);
                    textview.setText("16/18");
                    imageIndex = 15;

                } else if (imageIndex==15) {
                    // With eighteen steps, index 16 is the last one before the end, and only the
                    // next move, to 17, hides next.
                    image.setImageResource(R.drawable.chibi12_17);
                    textview.setText("17/18");
                    imageIndex = 16;

                }else if (imageIndex==16) {
                    image.setImageResource(R.drawable.chibi12_18);
                    textview.setText("18/18");
                    // Index 17 shows chibi12_18, the last picture, and next is hidden so no
                    // further forward press is possible.
                    nextButton.setVisibility(View.INVISIBLE);
                    imageIndex = 17;

                }

                break;

            case R.id.bprev:
                // do the code for prev button
                if (imageIndex==17) {
                    // Stepping back from index 17 brings next back, undoing the hide at the last
                    // step.
                    image.setImageResource(R.drawable.chibi12_17);
                    textview.setText("17/18");
                    nextButton.setVisibility(View.VISIBLE);
                    imageIndex = 16;

                } else if (imageIndex==16) {
                    image.setImageResource(R.drawable.chibi12_16);
                    textview.setText("16/18");
                    imageIndex = 15;

                } else if (imageIndex==15) {
                    image.setImageResource(R.drawable.chibi12_15);
                    textview.setText("15/18");
                    imageIndex = 14;

                } else if (imageIndex==14) {
                    image.setImageResource(R.drawable.chibi12_14);
                    textview.setText("14/18");
                    imageIndex = 13;

                } else if (imageIndex==13) {
                    image.setImageResource(R.drawable.chibi12_13);
                    textview.setText("13/18");
                    imageIndex = 12;

                } else if (imageIndex==12) {
                    image.setImageResource(R.drawable.chibi12_12);
                    textview.setText("12/18");
                    imageIndex = 11;

                } else if (imageIndex==11) {
                    image.setImageResource(R.drawable.chibi12_11);
                    textview.setText("11/18");
                    imageIndex = 10;

                } else if (imageIndex==10) {
                    image.setImageResource(R.drawable.chibi12_10);
                    textview.setText("10/18");
                    imageIndex = 9;

                } else if (imageIndex==9) {
                    image.setImageResource(R.drawable.chibi12_9);
                    textview.setText("9/18");
                    imageIndex = 8;

                } else if (imageIndex==8) {
                    image.setImageResource(R.drawable.chibi12_8);
                    textview.setText("8/18");
                    imageIndex = 7;

                } else if (imageIndex==7) {
                    image.setImageResource(R.drawable.chibi12_7);
                    textview.setText("7/18");
                    imageIndex = 6;

                } else if (imageIndex==6) {
                    image.setImageResource(R.drawable.chibi12_6);
                    textview.setText("6/18");
                    imageIndex = 5;

                } else if (imageIndex==5) {
                    image.setImageResource(R.drawable.chibi12_5);
                    textview.setText("5/18");
                    imageIndex = 4;

                } else if (imageIndex==4) {
                    image.setImageResource(R.drawable.chibi12_4);
                    textview.setText("4/18");
                    imageIndex = 3;

                } else if (imageIndex==3) {
                    image.setImageResource(R.drawable.chibi12_3);
                    textview.setText("3/18");
                    imageIndex = 2;

                } else if (imageIndex==2) {
                    image.setImageResource(R.drawable.chibi12_2);
                    textview.setText("2/18");
                    imageIndex = 1;

                } else if (imageIndex==1) {
                    image.setImageResource(R.drawable.chibi12_1);
                    textview.setText("1/18");
                    // Returning to index 0 hides previous, which keeps backward presses from going
                    // below chibi12_1.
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
        // A loaded interstitial replaces the back action and its callbacks finish the activity
        // afterwards; with none stored, the default back action runs.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

}
