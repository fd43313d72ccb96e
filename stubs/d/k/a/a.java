package d.k.a;

import android.content.Context;
import android.widget.ProgressBar;

/** Stand-in for the loading-dialog library's spinner (not served): an indeterminate ProgressBar. */
public class a extends ProgressBar {
    public a(Context context) {
        super(context);
    }
}
