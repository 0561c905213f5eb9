/*
 * Shows the categories in a RecyclerView fed by a cursor from DataBaseHelper. The view menu item
 * swaps them with a BookmarksFragment in the content container. No field records which is shown: a
 * fragment being present in R.id.content decides it. Other menu items go to BaseActivity.
 */
package com.belsaza.EnglishStories.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.belsaza.EnglishStories.DataBaseHelper;
import com.belsaza.EnglishStories.R;
import com.belsaza.EnglishStories.adapters.MyListCursorAdapter;
import com.belsaza.EnglishStories.constants.ApplicationConstants;
import com.belsaza.EnglishStories.ui.fragments.BookmarksFragment;

/**
 * The main screen: the story categories, or the bookmarks in their place through the view entry
 * of the menu.
 */
public class MainActivity extends BaseActivity {

    /**
     * Kept so the menu handler can hide and show the categories.
     */
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This is stored so BookmarkActivity can rebuild an Up intent back to this screen.
        ApplicationConstants.ACTIVITYNAME = getLocalClassName();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cursor from getAllRemedies stays with the adapter while the list shows it.
        recyclerView.setAdapter(new MyListCursorAdapter(this, new DataBaseHelper(this).getAllRemedies()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_view) {
            return super.onOptionsItemSelected(item);
        }
        // Switches between the categories and the bookmarks.
        Fragment bookmarks = getSupportFragmentManager().findFragmentById(R.id.content);
        // No fragment means the categories are showing, so they are hidden and the bookmarks
        // added. The commit runs later on the main thread.
        if (bookmarks == null) {
            recyclerView.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().add(R.id.content, new BookmarksFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().remove(bookmarks).commit();
            recyclerView.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
