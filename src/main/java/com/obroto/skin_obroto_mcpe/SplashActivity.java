/*
 * Shows a splash with a delayed particle animation. It checks that an encrypted constant decrypts
 * to the package name, starts App Center and Appodeal, and asks for storage permissions. Once they
 * are granted, ConfigTask downloads a JSON config off the main thread. It then writes its fields
 * through e.a.a.a.c(...) under the keys MainActivity, interDialog and mainApp read. After that it
 * either opens a link from the config or replaces the splash with MainActivity. When the download
 * fails or the body is not JSON, no values are written and MainActivity opens.
 */
package com.obroto.skin_obroto_mcpe;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.skins.core.net.HttpResult;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.obroto.skin_obroto_mcpe.MyAct.MainActivity;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import me.wangyuwei.particleview.ParticleView;

import org.jasypt.util.text.BasicTextEncryptor;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public ParticleView particleView;

    /**
     * Performs a blocking GET with a 20 s connect and 15 s read timeout. On 200 it reads the body
     * from the input stream, otherwise from the error stream, so an error page still ends up in
     * body. Any exception sets the code to 400 and leaves body unassigned.
     */
    public HttpResult downloadConfig() throws Exception{
        String url = null;
        try {
            byte[] data = android.util.Base64.decode("aHR0cHM6Ly9hcmNoaXZlLm9yZy9kb3dubG9hZC9lZmplamJmcmVqaGJmL21pa2VjcmEuanNvbg==",
                    android.util.Base64.DEFAULT);
            url = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        InputStream istr = null;

        HttpResult ret = new HttpResult();
        try {
            URL url_ = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) url_.openConnection();
            urlConnection.setConnectTimeout(20000);
            urlConnection.setReadTimeout(15000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();

            ret.code = urlConnection.getResponseCode();
            // getErrorStream returns null when the server sent no error body. Either U0 or
            // istr.close() then fails on that null, and the catch turns it into 400.
            istr = (ret.code == HttpURLConnection.HTTP_OK) ? urlConnection.getInputStream() : urlConnection.getErrorStream();

            String codeResponse = d.j.a.a.a.i.h_2.U0(istr);
            istr.close();
            ret.body = codeResponse;
        }
        catch (Exception e) {
            ret.code = HttpURLConnection.HTTP_BAD_REQUEST;
        }
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);

        AppCenter.start(getApplication(), "YOUR_APPCENTER_APP_SECRET", Analytics.class, Crashes.class);

        particleView = findViewById(R.id.mainPerticule);
        // The animation starts 200 ms after onCreate, queued again on the view's own message
        // queue.
        particleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                particleView.post(particleView::startAnim);
            }
        }, 200);

        // Decrypt the stored value with the package name as password
        BasicTextEncryptor encryptor = new BasicTextEncryptor();
        // The package name is the password, so the result depends on the package this app runs
        // under.
        encryptor.setPassword(getPackageName());
        String decrypted = encryptor.decrypt("1NtBH9a6Hyhl18MHchYin55gcD/49qrYZFy6xCKCLZH5KwoeoC8xNgRPwX7+yK/o");
        // Integrity check: the decrypted value must match the package name
        if (!decrypted.equals(getPackageName())) {
            // throw null raises a NullPointerException, so a mismatch ends onCreate with a crash
            // before Appodeal or the permission request start.
            throw null;
        }

// Initialize Appodeal
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", Appodeal.INTERSTITIAL | Appodeal.NATIVE | Appodeal.BANNER | Appodeal.REWARDED_VIDEO);

        // The config download starts only from onPermissionGranted of this builder.
        TedPermission.Builder permissionBuilder = TedPermission.create();
        permissionBuilder.setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
              // execute() only schedules the task, so this catch sees just failures to start it;
              // download errors are handled inside ConfigTask.
              try {  new ConfigTask().execute();}
              catch (Exception ex){
                  startActivity(new Intent(SplashActivity.this, MainActivity.class));
                  finish();
              }
            }

            // On denial nothing is started, so the splash stays on screen.
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        });
        permissionBuilder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
        permissionBuilder.setPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"});
        // Must come after the listener and permissions are set, since it starts the request with
        // whatever the builder holds.
        permissionBuilder.check();



    }



    /**
     * doInBackground runs the download on a worker thread. onPostExecute then runs on the main
     * thread, where starting activities is allowed.
     */
    public class ConfigTask extends AsyncTask<Void, Void, HttpResult> {
        @Override
        public HttpResult doInBackground(Void... voids) {
            HttpResult result = new HttpResult();
            try {
              result = downloadConfig();
            } catch (Exception ex) {
              result.code = HttpURLConnection.HTTP_BAD_REQUEST;
            }
            return result;
        }

        @Override
        public void onPostExecute(HttpResult result) {
            // Body is non-null for any response that was read, including non-200 ones; only a
            // failed request leaves it null.
            if(result.body != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result.body);
                } catch (JSONException e) {
                    // A body that is not JSON, such as an error page, is no config either.
                    e.printStackTrace();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                    return;
                }
                String skinsJson = null;
                String appsJson = null;
                String newAppLink = "-";
                String appID = null, bannerId = null, interId = null, nativeId = null;
                boolean admobState = false;
                boolean isAppsListOn = false;
                boolean isNewApp = false;

                // Each getter throws at the first missing or mistyped key, and the rest keep their
                // initial values. For example, with no "isAdmobOn" key, skinsJson, appsJson,
                // isNewApp and newAppLink are set, while admobState and isAppsListOn stay false
                // and all four IDs take the fallbacks below.
                try{
                    skinsJson = jsonObject.getString("mySkins");
                    appsJson = jsonObject.getString("myApps");
                    isNewApp = jsonObject.getBoolean("newApp");
                    newAppLink = jsonObject.getString("newAppUrl");
                    admobState = jsonObject.getBoolean("isAdmobOn");
                    isAppsListOn = jsonObject.getBoolean("isAppsListOn");
                    appID = jsonObject.getString("myappID");

                    bannerId = jsonObject.getString("myBanner");
                    interId = jsonObject.getString("myInter");
                    nativeId = jsonObject.getString("myNative");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Empty or missing IDs are replaced with the same fallback IDs that MainActivity
                // and mainApp pass as defaults when reading these keys.
                try{
                    if (appID == null || appID.equals(""))
                        appID = "ca-app-pub-3940256099942544~3347511713";
                    if(bannerId == null || bannerId.equals(""))
                        bannerId = "ca-app-pub-3940256099942544/6300978111";
                    if(interId == null || interId.equals(""))
                        interId = "ca-app-pub-3940256099942544/1033173712";
                    if(nativeId == null || nativeId.equals(""))
                        nativeId = "ca-app-pub-3940256099942544/2247696110";

                    // The key string "nawAppLink" is used as written here; any reader must use the
                    // same spelling.
                    e.a.a.a.c(SplashActivity.this).
                            d("nawAppLink", newAppLink);
                    e.a.a.a.c(SplashActivity.this).
                            d("mainBannerId",bannerId);
                    // If "mySkins" was missing, skinsJson is still null here and null is what gets
                    // passed to d.
                    e.a.a.a.c(SplashActivity.this).
                            d("mySkinData",  skinsJson);
                    e.a.a.a.c(SplashActivity.this).
                            d("myAppsList", appsJson);
                    e.a.a.a.c(SplashActivity.this).
                            d("mainInterId",interId);
                    e.a.a.a.c(SplashActivity.this).
                            d("myNative",nativeId);
                    e.a.a.a.c(SplashActivity.this).
                            d("mainAppId", appID);

                    // Only the call is made and its return value is discarded; it comes before the
                    // static a_5 is used on the next line.
                    e.a.a.a.c(SplashActivity.this);
                    e.a.a.a.a_5.edit().putBoolean("admobOnState", admobState).apply();

                    e.a.a.a.c(SplashActivity.this);
                    e.a.a.a.a_5.edit().putBoolean("isAppsListOn", isAppsListOn).apply();

                    // When newApp is true and newAppUrl is given, the link opens and the splash
                    // stays in the back stack. Otherwise MainActivity replaces the splash.
                    if (isNewApp && !newAppLink.equals("-")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newAppLink)));
                    } else {
                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                        finish();
                    }
                }catch (Exception ex){
                    // Any exception in this block starts a new ConfigTask, which downloads the
                    // config again and runs this method again.
                    new ConfigTask().execute();
                }
            }else {
                // A null body means the request itself failed, so MainActivity opens with no
                // values written.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

        }

    }

}
