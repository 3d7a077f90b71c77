/*
 * Pairs each menu button id with the activity at the same index and registers a click listener
 * that starts that activity, so BUTTONS and SCREENS work as parallel arrays.
 */
package com.cysatra.drawchibi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu of drawings that SplashActivity opens. Each button opens its drawing's intro screen;
 * drawing 6 has none, so its button opens the step viewer directly.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Every id must exist in activity_main, because its view gets a listener with no null check.
     */
    private static final int[] BUTTONS = {R.id.btChibi1, R.id.btChibi2, R.id.btChibi3,
            R.id.btChibi4, R.id.btChibi6, R.id.btChibi7, R.id.btChibi8, R.id.btChibi9,
            R.id.btChibi10, R.id.btChibi11, R.id.btChibi12, R.id.btChibi13, R.id.btChibi14,
            R.id.btChibi15, R.id.btChibi16, R.id.btChibi17, R.id.btChibi18, R.id.btChibi19};

    /**
     * Must keep the same order as BUTTONS and be at least as long, because the loop indexes both
     * with the same i up to BUTTONS.length.
     */
    private static final Class<?>[] SCREENS = {Chibi1Activity.class, Chibi2Activity.class,
            Chibi3Activity.class, Chibi4Activity.class, Chibi6Activity2.class,
            Chibi7Activity.class, Chibi8Activity.class, Chibi9Activity.class,
            Chibi10Activity.class, Chibi11Activity.class, Chibi12Activity.class,
            Chibi13Activity.class, Chibi14Activity.class, Chibi15Activity.class,
            Chibi16Activity.class, Chibi17Activity.class, Chibi18Activity.class,
            Chibi19Activity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied to a final local so each anonymous listener keeps its own screen rather than
            // reading the changing loop index.
            final Class<?> screen = SCREENS[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }
}
