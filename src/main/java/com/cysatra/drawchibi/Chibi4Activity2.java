/*
 * Pages a zoomable picture through PICTURES as the two buttons are clicked, with imageIndex as the
 * one position that onClick reads and writes. One ad request is shared by the banner and the
 * interstitial. If the interstitial has loaded, the first back press shows it, and its dismissal
 * or failure to show closes the screen; otherwise back behaves as usual.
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
 * Step-by-step viewer for the chibi4 drawing. It pages through 16 images, chibi4_1 to chibi4_16,
 * with next and previous buttons, and shows a banner and an interstitial ad.
 */
public class Chibi4Activity2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Order matters: index i holds step i+1, and the array's length sets both the upper bound in
     * onClick and the total in the label.
     */
    private static final int[] PICTURES = {R.drawable.chibi4_1, R.drawable.chibi4_2,
            R.drawable.chibi4_3, R.drawable.chibi4_4, R.drawable.chibi4_5, R.drawable.chibi4_6,
            R.drawable.chibi4_7, R.drawable.chibi4_8, R.drawable.chibi4_9, R.drawable.chibi4_10,
            R.drawable.chibi4_11, R.drawable.chibi4_12, R.drawable.chibi4_13, R.drawable.chibi4_14,
            R.drawable.chibi4_15, R.drawable.chibi4_16};

    private AdView mAdView;
    /**
     * Null until a load succeeds, and set back to null on a failed load or once the ad has shown,
     * so onBackPressed shows it at most once.
     */
    private InterstitialAd mInterstitialAd;
    private TextView textview;
    private Button nextButton, prevButton;
    private ImageView image;
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_chibi4);

        //Banner
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // GONE, unlike INVISIBLE, also gives the banner's space back to the rest of the
                // layout.
                mAdView.setVisibility(View.GONE);
            }
        });

        //Intersticial full screen
        InterstitialAd.load(this, getResources().getString(R.string.intersticial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The callback is attached as soon as the ad arrives, before any show, so every
                // outcome of a later show is handled.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissing the ad ends the screen, completing the back press that showed
                        // it; a failed show below does the same.
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared on show so a further back press takes the default path instead
                        // of showing the ad again.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        //Mantiene la pantalla encendida
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        textview = findViewById(R.id.textview);
        image = findViewById(R.id.idImageViewPic);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);
        // The activity handles both buttons itself; onClick tells them apart by view id.
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);

        //Poder hacer zoom a las imagenes
        mAttacher = new PhotoViewAttacher(image);
    }

    /**
     * Moves one step forward or back. Index i shows PICTURES[i] with the label "(i+1)/16"; extra
     * clicks at either end change nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bnext:
                // The bounds keep imageIndex in 0..15; at 15 a next click changes nothing, yet the
                // steps below still run and redraw step 16.
                if (imageIndex < PICTURES.length - 1) {
                    imageIndex++;
                }
                break;
            case R.id.bprev:
                if (imageIndex > 0) {
                    imageIndex--;
                }
                break;
        }
        image.setImageResource(PICTURES[imageIndex]);
        // Refits the zoom to the new step; the attacher keeps the old picture's matrix otherwise.
        mAttacher.update();
        // For index 4 this shows "5/16".
        textview.setText((imageIndex + 1) + "/" + PICTURES.length);
        // INVISIBLE rather than GONE keeps each button's space, so the layout does not shift; at
        // index 0 only prev is hidden, and at 15 only next.
        prevButton.setVisibility(imageIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(imageIndex == PICTURES.length - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            // Back does not close the screen here; the ad's callbacks call finish once it is
            // dismissed or fails to show.
            mInterstitialAd.show(Chibi4Activity2.this);
        } else {
            super.onBackPressed();
        }
    }

    /** Current step, counted from 0, so 0 is chibi4_1. */
    int imageIndex = 0;

}
