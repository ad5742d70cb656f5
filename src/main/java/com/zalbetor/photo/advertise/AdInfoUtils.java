/*
 * Counts clicks in shared preferences. When isLoadInteractionAd finds the stored count at three or
 * more, it resets the count and requests an interstitial ad.
 */
package com.zalbetor.photo.advertise;

import android.app.Activity;
import android.content.Context;

public class AdInfoUtils {

    private static final String CLICK_COUNT = "ad_click_count";
    // 每点击几次加载一次插屏广告
    private static final int CLICKS_PER_INTERACTION_AD = 3;

    public static void saveClickCount(Context context) {
        PrefManager.setPrefInt(context, CLICK_COUNT, PrefManager.getPrefInt(context, CLICK_COUNT, 0) + 1);
    }

    public static boolean isLoadInteractionAd(Activity activity) {
        if (PrefManager.getPrefInt(activity, CLICK_COUNT, 0) < CLICKS_PER_INTERACTION_AD) {
            return false;
        }
        // The count is reset before the load is requested, so it restarts even when no ad arrives.
        PrefManager.setPrefInt(activity, CLICK_COUNT, 0);
        InteractionAd.loadInteractionAd(activity);
        return true;
    }
}
