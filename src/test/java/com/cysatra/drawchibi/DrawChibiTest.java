/*
 * Robolectric tests that drive the screens in memory. The launcher resolves to the splash, which
 * opens the menu after its wait. Each menu button opens its drawing, each intro screen hides a
 * failed banner and starts its steps, and each step viewer walks every step both ways. Drawings
 * are reached by number through VIEWERS, with classes and resource ids looked up by name, and
 * started reports what a screen launched.
 */
package com.cysatra.drawchibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawChibiTest {

    /** Drawing number and its count of steps, for every step viewer. */
    private static final int[][] VIEWERS = {{1, 16}, {2, 17}, {3, 15}, {4, 16}, {6, 16}, {7, 17},
            {8, 19}, {9, 18}, {10, 17}, {11, 16}, {12, 18}, {13, 17}, {14, 17}, {15, 18},
            {16, 16}, {17, 18}, {18, 18}, {19, 18}};

    /**
     * Finds an activity class from its simple name so the loops can reach every drawing's screens;
     * a missing or non-activity class throws and fails the test.
     */
    private static Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        return Class.forName("com.cysatra.drawchibi." + name).asSubclass(Activity.class);
    }

    private static int id(Activity activity, String name, String type) {
        // getIdentifier returns 0 when no resource has that name and type, so the assertion
        // message names the missing one.
        int id = activity.getResources().getIdentifier(name, type, activity.getPackageName());
        assertTrue(name, id != 0);
        return id;
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The short class name is relative to the package, such as ".MainActivity"; null means
        // nothing was started.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void launcherSplashOpensMenuAfterItsWait() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);
        long start = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNull(started(splash));
        // Sleeps in real time and runs due main-looper tasks every 100 ms, giving up after 10
        // seconds so a splash that never finishes fails below instead of hanging.
        while (!splash.isFinishing() && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The splash must hold for at least 3 seconds of wall-clock time before it hands over.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertTrue(splash.isFinishing());
        assertEquals(".MainActivity", started(splash));
    }

    @Test
    public void menuButtonsOpenTheirDrawings() throws Exception {
        for (int[] viewer : VIEWERS) {
            int n = viewer[0];
            // A fresh menu for each drawing, so started sees only this click's launch.
            Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
            menu.findViewById(id(menu, "btChibi" + n, "id")).performClick();
            assertEquals(n == 6 ? ".Chibi6Activity2" : ".Chibi" + n + "Activity", started(menu));
        }
    }

    @Test
    public void introScreensHideFailedBannerAndStartTheirSteps() throws Exception {
        for (int[] viewer : VIEWERS) {
            int n = viewer[0];
            if (n == 6) {
                continue;
            }
            Activity intro = Robolectric.buildActivity(screen("Chibi" + n + "Activity")).setup().get();
            assertEquals(View.GONE, intro.findViewById(id(intro, "adView", "id")).getVisibility());
            // Start buttons are named btChibi<n>empezar; a click must launch the viewer and finish
            // the intro.
            intro.findViewById(id(intro, "btChibi" + n + "empezar", "id")).performClick();
            assertEquals(".Chibi" + n + "Activity2", started(intro));
            assertTrue(intro.isFinishing());
        }
    }

    @Test
    public void stepViewersWalkEveryStepBothWays() throws Exception {
        for (int[] viewer : VIEWERS) {
            int n = viewer[0], total = viewer[1];
            Activity steps = Robolectric.buildActivity(screen("Chibi" + n + "Activity2")).setup().get();
            // Runs the posted ad callbacks first, so the interstitial load has failed and the back
            // press at the end takes the default path.
            shadowOf(Looper.getMainLooper()).idle();
            View next = steps.findViewById(R.id.bnext), prev = steps.findViewById(R.id.bprev);
            assertStep(steps, n, 1, total);
            prev.performClick();
            assertStep(steps, n, 1, total);
            // For chibi4, with a total of 16, fifteen next clicks move the label from 2/16 to
            // 16/16, and the extra click after the loop leaves it there.
            for (int i = 2; i <= total; i++) {
                next.performClick();
                assertStep(steps, n, i, total);
            }
            next.performClick();
            assertStep(steps, n, total, total);
            for (int i = total - 1; i >= 1; i--) {
                prev.performClick();
                assertStep(steps, n, i, total);
            }
            steps.onBackPressed();
            assertTrue(steps.isFinishing());
        }
    }

    /**
     * Checks the picture by the resource it was created from, the step/total label, and that prev
     * is hidden only at step 1 and next only at the last; where names drawing and step in
     * failures.
     */
    private static void assertStep(Activity steps, int n, int step, int total) {
        String where = "chibi" + n + " step " + step;
        ImageView image = steps.findViewById(R.id.idImageViewPic);
        assertEquals(where, id(steps, "chibi" + n + "_" + step, "drawable"),
                shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(where, step + "/" + total,
                ((TextView) steps.findViewById(R.id.textview)).getText().toString());
        assertEquals(where, step == 1 ? View.INVISIBLE : View.VISIBLE,
                steps.findViewById(R.id.bprev).getVisibility());
        assertEquals(where, step == total ? View.INVISIBLE : View.VISIBLE,
                steps.findViewById(R.id.bnext).getVisibility());
    }
}
