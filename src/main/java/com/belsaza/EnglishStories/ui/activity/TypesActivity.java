/*
 * Lists the stories of one type as cards and opens the chosen one in DetailActivity. onCreate
 * shows a banner ad, sets the title from the row for this type and fills the list from
 * DataBaseHelper; each query uses the global type_id plus one. Selecting a card stores its list
 * position as sub_type_id for DetailActivity. The activity's class name is stored in
 * ApplicationConstants so the bookmark screen can return here.
 */
package com.belsaza.EnglishStories.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belsaza.EnglishStories.DataBaseHelper;
import com.belsaza.EnglishStories.R;
import com.belsaza.EnglishStories.adapters.CardArrayAdapter;
import com.belsaza.EnglishStories.adapters.TransitionAdapter;
import com.belsaza.EnglishStories.constants.ApplicationConstants;
import com.belsaza.EnglishStories.model.Card;
import com.belsaza.EnglishStories.model.RemedieModel;
import com.belsaza.EnglishStories.model.Remedies;

import java.util.List;

public class TypesActivity extends BaseActivity {


    private Toolbar toolbar;
    private TextView mTitle;
    private ListView listView;
    private CardArrayAdapter cardArrayAdapter;
    private AdView mAdView;

    public static final String EXTRA_PARAM_ID = "remedie_id";

    int defaultColor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_types);
        listView=(ListView)findViewById(R.id.card_listView);
        // Empty header and footer views pad the list; because a header is present, the position
        // passed to the click listener is one more than the card's index.
        listView.addHeaderView(new View(this));
        listView.addFooterView(new View(this));
        mTitle= (TextView) findViewById(R.id.textView);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        defaultColor=getResources().getColor(R.color.grey);
        // Read by BaseActivity when it opens the bookmark screen, which uses it for Up navigation
        // back here.
        ApplicationConstants.ACTIVITYNAME=getLocalClassName();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setAd();
        loadItem();
        setUpAdapter();
        windowTransition();


    }

    private void setAd() {
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner becomes visible only after an ad has loaded.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB) {
            menu.findItem(R.id.action_view).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
    private void setUpAdapter() {
        cardArrayAdapter=new CardArrayAdapter(getApplicationContext(), R.layout.list_item_card);
        DataBaseHelper helper=new DataBaseHelper(this);
        // Types are held zero-based in ApplicationConstants, so one is added for the database
        // query.
        Cursor cursor=helper.getNameAndImageByTypeId(ApplicationConstants.type_id+1);
        List<Remedies> remedies=Remedies.fromCursor(cursor);
        if(remedies!=null) {
            for (int i = 0; i < remedies.size(); i++) {
                // Each card carries the story's name and image name, in the order the query
                // returns them.
                Card card = new Card(remedies.get(i).getName(), remedies.get(i).getImageName());
                cardArrayAdapter.add(card);
            }
        }
        listView.setAdapter(cardArrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The raw list position, which counts the header view, becomes the starting
                // sub-type id, and DetailActivity adds its own offset to it.
                ApplicationConstants.sub_type_id=position;
                Intent intent=new Intent(TypesActivity.this,DetailActivity.class);
                startActivity(intent);


            }
        });
    }

    private void loadItem() {
        DataBaseHelper dataBaseHelper=new DataBaseHelper(this);
        Cursor cursor=dataBaseHelper.getRemedieById(ApplicationConstants.type_id+1);
        RemedieModel remedieModel=RemedieModel.fromCursorId(cursor);
        // The title shows the type name read from the row for this type.
        mTitle.setText(remedieModel.getRemedieType());
    }

    private void windowTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API level 21 and higher a listener is added to the enter transition, and it
            // removes itself when the transition ends so it runs only once.
            getWindow().getEnterTransition().addListener(new TransitionAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().getEnterTransition().removeListener(this);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
