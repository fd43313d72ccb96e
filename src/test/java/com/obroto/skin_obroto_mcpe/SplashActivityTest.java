package com.obroto.skin_obroto_mcpe;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.microsoft.appcenter.AppCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startShowsSplashThenIntegrityCheckRefuses() {
        AppCenter.setNetworkRequestsAllowed(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        assertThrows(RuntimeException.class, splash::setup);
        assertNotNull(splash.get().particleView);
        assertTrue(AppCenter.isConfigured());
    }
}
