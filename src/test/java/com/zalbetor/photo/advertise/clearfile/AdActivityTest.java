/*
 * Tests AdActivity's dialog helpers through its subclass MainActivity. showLoading gives a
 * cancelable dialog, showLoadingC gives a non-cancelable one, hideLoading dismisses either, and
 * each of the three tip methods shows a dialog that closes after TIP_DURATION milliseconds of
 * main-looper time.
 */
package com.zalbetor.photo.advertise.clearfile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.zalbetor.photo.MainActivity;
import com.zalbetor.photo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BiConsumer;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own
     * MainActivity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void loadingDialogsShowUntilHidden() {
        main.showLoading("加载中");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(shadowOf(loading).isCancelable());
        main.hideLoading();
        assertFalse(loading.isShowing());

        main.showLoadingC("加载中");
        Dialog notCancelable = ShadowDialog.getLatestDialog();
        assertTrue(notCancelable.isShowing());
        assertFalse(shadowOf(notCancelable).isCancelable());
        main.hideLoading();
        assertFalse(notCancelable.isShowing());
    }

    @Test
    public void tipsAreDismissedAfterTipDuration() {
        View view = main.findViewById(R.id.tv_privacy);
        for (BiConsumer<View, String> tip : Arrays.<BiConsumer<View, String>>asList(
                main::showSuccessTip, main::showNormalTip, main::showNoIconTip)) {
            tip.accept(view, "完成");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Advancing the paused main looper by exactly TIP_DURATION runs the delayed dismissal;
            // without this idle the dialog would stay showing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdActivity.TIP_DURATION));
            assertFalse(dialog.isShowing());
        }
    }
}
