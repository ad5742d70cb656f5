/*
 * Robolectric test that clicks each legal link on MainActivity and builds a WebViewActivity from
 * the intent that the click started. It then checks the centre title, which of the two link views
 * is visible, that an https URL was loaded, and that the two pages load different URLs.
 */
package com.zalbetor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalbetor.photo.advertise.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh MainActivity is built on each call, so getNextStartedActivity sees only this click's
     * intent. Robolectric records started intents rather than launching them, so the intent is
     * replayed into a new WebViewActivity by hand.
     */
    private WebViewActivity openLink(int linkId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(linkId).performClick();
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String loadedUrl(WebViewActivity page) {
        // Returns the URL the page's WebView was last asked to load, as recorded by Robolectric's
        // WebView shadow.
        return shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl();
    }

    @Test
    public void linksOpenPrivacyPolicyAndUserAgreementPages() {
        WebViewActivity privacy = openLink(R.id.tv_privacy);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.center_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.tv_privacy).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.tv_user_privacy).getVisibility());
        assertTrue(loadedUrl(privacy).startsWith("https://"));

        WebViewActivity agreement = openLink(R.id.tv_user_privacy);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.center_title_tv)).getText().toString());
        assertEquals(View.GONE, agreement.findViewById(R.id.tv_privacy).getVisibility());
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.tv_user_privacy).getVisibility());
        assertTrue(loadedUrl(agreement).startsWith("https://"));
        assertNotEquals(loadedUrl(privacy), loadedUrl(agreement));
    }
}
