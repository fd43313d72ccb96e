package app.skins.core.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from its URL off the UI thread and shows it in an ImageView. A row that was
 * reused for another URL in the meantime keeps the newer picture.
 */
public class ThumbnailLoader extends AsyncTask<Void, Void, Bitmap> {
    public final ImageView imageView;
    public final String url;

    public ThumbnailLoader(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    public static void load(ImageView imageView, String url) {
        imageView.setImageDrawable(null);
        imageView.setTag(url);
        new ThumbnailLoader(imageView, url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && url.equals(imageView.getTag())) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
