package com.instabug.library.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's shared preferences of the given name. */
public class PreferencesUtils {
    private final SharedPreferences preferences;

    public PreferencesUtils(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
