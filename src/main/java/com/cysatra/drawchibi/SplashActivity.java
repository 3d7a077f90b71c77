/*
 * Shows the splash layout for about three seconds on a background thread, then opens MainActivity
 * and closes itself.
 */
package com.cysatra.drawchibi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
     @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        Thread t = new Thread() {

            // Milliseconds slept so far, kept as a field on the thread so the loop can add to it
            // across sleeps.
            int wait = 0;

            @Override
            public void run() {

                        try {
                            super.run();

                            int delay = 100;  //milliseconds
                            // Sleeps in 100 ms slices until 3000 ms have passed, which takes 30
                            // passes.
                            while (wait < 3000) {
                                sleep(delay);
                                wait += delay;
                            }

                        } catch (Exception e) {
                            // An interrupted sleep lands here; the exception is only printed, and
                            // the finally block still runs.
                            System.out.println("EXc=" + e);
                        } finally {

                            // Runs in finally, so MainActivity opens even if the sleep is
                            // interrupted, but not once back has already closed the splash.
                            if (!isFinishing()) {
                                startActivity(new Intent(SplashActivity.this,
                                        MainActivity.class));
                            }
                            // Always closing the splash keeps it off the back stack, so back from
                            // MainActivity does not show it again.
                            finish();
                        }

                    }

                };

        t.start();


    }

}
