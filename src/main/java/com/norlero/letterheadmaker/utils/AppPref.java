package com.norlero.letterheadmaker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the letter body being worked on in SharedPreferences, so the letter screens can hand it to
 * each other.
 */
public class AppPref {
    private static final String PREF_NAME = "letterhead_pref";
    private static final String KEY_CURRENT_SELECTED = "current_selected";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setCurrentSelected(Context context, String value) {
        prefs(context).edit().putString(KEY_CURRENT_SELECTED, value).apply();
    }

    /**
     * The stored body, or null when nothing is stored.
     */
    public static String getCurrentSelected(Context context) {
        return prefs(context).getString(KEY_CURRENT_SELECTED, null);
    }
}
