/*
 * Shows a web page inside the app, choosing the page and its title from the launching intent. A
 * model_type of 1 or 2 loads a fixed page with a fixed center title, and any other value reads
 * "title" and "url" extras. init wires the views, loads the page and then applies the WebView
 * settings, and onDestroy clears what the WebView kept. startWebViewActivity is the launcher, and
 * it sets only model_type.
 */
package com.zalbetor.photo.advertise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbetor.photo.AppManager;
import com.zalbetor.photo.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WebViewActivity extends AppCompatActivity {

    private static final String MODEL_TYPE = "model_type";
    private TextView centerTitleTv;
    private TextView tvPrivacy;
    private TextView tvUserPrivacy;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        this.init();
        AppManager.getAppManager().addActivity(this);
    }

    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.webview_topbar);
        centerTitleTv = findViewById(R.id.center_title_tv);
        tvPrivacy = findViewById(R.id.tv_privacy);
        tvUserPrivacy = findViewById(R.id.tv_user_privacy);
        // A missing extra defaults to 1, so the first fixed page is shown.
        int modelType = getIntent().getIntExtra(MODEL_TYPE, 1);
        if (modelType == 1) {
            centerTitleTv.setText("隐私政策");
            tvUserPrivacy.setVisibility(View.GONE);
        } else if (modelType == 2) {
            centerTitleTv.setText("用户协议");
            tvPrivacy.setVisibility(View.GONE);
            tvUserPrivacy.setVisibility(View.VISIBLE);
        } else {
            String title = getIntent().getStringExtra("title");
            // Titles longer than 12 characters are cut to their first 10 on the top bar. For
            // example, a 15-character title shows 10 characters, while an 11- or 12-character
            // title shows whole.
            if (!TextUtils.isEmpty(title) && title.length() > 12) {
                topbar.setTitle(title.substring(0, 10)).setTextColor(getColor(R.color.white));
            } else {
                topbar.setTitle(title).setTextColor(getColor(R.color.white));
            }
            // The top bar's back button records an ad click count and may show an interaction ad
            // before finishing. The left_back_iv button below only finishes.
            topbar.addLeftBackImageButton().setOnClickListener((v) -> {
                AdInfoUtils.saveClickCount(getApplicationContext());//点击buing_ad次数增加
                AdInfoUtils.isLoadInteractionAd(this);
                finish();
            });
            // The center text gets the full, uncut title, unlike the top bar.
            centerTitleTv.setText(getIntent().getStringExtra("title"));
        }
        webView = findViewById(R.id.wv_webview);
        if (modelType == 1) {
            webView.loadUrl("https://app.yinxiang.com/fx/9563909a-245a-4a6a-827d-2ce239a7dd07");
        } else if (modelType == 2) {
            webView.loadUrl("https://app.yinxiang.com/fx/a523d45d-e9a2-42a2-8698-175a52e84a0d");
        } else {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
        WebSettings webSettings = webView.getSettings();
        // JavaScript stays off and every load skips the cache, and zoom works by gesture with the
        // built-in controls hidden.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            // Loading the link here and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        findViewById(R.id.left_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cache, back history and saved form data are cleared once the activity is destroyed, so
        // nothing viewed stays in the WebView.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Only model_type is put in the intent, so types other than 1 and 2 started this way find no
     * title or url extras. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void startWebViewActivity(Context context, int modelType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(MODEL_TYPE, modelType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
