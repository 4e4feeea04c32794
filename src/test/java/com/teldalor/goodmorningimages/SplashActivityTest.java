/*
 * Checks what SplashActivity does with the database tree that AppRunner serves. With readable
 * settings it copies the ADS values into Setting and opens MainActivity; when addApp is YES it
 * closes the app; when the database cannot be read it stays put. splash builds each served tree,
 * and the server is stopped after each test.
 */
package com.teldalor.goodmorningimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private SplashActivity splash(String addApp) throws Exception {
        // The keys differ from the Setting names they fill, e.g. inter_reward fills
        // inter_or_reward and mopub_banner fills MopubBanner; AdmobInter is left out, so it stays
        // null.
        server = AppRunner.serve(("{\"ADS\": {\"AdmobNative\": \"native-id\", \"adNetwork\": \"admob\", "
                + "\"inter_reward\": \"reward\", \"addApp\": \"" + addApp + "\", \"appKey\": \"key\", "
                + "\"mopub_banner\": \"banner\", \"init_ads\": \"init\", \"favoritAds\": \"fav\", \"show_every\": 4}}").getBytes());
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void readsTheSettingsAndOpensMainActivity() throws Exception {
        SplashActivity splash = splash("NO");
        // Waits up to five seconds for a started activity rather than for the splash to finish.
        AppRunner.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("native-id", Setting.AdmobNative);
        assertEquals("reward", Setting.inter_or_reward);
        assertEquals("key", Setting.AppKey);
        assertEquals("banner", Setting.MopubBanner);
        assertEquals("fav", Setting.favoritAds);
        assertNull(Setting.AdmobInter);
        assertEquals(4, Setting.show_every);
    }

    @Test
    public void addAppYesClosesTheAppWhenAppLovinReports() throws Exception {
        SplashActivity splash = splash("YES");
        // The AppLovin init reply is posted to the main looper, which idleUntil drains.
        AppRunner.idleUntil(splash::isFinishing);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreadableDatabaseLeavesTheSplashUp() throws Exception {
        // The test expects nothing to answer at this address, so the read fails; five seconds
        // later the splash is still up and has started nothing.
        Setting.url = "http://127.0.0.1:1";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.idleUntil(() -> false);

        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
