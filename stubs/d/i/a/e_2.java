package d.i.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission library (not served). b(context) makes a builder; its a() checks the
 * permissions in b: all granted calls listener a(), else it shows message c and calls b(denied).
 */
public class e_2 {
    public static b_2 b(Context context) {
        return new b_2(context);
    }

    public static class b_2 {
        public final Context context;
        public d.i.a.b_2 a;
        public String[] b = new String[0];
        public String c;

        public b_2(Context context) {
            this.context = context;
        }

        public void a() {
            List<String> denied = new ArrayList<String>();
            for (String permission : b) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                a.a();
            } else {
                Toast.makeText(context, c, Toast.LENGTH_LONG).show();
                a.b(denied);
            }
        }
    }
}
