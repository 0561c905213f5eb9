/*
 * Wraps a private SharedPreferences file that holds two flags: first launch, which defaults to
 * true, and night mode, which defaults to false. Setters write synchronously with commit.
 */
package com.belsaza.EnglishStories.beans;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsaza.EnglishStories.constants.ApplicationConstants;

public class PrefManager {

    SharedPreferences pref;

    SharedPreferences.Editor editor;

    Context _context;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(ApplicationConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // A single editor is created here and shared by both setters, so each commit also writes
        // any other pending puts.
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(ApplicationConstants.IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(ApplicationConstants.IS_FIRST_TIME_LAUNCH, true);
    }

    public void setTheme(boolean mode) {
        editor.putBoolean(ApplicationConstants.IS_NIGHT_MODE_ENABLED, mode);
        editor.commit();
    }

    public boolean isNightModeEnable() {
        return pref.getBoolean(ApplicationConstants.IS_NIGHT_MODE_ENABLED, false);
    }

}
