package e.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for a preferences helper of a library that is not served. c(context) sets the shared
 * preferences a_5 and returns the helper; a reads a string, b a boolean, d stores a string.
 */
public class a {
    public static SharedPreferences a_5;

    public static a c(Context context) {
        a_5 = PreferenceManager.getDefaultSharedPreferences(context);
        return new a();
    }

    public String a(String key, String defaultValue) {
        return a_5.getString(key, defaultValue);
    }

    public boolean b(String key, boolean defaultValue) {
        return a_5.getBoolean(key, defaultValue);
    }

    public void d(String key, String value) {
        a_5.edit().putString(key, value).apply();
    }
}
