/*
 * Loads a splash ad for the splash slot id and places its view in the caller's container. The four
 * handled outcomes, a load error, a load timeout, a skip and the end of the ad's countdown, all go
 * to goToMainActivity. That method starts MainActivity and finishes the calling activity.
 */
package com.zalbetor.photo.advertise;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zalbetor.photo.MainActivity;

public class SplashAd {

    /**
     * Shows a splash ad in the container; MainActivity opens when it ends, is skipped, times out
     * or fails to load.
     */
    public static void loadingSplashAdvertise(Activity activity, FrameLayout container) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(TTAdManagerHolder.SPLASH_CODE_ID).build();
        TTAdManagerHolder.get().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                goToMainActivity(activity);
            }

            @Override
            public void onTimeout() {
                goToMainActivity(activity);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Any earlier view is cleared first, so the new splash view does not stack on top
                // of an old one.
                container.removeAllViews();
                container.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        goToMainActivity(activity);
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity(activity);
                    }
                });
            }
        });
    }

    private static void goToMainActivity(Activity activity) {
        // Finishing the caller keeps it off the back stack, so pressing back in MainActivity does
        // not return to the splash screen.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
