/*
 * Robolectric tests of SplashActivity. They cover its launch and integrity check, downloadConfig's
 * result against StubWeb's local server, and how ConfigTask turns a config body into stored
 * preferences and a next activity. Because a full setup stops in onCreate's integrity check, most
 * tests use a splash that was built but not created. They call downloadConfig or
 * ConfigTask.onPostExecute on it directly.
 */
package com.obroto.skin_obroto_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.skins.core.net.HttpResult;

import com.microsoft.appcenter.AppCenter;
import com.obroto.skin_obroto_mcpe.MyAct.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    String config;

    @Before
    public void setUp() throws Exception {
        StubWeb.start();
        // This is the raw text of the file the server serves for the config request. It is the
        // expected download body and the base that later cases edit by string replacement.
        config = new String(Files.readAllBytes(new File(StubWeb.ROOT, "config.json").toPath()), "UTF-8");
    }

    @Test
    public void startShowsSplashThenIntegrityCheckRefuses() {
        AppCenter.setNetworkRequestsAllowed(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // setup throws from onCreate, but the two asserts after it show that the particle view was
        // already set and the analytics SDK already configured by then.
        assertThrows(RuntimeException.class, splash::setup);
        assertNotNull(splash.get().particleView);
        assertTrue(AppCenter.isConfigured());
    }

    @Test
    public void downloadConfigGivesServedBodyOr400WhenServerIsDown() throws Exception {
        SplashActivity splash = StubWeb.splash();
        HttpResult result = splash.downloadConfig();
        assertEquals(200, result.code);
        assertEquals(config, result.body);

        // Once the server is stopped the request fails. downloadConfig then returns code 400 with
        // a null body instead of throwing.
        StubWeb.stop();
        result = splash.downloadConfig();
        assertEquals(400, result.code);
        assertNull(result.body);
    }

    @Test
    public void configTaskStoresKeysWithFallbackIdsAndOpensMain() throws Exception {
        Intent main = StubWeb.configuredMainIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(StubWeb.splash());
        JSONObject json = new JSONObject(config);
        // The skin and app arrays are stored as JSON text, exactly as JSONArray.toString prints
        // them. MainActivity's lists are built from these two keys.
        assertEquals(json.getJSONArray("mySkins").toString(), prefs.getString("mySkinData", null));
        assertEquals(json.getJSONArray("myApps").toString(), prefs.getString("myAppsList", null));
        assertTrue(prefs.getBoolean("admobOnState", false));
        assertTrue(prefs.getBoolean("isAppsListOn", false));
        // Each ad id is stored under its own key: mainAppId, mainBannerId, mainInterId and
        // myNative.
        assertEquals("ca-app-pub-3940256099942544~3347511713", prefs.getString("mainAppId", null));
        assertEquals("ca-app-pub-3940256099942544/6300978111", prefs.getString("mainBannerId", null));
        assertEquals("ca-app-pub-3940256099942544/1033173712", prefs.getString("mainInterId", null));
        assertEquals("ca-app-pub-3940256099942544/2247696110", prefs.getString("myNative", null));
    }

    @Test
    public void newAppOpensItsLinkAndNullOrUnusableBodyOpensMain() throws Exception {
        SplashActivity splash = StubWeb.splash();
        HttpResult result = new HttpResult();
        // Turning newApp to true makes ConfigTask send newAppUrl to an ACTION_VIEW intent instead
        // of opening MainActivity.
        result.body = config.replace("\"newApp\": false", "\"newApp\": true");
        splash.new ConfigTask().onPostExecute(result);
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://skins.stub/apps/new", link.getDataString());
        // In the newApp branch the splash stays open, unlike the MainActivity branch below, which
        // finishes it.
        assertFalse(splash.isFinishing());

        // An empty result, like the null body downloadConfig gives on failure, falls back to
        // MainActivity.
        splash.new ConfigTask().onPostExecute(new HttpResult());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // An error page, and a config that lacks a key, open MainActivity too.
        result.body = "<html>Not Found</html>";
        splash.new ConfigTask().onPostExecute(result);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        result.body = config.replace("\"myNative\"", "\"otherKey\"");
        splash.new ConfigTask().onPostExecute(result);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // This turns on Robolectric's check that each started activity can be resolved. The last
        // case, with newApp true but newAppUrl renamed away, must still end at MainActivity rather
        // than at a link intent.
        shadowOf(splash.getApplication()).checkActivities(true);
        result.body = config.replace("\"newApp\": false", "\"newApp\": true").replace("\"newAppUrl\"", "\"otherKey\"");
        splash.new ConfigTask().onPostExecute(result);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
