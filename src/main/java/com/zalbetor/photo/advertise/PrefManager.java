/*
 * Static wrappers that read and write booleans and ints in a private preferences file named after
 * the app's package. Writes use apply(), so the new value is visible in memory at once while the
 * disk write finishes asynchronously.
 */
package com.zalbetor.photo.advertise;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * defValue comes back when the key is absent; a key stored under another type makes getInt
     * throw ClassCastException.
     */
    public static int getPrefInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }
}
