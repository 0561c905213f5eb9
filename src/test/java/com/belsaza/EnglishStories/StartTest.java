/*
 * Checks that the launcher path ends on MainActivity, and that its list shows the three categories
 * from the database in this order.
 */
package com.belsaza.EnglishStories;

import com.belsaza.EnglishStories.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void reset() {
        App.reset();
    }

    @Test
    public void launcherOpensMainScreenWithCategoriesFromDatabase() {
        MainActivity main = App.start();

        assertEquals(Arrays.asList("Animal Tales", "Fables", "Friendship"), App.categories(main));
    }
}
