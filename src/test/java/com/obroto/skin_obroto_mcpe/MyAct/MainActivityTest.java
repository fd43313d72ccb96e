/*
 * Robolectric tests of MainActivity, each started from the intent that ConfigTask produces after
 * fetching the config from StubWeb's local server, so the default preferences hold the served
 * config. They check the contents of the skin and app lists, where a tap on each kind of row
 * leads, and which banner the admobOnState preference selects. Tests that change a preference do
 * so before building a fresh activity with main().
 */
package com.obroto.skin_obroto_mcpe.MyAct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.obroto.skin_obroto_mcpe.R;
import com.obroto.skin_obroto_mcpe.StubWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Intent start;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // configuredMainIntent runs ConfigTask against the local server, which also writes the
        // config into the default preferences that prefs reads below.
        start = StubWeb.configuredMainIntent();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, start).setup().get();
    }

    /**
     * Binds a fresh row without a recycled view, then waits until its thumbnail has loaded. A
     * title check or click therefore sees a fully bound row, and each call also proves the
     * thumbnail URL was fetched.
     */
    View row(ListView list, int position) throws Exception {
        final View row = list.getAdapter().getView(position, null, list);
        StubWeb.waitFor(() -> ((ImageView) row.findViewById(R.id.rowThumb)).getDrawable() != null);
        return row;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.rowTitle)).getText().toString();
    }

    @Test
    public void listsShowSkinsAndAppsWithThumbnails() throws Exception {
        MainActivity main = main();
        // The served config gives three skins in their listed order and two apps. The app list is
        // visible because isAppsListOn was stored as true.
        assertEquals(3, main.skinListView.getAdapter().getCount());
        assertEquals("Blue Knight", title(row(main.skinListView, 0)));
        assertEquals("Green Ranger", title(row(main.skinListView, 1)));
        assertEquals("Red Miner", title(row(main.skinListView, 2)));
        assertEquals(View.VISIBLE, main.appListView.getVisibility());
        assertEquals(2, main.appListView.getAdapter().getCount());
        assertEquals("Seeds App", title(row(main.appListView, 1)));
    }

    @Test
    public void appsListGoneWhenOffOrEmptyAndBadSkinIsSkipped() {
        // commit writes synchronously, unlike apply, so the activity built on the next line
        // already sees the changed value.
        prefs.edit().putBoolean("isAppsListOn", false).commit();
        assertEquals(View.GONE, main().appListView.getVisibility());

        // Second case: with the switch on, an empty app array still hides the list. The only skin
        // entry lacks its files key, so it is skipped and the skin list is empty.
        prefs.edit().putBoolean("isAppsListOn", true).putString("myAppsList", "[]")
                .putString("mySkinData", "[{\"name\": \"No File\", \"thumbnail\": \"x\"}]").commit();
        MainActivity main = main();
        assertEquals(View.GONE, main.appListView.getVisibility());
        assertEquals(0, main.skinListView.getAdapter().getCount());
    }

    @Test
    public void tapOnSkinOpensInterDialogAndTapOnAppOpensItsLink() throws Exception {
        MainActivity main = main();
        row(main.skinListView, 1).performClick();
        // getNextStartedActivity removes the intent it returns, so the later app tap is checked
        // against only its own intent.
        Intent dialog = shadowOf(main).getNextStartedActivity();
        assertEquals(interDialog.class.getName(), dialog.getComponent().getClassName());
        Bundle extras = dialog.getExtras();
        assertEquals(1, extras.getInt("myID"));
        assertEquals("https://skins.stub/thumbs/green.png", extras.getString("Thumbnail"));
        assertEquals("Green Ranger", extras.getString("Title"));
        assertEquals("https://skins.stub/skins/green.png", extras.getString("Url"));

        row(main.appListView, 0).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://skins.stub/apps/maps", link.getDataString());
    }

    @Test
    public void bannerIsAdMobWhenOnElseAppodeal() throws Exception {
        MainActivity admob = main();
        // adView joins bannerLayout only when BannerAdListener.onAdLoaded runs, which happens
        // later than setup, so the test waits for it.
        StubWeb.waitFor(() -> admob.adView.getParent() == admob.bannerLayout);
        assertEquals(View.VISIBLE, admob.bannerLayout.getVisibility());

        prefs.edit().putBoolean("admobOnState", false).commit();
        // Appodeal reports BANNER_VIEW as loaded only once BANNER has been initialized, so the
        // banner type must be registered before the activity is built.
        Appodeal.initialize(StubWeb.splash(), "YOUR_APPODEAL_APP_KEY",
                Appodeal.INTERSTITIAL | Appodeal.NATIVE | Appodeal.BANNER | Appodeal.REWARDED_VIDEO);
        MainActivity appodeal = main();
        // A null adView shows that no AdMob banner was created when admobOnState is false.
        assertNull(appodeal.adView);
        assertEquals(View.VISIBLE, appodeal.findViewById(R.id.appodealbanner).getVisibility());
    }
}
