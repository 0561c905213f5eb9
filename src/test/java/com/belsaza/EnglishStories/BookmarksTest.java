/*
 * Checks both places bookmarks are shown: BookmarkActivity opened from the menu, and the
 * BookmarksFragment that MainActivity puts in place of its categories. Stories are bookmarked by
 * opening them from a fresh launch and tapping the icon. The last test deletes bookmarks under
 * both screens and checks that pause and resume reload them.
 */
package com.belsaza.EnglishStories;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.belsaza.EnglishStories.ui.activity.BookmarkActivity;
import com.belsaza.EnglishStories.ui.activity.DetailActivity;
import com.belsaza.EnglishStories.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * The text both screens show instead of a list when there are no bookmarks.
     */
    private static final String NONE = "No bookmarks yet";

    @Before
    public void reset() {
        App.reset();
    }

    /**
     * Each call starts again from the launcher, so the story is picked by category row and card.
     */
    private static void bookmark(int category, int story) {
        App.click(App.openStory(category, story), R.id.bookmark);
    }

    private static void toggleView(MainActivity main) {
        // The fragment transaction is only scheduled; idling the main looper runs it before the
        // test looks.
        shadowOf(main).clickMenuItem(R.id.action_view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment fragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static ListView list(View screen) {
        ListView list = (ListView) screen.findViewById(R.id.card_listView);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void bookmarksScreenListsBookmarkedStoriesOpensThemAndGoesUp() {
        // Category row 2, card 1 is the story checked below, The Shared Umbrella.
        bookmark(2, 1);
        MainActivity main = App.start();
        shadowOf(main).clickMenuItem(R.id.action_bookmarks_list);
        BookmarkActivity bookmarks = App.follow(main);

        ListView list = list(bookmarks.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getCount());
        // Position 0 here is the first bookmark, since this list has no header row.
        App.tap(list, 0);
        assertEquals("The Shared Umbrella", App.title(App.<DetailActivity>follow(bookmarks)));
        assertEquals(MainActivity.class.getName(), bookmarks.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void bookmarksScreenWithoutBookmarksSaysSo() {
        MainActivity main = App.start();
        shadowOf(main).clickMenuItem(R.id.action_bookmarks_list);
        BookmarkActivity bookmarks = App.follow(main);

        // With no bookmarks the list view is absent from the layout; only the message is shown.
        assertNull(bookmarks.findViewById(R.id.card_listView));
        assertTrue(ShadowView.innerText(bookmarks.getWindow().getDecorView()).contains(NONE));
    }

    @Test
    public void mainScreenViewSwitchesToBookmarksAndBack() {
        bookmark(0, 0);
        MainActivity main = App.start();
        View categories = main.findViewById(R.id.recycler_view);

        toggleView(main);
        assertEquals(View.GONE, categories.getVisibility());
        View view = fragment(main).getView();
        // Inside MainActivity the fragment hides its own toolbar.
        assertEquals(View.GONE, view.findViewById(R.id.toolbar).getVisibility());
        ListView list = list(view);
        assertEquals(1, list.getAdapter().getCount());
        App.tap(list, 0);
        // The story is started by MainActivity, the fragment's host, so that is the activity to
        // follow.
        assertEquals("The Patient Heron", App.title(App.<DetailActivity>follow(main)));

        toggleView(main);
        assertNull(fragment(main));
        assertEquals(View.VISIBLE, categories.getVisibility());
    }

    @Test
    public void mainScreenViewWithoutBookmarksSaysSo() {
        MainActivity main = App.start();
        toggleView(main);

        assertTrue(ShadowView.innerText(fragment(main).getView()).contains(NONE));
    }

    @Test
    public void eachResumeShowsTheBookmarksAsTheyAreNow() {
        bookmark(1, 0);
        bookmark(1, 1);
        // App.start gives a context and leaves MainActivity's recorded name set, as after a real
        // launch.
        Intent intent = new Intent(App.start(), BookmarkActivity.class);
        ActivityController<BookmarkActivity> screen = App.launch(intent);
        // A second MainActivity is built directly, so it can be paused and resumed while showing
        // the fragment.
        ActivityController<MainActivity> main = App.launch(new Intent(intent).setClass(screen.get(), MainActivity.class));
        toggleView(main.get());

        // The database changes under both screens. Only the pause and resume below make them read
        // it again.
        new DataBaseHelper(screen.get()).removeBookmark(4);
        screen.pause().resume();
        main.pause().resume();
        assertEquals(1, list(screen.get().getWindow().getDecorView()).getAdapter().getCount());
        assertEquals(1, list(fragment(main.get()).getView()).getAdapter().getCount());

        new DataBaseHelper(screen.get()).removeBookmark(5);
        screen.pause().resume();
        main.pause().resume();
        assertTrue(ShadowView.innerText(screen.get().getWindow().getDecorView()).contains(NONE));
        assertTrue(ShadowView.innerText(fragment(main.get()).getView()).contains(NONE));
    }
}
