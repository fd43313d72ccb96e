/*
 * Robolectric entry point that asks the package manager for this package's launcher intent, builds
 * that activity with it and runs setup, printing each step instead of asserting. A
 * RuntimeException thrown during setup is caught and printed. The lines about the splash view and
 * the analytics SDK therefore still print, showing whatever state the activity reached.
 */
package com.obroto.skin_obroto_mcpe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.microsoft.appcenter.AppCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start, outside the test patterns: run by the README's start command. It opens the
 * manifest's MAIN/LAUNCHER activity as a device's launcher does and prints where it got.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Network requests by the analytics SDK are switched off before launch, so its start-up
        // makes no outside calls.
        AppCenter.setNetworkRequestsAllowed(false);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("Launcher opens " + launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // setup runs create, start and resume in turn, so a throw here may come from any of them.
        try {
            controller.setup();
            System.out.println("The start ran through onCreate");
        } catch (RuntimeException e) {
            System.out.println("Stopped in onCreate: " + e);
        }
        Activity activity = controller.get();
        System.out.println("Layout splash shown: " + (activity.findViewById(R.id.mainPerticule) != null));
        System.out.println("Analytics started: " + AppCenter.isConfigured());
    }
}
