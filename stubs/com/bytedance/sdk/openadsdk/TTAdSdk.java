// Stand-in for the ad SDK (an ad service is not rebuilt here): init marks it initialized.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();
    private static boolean initSuccess;

    public static TTAdManager init(Context context, TTAdConfig config) {
        initSuccess = true;
        return adManager;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
