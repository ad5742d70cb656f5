/*
 * Builds WebViewActivity with model type 3 and a title and URL in the intent. Checks the top-bar
 * and centre titles, the loaded URL, how long titles are shortened, the click counter shared with
 * AdInfoUtils, both back controls, the WebView cleanup on destroy, and the default page when the
 * intent has no model type.
 */
package com.zalbetor.photo.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zalbetor.photo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static ActivityController<WebViewActivity> titledPage(String title) {
        // With model type 3 the page is expected to show the given title and load the given URL;
        // setup() runs create, start and resume, so the views exist before the asserts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("model_type", 3).putExtra("title", title).putExtra("url", "https://example.com/page");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    private static String topBarTitle(WebViewActivity page) {
        return String.valueOf(((QMUITopBarLayout) page.findViewById(R.id.webview_topbar)).getTopBar().getTitle());
    }

    private static void clickTopBarBack(WebViewActivity page) {
        page.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
    }

    /**
     * Reads the raw count under the same key that AdInfoUtils increments.
     */
    private static int clickCount() {
        return PrefManager.getPrefInt(RuntimeEnvironment.getApplication(), "ad_click_count", 0);
    }

    @Test
    public void titledPageShowsTitleAndUrlAndTopBarBackCountsClickAndCloses() {
        WebViewActivity page = titledPage("关于我们").get();
        assertEquals("关于我们", topBarTitle(page));
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.center_title_tv)).getText().toString());
        assertEquals("https://example.com/page", shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl());

        clickTopBarBack(page);
        // Robolectric gives each test a fresh application and fresh preferences, so one top-bar
        // back click leaves the count at exactly 1 before the page finishes.
        assertEquals(1, clickCount());
        assertTrue(page.isFinishing());
    }

    @Test
    public void topBarTitleIsCutToTenCharactersOnlyWhenLongerThanTwelve() {
        // A 13-character title is cut to its first 10 characters, a title of exactly 12 stays
        // whole and an empty title stays empty, so the cut applies only above 12.
        assertEquals("一二三四五六七八九十", topBarTitle(titledPage("一二三四五六七八九十甲乙丙").get()));
        assertEquals("一二三四五六七八九十甲乙", topBarTitle(titledPage("一二三四五六七八九十甲乙").get()));
        assertEquals("", topBarTitle(titledPage("").get()));
    }

    @Test
    public void everyThirdTopBarBackClickStartsTheCountAgain() {
        for (int click = 1; click <= 2; click++) {
            clickTopBarBack(titledPage("关于我们").get());
            assertEquals(click, clickCount());
        }
        // The third click takes the count to three, so AdInfoUtils resets it to 0 and requests an
        // interstitial ad.
        clickTopBarBack(titledPage("关于我们").get());
        assertEquals(0, clickCount());
    }

    @Test
    public void leftBackOnlyClosesAndClosingClearsTheWebView() {
        ActivityController<WebViewActivity> controller = titledPage("关于我们");
        WebViewActivity page = controller.get();
        // The left_back_iv arrow finishes the page without counting a click, unlike the top-bar
        // back.
        page.findViewById(R.id.left_back_iv).performClick();
        assertTrue(page.isFinishing());
        assertEquals(0, clickCount());

        ShadowWebView webView = shadowOf((WebView) page.findViewById(R.id.wv_webview));
        assertFalse(webView.wasClearCacheCalled());
        // The cache, history and form data are expected to be cleared only once the activity is
        // destroyed, not when it begins finishing.
        controller.pause().stop().destroy();
        assertTrue(webView.wasClearCacheCalled());
        assertTrue(webView.wasClearHistoryCalled());
        assertTrue(webView.wasClearFormDataCalled());
    }

    @Test
    public void launchWithoutModelTypeShowsPrivacyPolicy() {
        // With no intent extras the model type falls back to the privacy policy page.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.center_title_tv)).getText().toString());
    }
}
