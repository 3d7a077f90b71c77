/*
 * Shows an 18-step drawing guide one picture at a time, with next and prev buttons, a step
 * counter, pinch zoom, a banner ad and an interstitial ad shown on leaving. onCreate inflates the
 * layout, starts both ad loads, keeps the screen on and sends both buttons' clicks to onClick.
 * onClick moves imageIndex by one, swaps the picture, label and button visibility to match, then
 * refits the zoom. onBackPressed shows the interstitial if one has loaded, and that ad's callbacks
 * then close the activity; otherwise back works as usual.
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
 * The activity is its own click listener, so both buttons reach onClick, which tells them apart by
 * view id.
 */
public class Chibi15Activity2 extends AppCompatActivity implements View.OnClickListener{

    // Define variables
    private Button nextButton, prevButton;
    private int currentImage = 0, totalImage;
    private TextView textview;
    private ImageView image;
    private AdView mAdView;
    /**
     * Adds pinch zoom and pan to the picture view. It is created once in onCreate, after the view
     * is found, and is reused for every step.
     */
    PhotoViewAttacher mAttacher;
    /**
     * Zero-based index of the step on screen, from 0 to 17. After every click the counter reads
     * imageIndex + 1 over 18. It starts at 0, with the picture the layout inflates.
     */
    int imageIndex = 0;
    /**
     * Null until the load callback delivers an ad. It is set back to null when the ad has shown or
     * loading fails. onBackPressed checks it to choose between showing the ad and a plain back.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi15);

        mAdView = findViewById(R.id.adView);
        // One request object serves both the banner load and the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // When the banner request fails, the view is set to GONE, so it takes no room in the
        // layout instead of leaving an empty strip.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }
        });

        // The load is asynchronous. Until onAdLoaded runs, a back press finds the field null and
        // leaves at once without an ad.
        InterstitialAd.load(this,getResources().getString(R.string.intersticial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // Both the dismiss path and the failed-show path call finish(), because
                        // showing the ad took the place of the normal back handling and nothing
                        // else would close the screen.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                finish();
                            }

                            // Clearing the field once the ad is on screen stops the same ad from
                            // being shown again; a later back press goes to super.onBackPressed.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Code to be executed when an ad request fails.
                        mInterstitialAd = null;
                    }
                });

        // Keeps the display from sleeping while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Get reference to buttons
        textview = findViewById(R.id.textview);
        image    = findViewById(R.id.idImageViewPic);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);

        // Set click listener for buttons
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        // Initiate mAttacher
        mAttacher = new PhotoViewAttacher(image);
    }

    @Override
    public void onClick(View v) {
        // Each button has one if-chain keyed on imageIndex, and only the matching branch runs. A
        // click at either end matches no branch and changes nothing: next at 17 or prev at 0.
        switch (v.getId()) {
            // If next button is clicked
            case R.id.bnext:
                // Checking current image
                if (imageIndex ==0) {
                    // Leaving index 0 makes prev visible again, because the prev branch that
                    // returns to index 0 hides it.
                    image.setImageResource(R.drawable.chibi15_2);
                    textview.setText("2/18");
                    prevButton.setVisibility(View.VISIBLE);
                    imageIndex = 1;
                } else if (imageIndex ==1) {
                    image.setImageResource(R.drawable.chibi15_3);
                    textview.setText("3/18");
                    imageIndex = 2;
                } else if (imageIndex ==2) {
                    image.setImageResource(R.drawable.chibi15_4);
                    textview.setText("4/18");
                    imageIndex = 3;
                }else if (imageIndex ==3) {
                    image.setImageResource(R.drawable.chibi15_5);
                    textview.setText("5/18");
                    imageIndex = 4;
                }else if (imageIndex ==4) {
                    // Example: at index 4 (label 5/18), next shows chibi15_6, writes 6/18 and
                    // stores 5. Every middle branch follows this pattern, where the picture number
                    // and the label equal the new index + 1.
                    image.setImageResource(R.drawable.chibi15_6);
                    textview.setText("6/18");
                    imageIndex = 5;
                }else if (imageIndex ==5) {
                    image.setImageResource(R.drawable.chibi15_7);
                    textview.setText("7/18");
                    imageIndex = 6;
                }else if (imageIndex ==6) {
                    image.setImageResource(R.drawable.chibi15_8);
                    textview.setText("8/18");
                    imageIndex = 7;
                }else if (imageIndex ==7) {
                    image.setImageResource(R.drawable.chibi15_9);
                    textview.setText("9/18");
                    imageIndex = 8;
                }else if (imageIndex ==8) {
                    image.setImageResource(R.drawable.chibi15_10);
                    textview.setText("10/18");
                    imageIndex = 9;
                }else if (imageIndex ==9) {
                    image.setImageResource(R.drawable.chibi15_11);
                    textview.setText("11/18");
                    imageIndex = 10;
                }else if (imageIndex ==10) {
                    image.setImageResource(R.drawable.chibi15_12);
                    textview.setText("12/18");
                    imageIndex = 11;
                }else if (imageIndex ==11) {
                    image.setImageResource(R.drawable.chibi15_13);
                    textview.setText("13/18");
                    imageIndex = 12;
                }else if (imageIndex ==12) {
                    image.setImageResource(R.drawable.chibi15_14);
                    textview.setText("14/18");
                    imageIndex = 13;
                }else if (imageIndex ==13) {
                    image.setImageResource(R.drawable.chibi15_15);
                    textview.setText("15/18");
                    imageIndex = 14;
                }else if (imageIndex ==14) {
                    image.setImageResource(R.drawable.chibi15_16);
                    textview.setText("16/18");
                    imageIndex = 15;
                }else if (imageIndex ==15) {
                    image.setImageResource(R.drawable.chibi15_17);
                    textview.setText("17/18");
                    imageIndex = 16;
                }else if (imageIndex ==16) {
                    // The last step hides next with INVISIBLE rather than GONE, so the other views
                    // keep their places. Index 17 has no next branch, so it is a dead end either
                    // way.
                    image.setImageResource(R.drawable.chibi15_18);
                    textview.setText("18/18");
                    nextButton.setVisibility(View.INVISIBLE);
                    imageIndex = 17;
                }
                // Without this break the prev chain would also run on the same click and move the
                // index straight back, for example from 1 back to 0.
                break;
            // If prev button is clicked
            case R.id.bprev:
                // Leaving the last step shows next again, the reverse of hiding it in the final
                // next branch.
                if (imageIndex ==17) {
                    image.setImageResource(R.drawable.chibi15_17);
                    textview.setText("17/18");
                    nextButton.setVisibility(View.VISIBLE);
                    imageIndex = 16;
                } else if (imageIndex ==16) {
                    image.setImageResource(R.drawable.chibi15_16);
                    textview.setText("16/18");
                    imageIndex = 15;
                } else if (imageIndex ==15) {
                    image.setImageResource(R.drawable.chibi15_15);
                    textview.setText("15/18");
                    imageIndex = 14;
                }else if (imageIndex ==14) {
                    image.setImageResource(R.drawable.chibi15_14);
                    textview.setText("14/18");
                    imageIndex = 13;
                }else if (imageIndex ==13) {
                    image.setImageResource(R.drawable.chibi15_13);
                    textview.setText("13/18");
                    imageIndex = 12;
                }else if (imageIndex ==12) {
                    image.setImageResource(R.drawable.chibi15_12);
                    textview.setText("12/18");
                    imageIndex = 11;
                }else if (imageIndex ==11) {
                    image.setImageResource(R.drawable.chibi15_11);
                    textview.setText("11/18");
                    imageIndex = 10;
                }else if (imageIndex ==10) {
                    image.setImageResource(R.drawable.chibi15_10);
                    textview.setText("10/18");
                    imageIndex = 9;
                }else if (imageIndex ==9) {
                    image.setImageResource(R.drawable.chibi15_9);
                    textview.setText("9/18");
                    imageIndex = 8;
                }else if (imageIndex ==8) {
                    image.setImageResource(R.drawable.chibi15_8);
                    textview.setText("8/18");
                    imageIndex = 7;
                }else if (imageIndex ==7) {
                    image.setImageResource(R.drawable.chibi15_7);
                    textview.setText("7/18");
                    imageIndex = 6;
                }else if (imageIndex ==6) {
                    image.setImageResource(R.drawable.chibi15_6);
                    textview.setText("6/18");
                    imageIndex = 5;
                }else if (imageIndex ==5) {
                    image.setImageResource(R.drawable.chibi15_5);
                    textview.setText("5/18");
                    imageIndex = 4;
                }else if (imageIndex ==4) {
                    image.setImageResource(R.drawable.chibi15_4);
                    textview.setText("4/18");
                    imageIndex = 3;
                }else if (imageIndex ==3) {
                    image.setImageResource(R.drawable.chibi15_3);
                    textview.setText("3/18");
                    imageIndex = 2;
                }else if (imageIndex ==2) {
                    image.setImageResource(R.drawable.chibi15_2);
                    textview.setText("2/18");
                    imageIndex = 1;
                }else if (imageIndex ==1) {
                    // Returning to index 0 sets the first picture and the 1/18 label in code and
                    // hides prev, so the starting state is rebuilt and prev at 0 matches no
                    // branch.
                    image.setImageResource(R.drawable.chibi15_1);
                    textview.setText("1/18");
                    prevButton.setVisibility(View.INVISIBLE);
                    imageIndex = 0;
                }
                break;
        }
        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
    }
    /**
     * Back either shows the loaded interstitial, whose callbacks then finish the activity, or
     * falls back to the default back handling when no ad is ready or the ad has already been
     * shown.
     */
    @Override
    public void onBackPressed() {
        // If an ad is available, show it.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }else {
            // Otherwise, go back normally
            super.onBackPressed();
        }
    }
}
