/*
 * Walks the story screens: a category's cards, then the detail screen's title, text, image,
 * bookmark, zoom, share and previous and next buttons. It also covers ads that never load and the
 * Up parents. Every test starts from the launcher through App, so positions are category rows and
 * cards.
 */
package com.belsaza.EnglishStories;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsaza.EnglishStories.adapters.CardArrayAdapter;
import com.belsaza.EnglishStories.ui.activity.DetailActivity;
import com.belsaza.EnglishStories.ui.activity.MainActivity;
import com.belsaza.EnglishStories.ui.activity.Splashscreen;
import com.belsaza.EnglishStories.ui.activity.TypesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @Before
    public void reset() {
        App.reset();
    }

    @Test
    public void tappedCategoryListsItsStoriesAsCards() {
        // Category row 1 is Fables.
        TypesActivity types = App.openCategory(App.start(), 1);

        assertEquals("Fables", App.text(types.findViewById(R.id.textView)));
        ListView list = (ListView) types.findViewById(R.id.card_listView);
        // The card list has a header, so its adapter is a HeaderViewListAdapter wrapping the
        // CardArrayAdapter.
        CardArrayAdapter cards = (CardArrayAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(3, cards.getCount());
        // A null convertView makes getView inflate a fresh row, apart from what the list has laid
        // out.
        View first = cards.getView(0, null, list);
        assertEquals("The Proud Oak", App.text(first.findViewById(R.id.line1)));
        // The card's image name is resolved at run time to this drawable id.
        assertEquals(R.drawable.story_fables, App.drawable((ImageView) first.findViewById(R.id.card_image)));
        // The third story has no image: its card shows the banner.
        View third = cards.getView(2, null, list);
        assertEquals("The Greedy Dog", App.text(third.findViewById(R.id.line1)));
        assertEquals(R.drawable.app_banner, App.drawable((ImageView) third.findViewById(R.id.card_image)));
    }

    @Test
    public void tappedStoryShowsTitleTextImageAndBookmarkState() {
        // Category 1, card 2 is the third story, the one with no image.
        DetailActivity detail = App.openStory(1, 2);

        assertEquals("The Greedy Dog", App.title(detail));
        assertTrue(App.text(detail.findViewById(R.id.desc)).startsWith("A dog carried a bone"));
        // Each test starts with no bookmarks, so the icon is the unbookmarked drawable.
        assertEquals(R.drawable.ic_un_bookmark, App.drawable((ImageView) detail.findViewById(R.id.bookmark)));
        // The story has no image, so Glide loads app_banner in its place.
        assertNotNull(App.loadedImage((ImageView) detail.findViewById(R.id.content_image)));
    }

    @Test
    public void nextAndPreviousStepThroughTheCategoryAndStopAtItsEnds() {
        DetailActivity detail = App.openStory(0, 0);

        // Previous on the first story only shows a toast; the title stays.
        App.click(detail, R.id.previous);
        assertEquals("First Item", App.toast());
        assertEquals("The Patient Heron", App.title(detail));

        // The steps here show the category's order: The Patient Heron, The Lost Puppy, The Busy
        // Squirrel.
        App.click(detail, R.id.next);
        App.click(detail, R.id.next);
        assertEquals("The Busy Squirrel", App.title(detail));
        App.click(detail, R.id.next);
        assertEquals("Last Item", App.toast());
        assertEquals("The Busy Squirrel", App.title(detail));

        App.click(detail, R.id.previous);
        assertEquals("The Lost Puppy", App.title(detail));
    }

    @Test
    public void zoomChangesTextSizeWithinBounds() {
        DetailActivity detail = App.openStory(0, 0);
        TextView desc = (TextView) detail.findViewById(R.id.desc);
        float size = desc.getTextSize();

        App.click(detail, R.id.zoom_in);
        // One zoom step adds 1 pixel to the text size.
        assertEquals(size + 1, desc.getTextSize(), 0.01);
        for (int i = 0; i < 20; i++) {
            App.click(detail, R.id.zoom_in);
        }
        // Twenty more steps would pass the top, so the size stops at 31. Going down it stops at
        // 19, a range of 12 steps.
        assertEquals(31, desc.getTextSize(), 0.01);
        for (int i = 0; i < 20; i++) {
            App.click(detail, R.id.zoom_out);
        }
        assertEquals(19, desc.getTextSize(), 0.01);
    }

    @Test
    public void shareSendsStoreLinkAndStoryThroughChooser() {
        DetailActivity detail = App.openStory(2, 1);

        // The fab starts a chooser that wraps an ACTION_SEND intent.
        App.click(detail, R.id.fab);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the store link, a newline, then the story text as shown.
        assertEquals("https://play.google.com/store/apps/details?id=com.belsaza.EnglishStories\n"
                + App.text(detail.findViewById(R.id.desc)), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bookmarkMarksAndUnmarksTheStory() {
        DetailActivity detail = App.openStory(1, 0);
        ImageView bookmark = (ImageView) detail.findViewById(R.id.bookmark);
        DataBaseHelper helper = new DataBaseHelper(detail);

        App.click(detail, R.id.bookmark);
        assertEquals("Bookmark Added", App.toast());
        assertEquals(R.drawable.ic_bookmark, App.drawable(bookmark));
        // After the first tap the database agrees with the icon.
        assertEquals(1, helper.isBookMarked(1, 1));

        // Clears earlier close-guard errors, so the check below counts only the second tap.
        ShadowCloseGuard.reset();
        App.click(detail, R.id.bookmark);
        assertEquals("Bookmark Removed", App.toast());
        assertEquals(R.drawable.ic_un_bookmark, App.drawable(bookmark));
        // The bookmark check closes each cursor that it opens.
        assertEquals(0, ShadowCloseGuard.getErrors().size());
        // The second tap removed the only bookmark.
        assertEquals(0, helper.getAllBookMarks().getCount());
    }

    @Test
    public void bookmarkIconAndToggleFollowTheShownStory() {
        TypesActivity types = App.openCategory(App.start(), 0);
        App.tap((ListView) types.findViewById(R.id.card_listView), 1);
        // Launched by hand to keep a controller for the pause and resume below.
        ActivityController<DetailActivity> controller = App.launch(shadowOf(types).getNextStartedActivity());
        DetailActivity detail = controller.get();
        ImageView bookmark = (ImageView) detail.findViewById(R.id.bookmark);

        // The second story is shown and bookmarked, then the screen is left and resumed.
        App.click(detail, R.id.next);
        App.click(detail, R.id.bookmark);
        controller.pause().resume();
        // After resume the icon still shows the second story as bookmarked.
        assertEquals(R.drawable.ic_bookmark, App.drawable(bookmark));

        // Past the last story the third one stays shown, and the bookmark still toggles it.
        App.click(detail, R.id.next);
        App.click(detail, R.id.bookmark);
        App.click(detail, R.id.next);
        assertEquals("Last Item", App.toast());
        App.click(detail, R.id.bookmark);
        assertEquals("Bookmark Removed", App.toast());
        // Only the second story's bookmark remains: the third was added, then removed.
        assertEquals(1, new DataBaseHelper(detail).getAllBookMarks().getCount());
    }

    @Test
    public void adsNeverLoadAndLeaveTheStoryWorking() {
        DetailActivity detail = App.openStory(0, 0);
        // No ad loads in these tests, and the banner is expected hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.adView).getVisibility());

        // The fifth next tries an interstitial; none is loaded.
        for (int i = 0; i < 5; i++) {
            App.click(detail, R.id.next);
        }
        // Five nexts from the first story stop at the third, the last in category 0.
        assertEquals("The Busy Squirrel", App.title(detail));
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // The back press finishes the screen and counts once in the shared counter.
        assertEquals(1, Splashscreen.adcount);
    }

    @Test
    public void upLeadsToTheParentScreensThatTheManifestNames() {
        TypesActivity types = App.openCategory(App.start(), 0);
        App.tap((ListView) types.findViewById(R.id.card_listView), 1);
        DetailActivity detail = App.follow(types);

        // Up from a story leads to TypesActivity, and up from there to MainActivity.
        assertEquals(TypesActivity.class.getName(), detail.getSupportParentActivityIntent().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), types.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
