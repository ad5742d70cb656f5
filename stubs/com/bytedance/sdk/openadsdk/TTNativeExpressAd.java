// Stand-in for the ad SDK's express ad type (the stand-in never loads one).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTNativeExpressAd {

    void showInteractionExpressAd(Activity activity);

    void destroy();
}
