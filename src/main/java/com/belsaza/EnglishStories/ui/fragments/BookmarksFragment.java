/*
 * Shows the saved bookmarks as a list of cards and opens the detail screen for the one tapped.
 * onCreateView sets up the views and database helper, and each onResume rebuilds the list from
 * every bookmark row, so changes made elsewhere appear on return. A tap passes its selection to
 * DetailActivity through static fields on ApplicationConstants, not through intent extras.
 */
package com.belsaza.EnglishStories.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belsaza.EnglishStories.DataBaseHelper;
import com.belsaza.EnglishStories.R;
import com.belsaza.EnglishStories.adapters.CardArrayAdapter;
import com.belsaza.EnglishStories.constants.ApplicationConstants;
import com.belsaza.EnglishStories.model.Bookmark;
import com.belsaza.EnglishStories.model.Card;
import com.belsaza.EnglishStories.ui.activity.DetailActivity;

import java.util.List;

public class BookmarksFragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares it; each setUpAdapter call replaces it.
     */
    private static CardArrayAdapter cardArrayAdapter;
    DataBaseHelper helper;
    private ListView listView;
    Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_bookmark,
                container, false);

        listView = (ListView) rootView.findViewById(R.id.card_listView);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        // The helper must exist before setUpAdapter queries it in onResume.
        helper=new DataBaseHelper(getActivity());
        return rootView;
    }

    private void setUpAdapter() {
        // A new adapter on each call keeps repeated resumes from adding the same cards twice.
        cardArrayAdapter = new CardArrayAdapter(getContext(), R.layout.list_item_card);


        Cursor cursor=helper.getAllBookMarks();
        final List<Bookmark> bookmarks=Bookmark.fromCursor(cursor);
        // The cursor can be closed here because fromCursor has already copied the rows into the
        // list.
        cursor.close();

        if(bookmarks!=null){
            for(int i=0;i<bookmarks.size();i++){
                Card card = new Card(String.valueOf(bookmarks.get(i).getName()), bookmarks.get(i).getImageName());
                cardArrayAdapter.add(card);
            }
        }

        listView.setAdapter(cardArrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position i in the list is bookmarks index i, because cards were added in list
                // order.
                ApplicationConstants.sub_type_id=bookmarks.get(position).getSub_type_id();
                // The stored type id is reduced by one, so a bookmark with type id 3 sets type_id
                // to 2.
                ApplicationConstants.type_id=bookmarks.get(position).getType_id()-1;
                Intent intent=new Intent(getContext(), DetailActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("called","called");
        Context context=getActivity();
        setUpAdapter();
        // setUpAdapter has just made one card per bookmark.
        if(cardArrayAdapter.getCount()==0){

            // No bookmarks: replace the list with the empty-state layout
            ViewGroup v=(ViewGroup)getView().findViewById(R.id.container);
            // The list is cleared first so that only the empty-state layout stays in the
            // container.
            v.removeAllViews();
            // With a root given, inflate attaches the layout to v and returns v, so the toolbar
            // lookup searches the container.
            View rootView=LayoutInflater.from(context).inflate(R.layout.no_bookmark,v);
            toolbar=(Toolbar)rootView.findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);
        }



    }
}
