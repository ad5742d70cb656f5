package com.zalbetor.photo.advertise;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    // The ids that the ad platform gives this app and its ad slots.
    static final String APP_ID = "photo_app";
    static final String SPLASH_CODE_ID = "photo_splash";
    static final String INTERACTION_CODE_ID = "photo_interaction";

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // The config carries only APP_ID; each slot's code id goes into its own AdSlot instead.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(APP_ID).build());
    }
}
