/*
 * Holds fixed preference keys and names, mutable static fields that carry selections between
 * screens, and a network check. Values such as type_id and sub_type_id live only in memory and are
 * shared across the whole process.
 */
package com.belsaza.EnglishStories.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * <p>This class defines constants</p>
 **/

public class ApplicationConstants {
    public static final String APP_PNAME = "com.belsaza.EnglishStories";
    public static final String DEVICE_DENSITY_TYPE = "devicedensity";
    public static final String DISABLED = "DISABLED";
    public static final String SHARED_PREFERENCE_NAME = "remdSharedPref";
    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public static final String IS_NIGHT_MODE_ENABLED = "IsNightModeEnabled";
    public static final String RATE_DISABLED = "DISABLED";
    public static final String LAUNCHES = "LAUNCHES";
    public static final int LAUNCHES_UNTIL_PROMPT = 2;
    /**
     * Set by MyListCursorAdapter to the zero-based position of the clicked category row.
     */
    public static int type_id;
    public static int sub_type_id;
    public static String ACTIVITYNAME;
    /**
     * Keeps a reference to the last context passed to isNetworkAvailable; nothing else assigns it.
     */
    private static Context context;
    public static boolean THEME_CHANGED = false;


    public static int id;
    public static int LANGUAGE = 0;

    /**
     * <p>Is network connection available or not</p>
     *
     * @param context of the activity
     */

    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;
        // Stores the argument on every call, replacing any earlier context.
        ApplicationConstants.context = context;
        try {
            ConnectivityManager connectivity = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE));
            if (connectivity != null) {
                // Every network the manager reports is checked; if the array is null, the result
                // stays false.
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {

                    for (int i = 0; i < info.length; i++) {
                        // The loop keeps going after a match, and one CONNECTED network is enough
                        // to return true.
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            isNetworkAvailable = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any exception above is swallowed, so the method then reports no network.
        return isNetworkAvailable;
    }
}
