/*
 * Screen that lists bookmarked stories as cards and opens the chosen one in DetailActivity. On
 * every resume setUpAdapter reads all bookmark rows through DataBaseHelper into a new adapter, and
 * an empty result swaps the layout for the no-bookmark screen. Selecting a card writes that
 * story's type and sub-type ids into the global fields of ApplicationConstants, which
 * DetailActivity reads. Up navigation returns to the activity named in the ParentClassName extra.
 */
package com.belsaza.EnglishStories.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsaza.EnglishStories.DataBaseHelper;
import com.belsaza.EnglishStories.R;
import com.belsaza.EnglishStories.adapters.CardArrayAdapter;
import com.belsaza.EnglishStories.constants.ApplicationConstants;
import com.belsaza.EnglishStories.model.Bookmark;
import com.belsaza.EnglishStories.model.Card;

import java.util.List;

public class BookmarkActivity extends BaseActivity {

    DataBaseHelper helper;
    private ListView listView;
    /**
     * The adapter is static, so every instance shares it. onResume replaces it with a new one.
     */
    private static CardArrayAdapter cardArrayAdapter;
    Toolbar toolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        listView=(ListView)findViewById(R.id.card_listView);
        // Created once here and reused by each setUpAdapter call made from onResume.
        helper=new DataBaseHelper(this);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpActionBar();

    }
    private void setUpAdapter() {
        cardArrayAdapter=new CardArrayAdapter(getApplicationContext(), R.layout.list_item_card);
        Cursor cursor=helper.getAllBookMarks();
        final List<Bookmark> bookmarks=Bookmark.fromCursor(cursor);
        // The cursor is closed straight after being copied into the list, so the click listener
        // below works only from that list.
        cursor.close();
        if(bookmarks!=null) {
            for (int i = 0; i < bookmarks.size(); i++) {
                // Each card takes the bookmark's name as its text, together with its image name.
                Card card = new Card(String.valueOf(bookmarks.get(i).getName()), bookmarks.get(i).getImageName());
                cardArrayAdapter.add(card);
            }
        }
        listView.setAdapter(cardArrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Bookmark positions match adapter positions because cards are added in list
                // order. type_id is stored minus one because DetailActivity adds one back before
                // querying; for example, a stored type 3 becomes 2 here and is queried again as 3.
                ApplicationConstants.sub_type_id=bookmarks.get(position).getSub_type_id();
                ApplicationConstants.type_id=bookmarks.get(position).getType_id()-1;
                Intent intent=new Intent(getApplicationContext(),DetailActivity.class);
                startActivity(intent);
            }
        });
    }
    private void setUpActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB) {
            // On API levels above Honeycomb the bookmarks and view actions are hidden on this
            // screen.
            menu.findItem(R.id.action_bookmarks_list).setVisible(false);
            menu.findItem(R.id.action_view).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public Intent getSupportParentActivityIntent() {
        Intent intent = null;
        // The parent name comes from the extra added by BaseActivity and is prefixed with the app
        // package to form a class name; if no such class is found the method returns null.
        String activityname = getIntent().getStringExtra("ParentClassName");

        try {
            intent = new Intent(this, Class.forName("com.belsaza.EnglishStories."+activityname));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return intent;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The cards are read again on every resume. When the bookmark table has no rows, the
        // no_bookmark layout replaces the whole screen.
        setUpAdapter();
      if(cardArrayAdapter.getCount() == 0)
      {
          setContentView(R.layout.no_bookmark);
      }

    }
}
