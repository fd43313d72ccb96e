/*
 * Fills the shared row with each app's title and thumbnail URL. A tap passes the item's url,
 * parsed as a Uri, to an ACTION_VIEW intent, so any activity that can view that link opens it.
 */
package app.skins.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.skins.core.model.AppItem;

import java.util.ArrayList;

/** The other-apps list. A tap opens the app's link. */
public class AppListAdapter extends RowAdapter<AppItem> {

    public AppListAdapter(Context context, ArrayList<AppItem> items) {
        super(context, items);
    }

    @Override
    public String title(AppItem item) {
        return item.title;
    }

    @Override
    public String thumbnail(AppItem item) {
        return item.thumbnail;
    }

    @Override
    public void open(int position, AppItem item) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
    }
}
