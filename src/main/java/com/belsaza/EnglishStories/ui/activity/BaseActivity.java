/*
 * Base activity that applies a light or dark theme before each screen is built and lets the user
 * switch it from the options menu. onCreate calls updateTheme before super.onCreate so the stored
 * theme applies to the window being created. changeMode stores the new theme through Utility and
 * PrefManager and then restarts the activity. A global flag in ApplicationConstants records that
 * the theme changed, and on a later resume each subclass recreates itself when that flag is set,
 * skipping the first resume after creation.
 */
package com.belsaza.EnglishStories.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.belsaza.EnglishStories.R;
import com.belsaza.EnglishStories.beans.PrefManager;
import com.belsaza.EnglishStories.beans.Utility;
import com.belsaza.EnglishStories.constants.ApplicationConstants;

public class BaseActivity extends AppCompatActivity {

    /**
     * Theme codes passed to Utility.setTheme and compared with Utility.getTheme; updateTheme
     * treats any stored value at or below THEME_LIGHT as light.
     */
    private static final int THEME_LIGHT = 1;
    private static final int THEME_DARK = 2;
    private MenuItem item;
    /**
     * Set in onCreate and cleared by the first onResume, so that resume never triggers a recreate.
     */
    boolean activityStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate, which builds the window and its views with
        // whatever theme is current at that point.
        updateTheme();
        super.onCreate(savedInstanceState);
        activityStarted = true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.item = item;
        Intent intent ;
        switch (item.getItemId()) {
            case R.id.action_mode:

                changeMode();
                // Global flag read by onResume in the other activities, so they recreate
                // themselves with the new theme when the user returns to them.
                ApplicationConstants.THEME_CHANGED=true;
                break;
            case R.id.action_bookmarks_list:
                intent=new Intent();
                // BookmarkActivity reads this class-name extra to build its Up navigation target.
                intent.putExtra("ParentClassName", ApplicationConstants.ACTIVITYNAME);
                startActivity(intent.setClass(this, BookmarkActivity.class));
                // falls through to the default handling

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    /**
     * Change  Light and Dark Mode
     */
    private void changeMode() {
        PrefManager prefManager=new PrefManager(this);
        // Flips the current mode: night off moves to dark code 2, night on moves to light code 1;
        // the preference flag is written after the restart has been requested.
        if (!prefManager.isNightModeEnable()) {
            Utility.setTheme(getApplicationContext(), THEME_DARK);
            recreateActivity();
            prefManager.setTheme(true);
        } else {
            Utility.setTheme(getApplicationContext(), THEME_LIGHT);
            recreateActivity();
            prefManager.setTheme(false);
        }
    }
    /**
     * Restarts the activity without any transition animation.
     */
    private void recreateActivity() {
        // Restarting with the activity's own intent keeps its extras, and zero transitions on both
        // sides suppress the exit and enter animations.
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
    public void updateTheme() {
        // Stored values of 1 or less, including 0, select the light style; only exactly 2 selects
        // dark, and any other value leaves the theme as it was.
        if (Utility.getTheme(getApplicationContext()) <= THEME_LIGHT) {
            setTheme(R.style.ActivityTheme_Primary_Base_Light);
            // Drawing the system bar backgrounds needs API level 21 or higher.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        else if (Utility.getTheme(getApplicationContext()) == THEME_DARK) {
            setTheme(R.style.ActivityTheme_Primary_Base_Dark);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume after onCreate is skipped; later ones recreate the
        // activity when the theme has been changed.
        if (activityStarted) {
            activityStarted = false;
        } else if (ApplicationConstants.THEME_CHANGED) {
            recreateActivity();
        }
    }
}
