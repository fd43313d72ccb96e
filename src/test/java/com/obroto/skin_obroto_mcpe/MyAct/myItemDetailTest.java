/*
 * Robolectric tests of myItemDetail, started the way interDialog starts it. An intent with Blue
 * Knight's extras opens interDialog, the looper runs past its delay, and the intent interDialog
 * started is used to build the detail. Downloads go through StubWeb's local server: one test
 * compares the saved bytes with the served file, and the other checks that a missing file saves
 * nothing.
 */
package com.obroto.skin_obroto_mcpe.MyAct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.obroto.skin_obroto_mcpe.R;
import com.obroto.skin_obroto_mcpe.StubWeb;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class myItemDetailTest {
    File downloads;

    @Before
    public void setUp() throws Exception {
        StubWeb.start();
        // With clickCount at 0, this open of interDialog goes straight to the detail without an
        // interstitial.
        interDialog.clickCount = 0;
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** The detail as interDialog opens it, for the skin file at url. */
    myItemDetail detail(String url) {
        Intent open = new Intent().putExtra("myID", 0).putExtra("Title", "Blue Knight")
                .putExtra("Thumbnail", "https://skins.stub/thumbs/blue.png").putExtra("Url", url);
        interDialog dialog = Robolectric.buildActivity(interDialog.class, open).setup().get();
        // 1600 ms passes interDialog's 1.5 s delay, so it has started the detail by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent detail = shadowOf(dialog).getNextStartedActivity();
        return Robolectric.buildActivity(myItemDetail.class, detail).setup().get();
    }

    @Test
    public void showsSkinAndDownloadSavesServedFile() throws Exception {
        myItemDetail detail = detail("https://skins.stub/skins/blue.png");
        assertEquals("Blue Knight", ((TextView) detail.findViewById(R.id.detailTitle)).getText().toString());
        ImageView image = detail.findViewById(R.id.detailImage);
        // The layout places the detail image directly inside a PixelGridView.
        assertEquals(PixelGridView.class, image.getParent().getClass());
        StubWeb.waitFor(() -> image.getDrawable() != null);

        detail.findViewById(R.id.detailDownload).performClick();
        // SaveTask runs off the main thread. waitFor keeps idling the main looper until
        // onPostExecute has posted its toast.
        StubWeb.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected file name is the URL's last path segment, blue.png.
        File saved = new File(downloads, "blue.png");
        assertEquals("Saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(new File(StubWeb.ROOT, "skins/blue.png").toPath()),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void missingFileShowsFailureAndSavesNothing() throws Exception {
        myItemDetail detail = detail("https://skins.stub/skins/none.png");
        detail.findViewById(R.id.detailDownload).performClick();
        StubWeb.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // The server answers a path it lacks with a non-200 status. SaveTask returns before
        // writing, so no none.png may exist.
        assertFalse(new File(downloads, "none.png").exists());
    }
}
