/*
 * Main screen that wires its two text links to WebViewActivity, passing 1 for the privacy link and
 * 2 for the user agreement link.
 */
package com.zalbetor.photo;

import android.os.Bundle;

import com.zalbetor.photo.advertise.WebViewActivity;
import com.zalbetor.photo.advertise.clearfile.AdActivity;

public class MainActivity extends AdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the lookups below, or they would find no views to
        // attach listeners to.
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_privacy).setOnClickListener(v -> WebViewActivity.startWebViewActivity(this, 1));
        findViewById(R.id.tv_user_privacy).setOnClickListener(v -> WebViewActivity.startWebViewActivity(this, 2));
    }
}
