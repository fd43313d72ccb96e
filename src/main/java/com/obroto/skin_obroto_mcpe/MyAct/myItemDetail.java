/*
 * Detail screen for one skin. onCreate reads the title, thumbnail URL and skin-file URL from the
 * starting intent's extras, shows the title, loads the thumbnail and makes the download button
 * start a SaveTask. SaveTask fetches the URL on a background thread and writes the body into the
 * public Downloads folder under the URL's last path segment. Back on the main thread, it shows a
 * toast with the saved path or a failure message.
 */
package com.obroto.skin_obroto_mcpe.MyAct;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.skins.core.net.ThumbnailLoader;

import com.obroto.skin_obroto_mcpe.R;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Shows one skin, its title and its thumbnail on the pixel grid, and saves the skin file from Url
 * into the public Downloads folder.
 */
public class myItemDetail extends AppCompatActivity {

    public String title, thumbnail, url;
    public int itemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.item_detail);

        Bundle extras = getIntent().getExtras();
        // Without extras, every field stays null. The title is then blank, the thumbnail load
        // finds no picture, and Uri.parse(null) throws inside SaveTask's try block, which ends in
        // the failure toast.
        if (extras != null) {
            itemId = extras.getInt("myID", 0);
            thumbnail = extras.getString("Thumbnail", null);
            title = extras.getString("Title", null);
            url = extras.getString("Url", null);
        }
        ((TextView) findViewById(R.id.detailTitle)).setText(title);
        ThumbnailLoader.load(findViewById(R.id.detailImage), thumbnail);
        findViewById(R.id.detailDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveTask().execute();
            }
        });
    }

    /** Saves the file at url under its own name in Downloads; null when it could not. */
    public class SaveTask extends AsyncTask<Void, Void, File> {
        @Override
        public File doInBackground(Void... voids) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            try {
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200 returns before the folder is made or a file is opened,
                // so a failed request leaves nothing on disk.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                dir.mkdirs();
                try (InputStream in = connection.getInputStream()) {
                    // REPLACE_EXISTING lets a second download of the same skin overwrite the
                    // earlier copy instead of throwing.
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                return file;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(File file) {
            Toast.makeText(myItemDetail.this, file != null ? "Saved to " + file.getPath()
                    : "Download failed", Toast.LENGTH_LONG).show();
        }
    }
}
