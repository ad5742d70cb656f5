/*
 * Launches the launcher activity three times under an application that tallies initOkGo calls. The
 * first launch is expected to store the privacy-agreement flag, initialize OkGo once, report the
 * ad SDK as initialized only between 2.5 s and 3 s, and then open MainActivity and finish. The
 * second launch reuses that state without initializing OkGo again. The third launch is left with
 * back and must start nothing.
 */
package com.zalbetor.photo.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalbetor.photo.App;
import com.zalbetor.photo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = WelcomeActivityTest.CountingApp.class)
public class WelcomeActivityTest {

    public static class CountingApp extends App {
        int okGoInits;

        @Override
        public void initOkGo() {
            okGoInits++;
            super.initOkGo();
        }
    }

    @Test
    public void launchInitializesAdSdkThenOpensMainScreen() {
        CountingApp app = (CountingApp) RuntimeEnvironment.getApplication();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launch intent must resolve to WelcomeActivity, so the first run starts
        // from the real entry point.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<WelcomeActivity> first = Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        assertTrue(PrefManager.getPrefBoolean(app, "privacy_policy_agree", false));
        assertEquals(1, app.okGoInits);

        // The main looper is paused, so delayed work runs only as the test advances the clock: at
        // 2.5 s the SDK is not yet initialized, and by 3 s it is, with no activity started yet.
        looper.idleFor(Duration.ofMillis(2500));
        assertFalse(TTAdSdk.isInitSuccess());
        looper.idleFor(Duration.ofMillis(500));
        assertTrue(TTAdSdk.isInitSuccess());
        assertNull(shadowOf(first.get()).getNextStartedActivity());

        // The retry 2 s later finds the SDK ready; the stand-in has no splash ad, so main opens.
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(),
                shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.get().isFinishing());
        first.destroy();

        ActivityController<WelcomeActivity> second = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The count is still 1, so a later launch skips initOkGo; with the SDK already
        // initialized, MainActivity opens within 3 s.
        assertEquals(1, app.okGoInits);
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(),
                shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.get().isFinishing());
        second.destroy();

        // Leaving with back before the first request fires opens nothing later.
        ActivityController<WelcomeActivity> third = Robolectric.buildActivity(WelcomeActivity.class).setup();
        third.get().getOnBackPressedDispatcher().onBackPressed();
        third.pause().stop().destroy();
        // Idling 6 s runs every delayed task that is still pending, and none of them may start an
        // activity for the destroyed page.
        looper.idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(third.get()).getNextStartedActivity());
    }
}
