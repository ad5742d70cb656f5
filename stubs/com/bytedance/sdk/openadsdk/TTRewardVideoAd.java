// Stand-in for the ad SDK's reward video ad type (the stand-in never loads one).
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
