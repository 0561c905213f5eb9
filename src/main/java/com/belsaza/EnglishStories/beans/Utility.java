/*
 * Stores and reads one int under the key Theme, in the private preferences file named by
 * ApplicationConstants.
 */
package com.belsaza.EnglishStories.beans;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsaza.EnglishStories.constants.ApplicationConstants;

/**
 * Keeps the theme chosen in BaseActivity. 0, the value before any choice, gives the light theme.
 */
public class Utility {

    private static final String THEME = "Theme";

    public static void setTheme(Context context, int theme) {
        // commit writes before returning, so an activity recreated right after this call already
        // reads the new value.
        preferences(context).edit().putInt(THEME, theme).commit();
    }

    public static int getTheme(Context context) {
        return preferences(context).getInt(THEME, 0);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(ApplicationConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
