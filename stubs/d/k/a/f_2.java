package d.k.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** Stand-in for the loading-dialog library (not served): a Dialog that shows its content view b. */
public class f_2 extends Dialog {
    public View b;

    public f_2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(b);
    }
}
