/*
 * Requests an interstitial express ad for an activity and shows the first ad the loader returns.
 * That ad is kept in a static field, so the next successful load or an explicit release destroys
 * it. Load errors are ignored, and a null or empty result leaves any current ad in place.
 */
package com.zalbetor.photo.advertise;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class InteractionAd {

    private static TTNativeExpressAd mTTAd;

    public static void loadInteractionAd(Activity activity) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(TTAdManagerHolder.INTERACTION_CODE_ID).build();
        TTAdManagerHolder.get().createAdNative(activity).loadInteractionExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            return;
                        }
                        // The earlier ad is destroyed before the field is overwritten, so at most
                        // one loaded ad is held and none is left undestroyed.
                        releaseInteractionAd();
                        mTTAd = ads.get(0);
                        mTTAd.showInteractionExpressAd(activity);
                    }
                });
    }

    public static void releaseInteractionAd() {
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }
}
