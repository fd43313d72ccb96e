/*
 * Binds one row layout for any item type. Subclasses supply the title text, the thumbnail URL and
 * the tap action. getView fills the row and routes a tap back to open with the row's position and
 * item.
 */
package app.skins.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.skins.core.net.ThumbnailLoader;

import com.obroto.skin_obroto_mcpe.R;

import java.util.ArrayList;

/**
 * The row that both lists show: the thumbnail, loaded by ThumbnailLoader, and the title. A tap on
 * the row calls open with its position.
 */
public abstract class RowAdapter<T> extends ArrayAdapter<T> {

    public RowAdapter(Context context, ArrayList<T> items) {
        super(context, R.layout.list_row, items);
    }

    public abstract String title(T item);

    public abstract String thumbnail(T item);

    public abstract void open(int position, T item);

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Its title, picture and click listener are all
        // overwritten below, so nothing from the row's previous item stays visible or clickable.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
        final T item = getItem(position);
        ((TextView) row.findViewById(R.id.rowTitle)).setText(title(item));
        ThumbnailLoader.load(row.findViewById(R.id.rowThumb), thumbnail(item));
        // A new listener is created on every bind and captures this position and item, so a reused
        // row never opens the item it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(position, item);
            }
        });
        return row;
    }
}
