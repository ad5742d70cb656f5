// Stand-in for the ad SDK's full-screen video ad type (the stand-in never loads one).
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}
