/*
 * Lists each skin by name and thumbnail. A tap starts interDialog, passing the item's position,
 * thumbnail URL, name and skin-file URL as extras.
 */
package app.skins.core.adapter;

import android.content.Context;
import android.content.Intent;

import app.skins.core.model.SkinItem;

import com.obroto.skin_obroto_mcpe.MyAct.interDialog;

import java.util.ArrayList;

/** The skin list. A tap opens interDialog with the extras that it reads. */
public class SkinListAdapter extends RowAdapter<SkinItem> {

    public SkinListAdapter(Context context, ArrayList<SkinItem> items) {
        super(context, items);
    }

    @Override
    public String title(SkinItem item) {
        return item.name;
    }

    @Override
    public String thumbnail(SkinItem item) {
        return item.thumbnail;
    }

    @Override
    public void open(int position, SkinItem item) {
        Intent intent = new Intent(getContext(), interDialog.class);
        // These keys are the ones myItemDetail reads back, and the skin-file URL travels under
        // Url. For example, a tap on row 1 sends myID 1, as MainActivityTest checks.
        intent.putExtra("myID", position);
        intent.putExtra("Thumbnail", item.thumbnail);
        intent.putExtra("Title", item.name);
        intent.putExtra("Url", item.files);
        getContext().startActivity(intent);
    }
}
