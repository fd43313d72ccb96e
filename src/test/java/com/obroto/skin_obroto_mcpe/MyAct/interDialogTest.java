/*
 * Robolectric tests of interDialog, the screen between a skin tap and myItemDetail. Setup taps the
 * third skin row of a configured MainActivity to capture the real intent. Each test opens
 * interDialog with that intent and steps the main looper to check when the detail starts and when
 * an interstitial is shown first. Static counters and the static Appodeal state carry over between
 * tests, so setUp resets them each time.
 */
package com.obroto.skin_obroto_mcpe.MyAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.appodeal.ads.Appodeal;
import com.obroto.skin_obroto_mcpe.StubWeb;
import com.obroto.skin_obroto_mcpe.mainApp;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class interDialogTest {
    MainActivity main;
    Intent open;
    ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() throws Exception {
        // clickCount is static and decides which open shows an interstitial, so every test starts
        // it from zero.
        interDialog.clickCount = 0;
        Appodeal.initializedTypes = 0;
        Appodeal.interstitialCallbacks = null;
        main = Robolectric.buildActivity(MainActivity.class, StubWeb.configuredMainIntent()).setup().get();
        main.skinListView.getAdapter().getView(2, null, main.skinListView).performClick();
        open = shadowOf(main).getNextStartedActivity();
    }

    /** Opens interDialog as the tap does and runs it to just before its 1.5 s task. */
    interDialog openDialog() {
        interDialog dialog = Robolectric.buildActivity(interDialog.class, open).setup().get();
        // 1400 ms is still short of the 1.5 s delay, so no activity may have started yet.
        looper.idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(dialog).peekNextStartedActivity());
        return dialog;
    }

    /** Runs the main looper's tasks one by one until the ad is shown; the detail waits for its close. */
    void showAd(interDialog dialog, BooleanSupplier shown) {
        // The loop runs one task at a time and stops as soon as shown holds, after at most 1000
        // tasks. The assert below can then check that the detail has not started while the ad is
        // on screen.
        for (int i = 0; i < 1000 && !shown.getAsBoolean(); i++) {
            looper.runOneTask();
        }
        assertTrue(shown.getAsBoolean());
        assertNull(shadowOf(dialog).peekNextStartedActivity());
        // Draining the looper lets the ad close. After that, the detail has started and clickCount
        // is back at 0.
        looper.idle();
        assertOpensDetail(dialog);
        assertEquals(0, interDialog.clickCount);
    }

    void assertOpensDetail(interDialog dialog) {
        Intent detail = shadowOf(dialog).getNextStartedActivity();
        assertEquals(myItemDetail.class.getName(), detail.getComponent().getClassName());
        for (String key : new String[] {"Thumbnail", "Title", "Url"}) {
            assertEquals(open.getStringExtra(key), detail.getStringExtra(key));
        }
        assertEquals(2, detail.getIntExtra("myID", -1));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void everyThirdOpenShowsAdMobInterstitialBeforeDetail() {
        // Opens 1 and 2 go straight to the detail once the delay passes, raising clickCount to 1
        // and then 2. The third open is the one that shows the interstitial.
        for (int i = 1; i <= 2; i++) {
            interDialog dialog = openDialog();
            looper.idleFor(Duration.ofMillis(200));
            assertOpensDetail(dialog);
            assertEquals(i, interDialog.clickCount);
        }
        assertTrue(mainApp.interstitialAd.isLoaded());

        showAd(openDialog(), () -> !mainApp.interstitialAd.isLoaded());
        // After the ad has shown, the interstitial reports loaded again, ready for the next third
        // open.
        assertTrue(mainApp.interstitialAd.isLoaded());
    }

    @Test
    public void withAdMobOffAppodealInterstitialShowsBeforeDetail() {
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("admobOnState", false).commit();
        Appodeal.initialize(StubWeb.splash(), "YOUR_APPODEAL_APP_KEY", Appodeal.INTERSTITIAL | Appodeal.BANNER);
        // Starting the count at 2 makes the next open the third, the one that shows an ad.
        interDialog.clickCount = 2;
        showAd(openDialog(), () -> Appodeal.interstitialCallbacks != null);
    }
}
