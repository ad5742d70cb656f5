/*
 * Holds a static reward video ad; releasing it only nulls the reference.
 */
package com.zalbetor.photo.advertise;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAd {

    private static TTRewardVideoAd mRewardVideoAd;

    public static void releaseRewardAd() {
        mRewardVideoAd = null;
    }
}
