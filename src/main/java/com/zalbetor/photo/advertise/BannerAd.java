/*
 * Holds a static banner ad; releasing it destroys the ad and clears the field, and does nothing
 * when no ad is held.
 */
package com.zalbetor.photo.advertise;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class BannerAd {

    private static TTNativeExpressAd mBannerAd;

    public static void releaseBannerAd() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
