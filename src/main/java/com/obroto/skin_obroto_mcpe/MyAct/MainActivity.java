/*
 * Builds a full-screen screen with two lists: skins, and optionally other apps. Both are parsed
 * from JSON strings that e.a.a.a.c(this).a returns for "mySkinData" and "myAppsList", the same
 * keys SplashActivity passes to d after its config download. The "admobOnState" flag picks the
 * banner source. When it is true, the AdMob banner goes into bannerRL and mainApp's shared
 * interstitial is loaded for interDialog to use later. Otherwise an Appodeal banner is shown.
 */
package com.obroto.skin_obroto_mcpe.MyAct;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.skins.core.adapter.AppListAdapter;
import app.skins.core.adapter.SkinListAdapter;
import app.skins.core.ads.BannerAdListener;
import app.skins.core.model.AppItem;
import app.skins.core.model.SkinItem;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.obroto.skin_obroto_mcpe.R;
import com.obroto.skin_obroto_mcpe.mainApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends AppCompatActivity {

    public ArrayList<SkinItem> skinItems = new ArrayList<SkinItem>();
    public ArrayList<AppItem> appItems = new ArrayList<AppItem>();
    public boolean  admobOn;
    public RelativeLayout bannerLayout;
    public String appsJson;
    public boolean  appsListOn;
    public AdView adView;
    public Context context;
    public ListView skinListView, appListView;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainlist);

        // admobOn still holds its field default false here, so false is the fallback passed to b;
        // isAppsListOn below works the same way.
        admobOn = e.a.a.a.c(this).b("admobOnState", admobOn);
        // The "[]" default parses to an empty array, so the skin list gets an adapter with no
        // items instead of failing.
        String skinsJson =  e.a.a.a.c(this).a("mySkinData", "[]");
        appsJson = e.a.a.a.c(this).a("myAppsList", "[]");
        appsListOn = e.a.a.a.c(this).b("isAppsListOn", appsListOn);

        bannerLayout = findViewById(R.id.bannerRL);

        skinListView = findViewById(R.id.mainSkinList);
        appListView = findViewById(R.id.otherApps);
        context = this;



        // Exactly one banner source runs per creation: AdMob inside bannerRL, or Appodeal in the
        // appodealbanner view.
        if(admobOn) {
            MobileAds.initialize(this,
                    e.a.a.a.c(this).a("mainAppId", "ca-app-pub-3940256099942544~3347511713"));
            // This assigns the static mainApp.interstitialAd that interDialog later checks with
            // isLoaded(). In this file it is assigned only when the AdMob branch runs.
            mainApp.loadInterstitial(this);
//            Add banner
            bannerLayout.setVisibility(View.VISIBLE);
            // The ad unit comes from the "mainBannerId" key that SplashActivity fills, with a
            // fixed fallback when it is absent.
            adView = new AdView(MainActivity.this);
            bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            adView.setAdUnitId(e.a.a.a.c(this).a("mainBannerId",
                    "ca-app-pub-3940256099942544/6300978111"));
            adView.setAdSize(AdSize.SMART_BANNER);

            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad in the background.
            adView.loadAd(adRequest);

            adView.setAdListener(new BannerAdListener(this));
        }else{
            // In this branch bannerRL keeps whatever visibility the mainlist layout gives it,
            // since only the AdMob branch changes it.
            Appodeal.setBannerViewId(R.id.appodealbanner);
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }

        if (!appsListOn){
            appListView.setVisibility(View.GONE);
        }else {
            //Load other appslist

            appListView.setVisibility(View.VISIBLE);
            try {
                // Parsing happens before the "[]" check, so malformed JSON jumps to the outer
                // catch and leaves appListView VISIBLE with no adapter.
                JSONArray appsArray = new JSONArray(appsJson);
                // This compares the raw string, so "[ ]" or any other empty array spelling still
                // shows appListView, with no items.
                if (appsJson.equals("[]")){
                    appListView.setVisibility(View.GONE);
                }else {
                    // Every entry needs title, thumbnail and url. An entry that lacks one is
                    // skipped, and the others are listed.
                    for (int i = 0; i < appsArray.length(); i++) {
                        try {
                            appItems.add(new AppItem(appsArray.getJSONObject(i).getString("title"),
                                    appsArray.getJSONObject(i).getString("thumbnail"),
                                    appsArray.getJSONObject(i).getString("url")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter is set once, after the loop, over every entry that parsed, so a
                    // list of three entries with one bad entry shows two.
                    appListView.setAdapter(new AppListAdapter(context, appItems));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
           }
        //Load Skin items
        try {
            // If skinsJson is not a JSON array, the outer catch runs and skinListView never gets
            // an adapter.
            JSONArray skinsArray = new JSONArray(skinsJson);
            // Every skin needs name, thumbnail and files. An entry that lacks one is skipped, and
            // the others are listed.
            for (int i = 0; i < skinsArray.length(); i++) {
                try {
                    skinItems.add(new SkinItem(skinsArray.getJSONObject(i).getString("name"),
                            skinsArray.getJSONObject(i).getString("thumbnail"), skinsArray.getJSONObject(i).getString("files")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // skinItems is a fresh list for each activity instance, so the adapter holds only this
            // creation's entries.
            skinListView.setAdapter(new SkinListAdapter(context, skinItems));
        } catch (JSONException e) {
            e.printStackTrace();
        }



    }


    @Override
    public void onResume() {
        // Only delegates; ads and lists are not refreshed on resume.
        super.onResume();
    }
}
