/*
 * Holds a static full-screen video ad; releasing it only drops the reference and calls no destroy.
 */
package com.zalbetor.photo.advertise;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAd {

    private static TTFullScreenVideoAd mFullScreenVideoAd;

    public static void releaseFullScreenAd() {
        mFullScreenVideoAd = null;
    }
}
