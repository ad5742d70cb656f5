/*
 * Splash screen that waits for the ad SDK to finish initializing, then loads a splash ad into
 * mSplashContainer. If the SDK never comes up, it opens MainActivity instead. onCreate schedules
 * the first check, and mHandler retries with a shrinking delay, using countDown as the shared
 * retry budget. On first launch it also stores the privacy-policy flag and sets up networking.
 */
package com.zalbetor.photo.advertise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbetor.photo.App;
import com.zalbetor.photo.AppManager;
import com.zalbetor.photo.MainActivity;
import com.zalbetor.photo.R;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class WelcomeActivity extends AppCompatActivity {

    private static final int REQ_ADVERTISE = 256;
    private static final int CLOSE_ADVERTISE = 512;
    //开屏广告加载后展示的view
    private FrameLayout mSplashContainer;
    /**
     * This is the retry budget, and it also gives the seconds for each retry delay.
     */
    private int countDown = 3;

    /**
     * Starting from 3, onCreate waits 3 s and leaves 2. Each failed check re-initializes the SDK
     * and waits 2 s, then 1 s. The check that finds 0 opens MainActivity, so about 6 s pass at
     * most before giving up.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQ_ADVERTISE:
                    if (TTAdSdk.isInitSuccess()) {
                        // Pending retries are dropped so that only one splash-ad load starts.
                        mHandler.removeCallbacksAndMessages(null);
                        SplashAd.loadingSplashAdvertise(WelcomeActivity.this, mSplashContainer);
                    } else {
                        if (countDown > 0) {
                            //广告SDK没有初始化成功，重新初始化一次
                            TTAdManagerHolder.init(getApplicationContext());
                            mHandler.sendEmptyMessageDelayed(REQ_ADVERTISE, countDown * 1000);
                            countDown--;
                        } else {
                            mHandler.removeCallbacksAndMessages(null);
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mSplashContainer = findViewById(R.id.splash_container);
        // The flag is false only until it is first stored, so initOkGo runs here once, on that
        // first launch.
        if (!PrefManager.getPrefBoolean(getApplicationContext(), "privacy_policy_agree", false)) {
            PrefManager.setPrefBoolean(getApplicationContext(), "privacy_policy_agree", true);
            //OkGo初始化
            ((App) getApplication()).initOkGo();
        }
        if (countDown > 0) {
            mHandler.sendEmptyMessageDelayed(REQ_ADVERTISE, 3000);
            countDown--;
        }
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending ad requests, then releases shared ad instances when the splash screen is
        // destroyed, before super.onDestroy.
        mHandler.removeCallbacksAndMessages(null);
        InteractionAd.releaseInteractionAd();
        RewardAd.releaseRewardAd();
        FullScreenAd.releaseFullScreenAd();
        BannerAd.releaseBannerAd();
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

}
