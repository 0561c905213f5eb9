/*
 * Checks the mode menu item. Switching finishes the activity and restarts it in the other theme,
 * and later launches keep the choice. Screens lower in the back stack restart themed when resumed.
 * The first category row's text colour tells the themes apart.
 */
package com.belsaza.EnglishStories;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsaza.EnglishStories.ui.activity.DetailActivity;
import com.belsaza.EnglishStories.ui.activity.MainActivity;
import com.belsaza.EnglishStories.ui.activity.TypesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private static final int DAY_TEXT = 0xFF212121;
    private static final int NIGHT_TEXT = 0xFFFFFFFF;

    @Before
    public void reset() {
        App.reset();
    }

    private static int rowTextColor(MainActivity main) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        return ((TextView) list.getChildAt(0).findViewById(R.id.itemName)).getCurrentTextColor();
    }

    /**
     * The mode item finishes the activity; follow launches the replacement it started.
     */
    private static <T extends Activity> T switchMode(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_mode);
        assertTrue(activity.isFinishing());
        return App.follow(activity);
    }

    @Test
    public void modeSwitchesDayAndNightAndIsRemembered() {
        MainActivity main = App.start();
        assertEquals(DAY_TEXT, rowTextColor(main));

        MainActivity night = switchMode(main);
        assertEquals(R.style.ActivityTheme_Primary_Base_Dark, night.getThemeResId());
        assertEquals(NIGHT_TEXT, rowTextColor(night));
        // A new launch is also in night mode, so the choice outlives the activity.
        assertEquals(NIGHT_TEXT, rowTextColor(App.start()));

        MainActivity day = switchMode(night);
        assertEquals(R.style.ActivityTheme_Primary_Base_Light, day.getThemeResId());
        assertEquals(DAY_TEXT, rowTextColor(day));
    }

    @Test
    public void screensLeftBehindTakeTheNewThemeWhenResumed() {
        TypesActivity started = App.openCategory(App.start(), 0);
        // Rebuilt from its intent so the test holds a controller to resume it later.
        ActivityController<TypesActivity> types = App.launch(started.getIntent());
        App.tap((ListView) types.get().findViewById(R.id.card_listView), 1);
        DetailActivity detail = App.follow(types.get());

        switchMode(detail);
        // Resuming after the theme changed makes the screen finish and start itself again; the new
        // one is dark.
        types.pause().resume();
        assertTrue(types.get().isFinishing());
        Intent again = shadowOf(types.get()).getNextStartedActivity();
        assertEquals(R.style.ActivityTheme_Primary_Base_Dark, App.<TypesActivity>launch(again).get().getThemeResId());
    }
}
