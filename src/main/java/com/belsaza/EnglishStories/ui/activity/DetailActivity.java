/*
 * Shows one story's text, title and image, and steps through the stories of one type. The story is
 * chosen from the global type_id and sub_type_id in ApplicationConstants plus the offset in item;
 * the next and previous buttons change that offset before setData queries DataBaseHelper. Bookmark
 * state is read and toggled through the helper, and the icon is refreshed on every load and on
 * resume. Banner and interstitial ads are loaded on creation. The interstitial is shown after
 * every fifth next tap and on certain back presses counted in Splashscreen.adcount.
 */
package com.belsaza.EnglishStories.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belsaza.EnglishStories.DataBaseHelper;
import com.belsaza.EnglishStories.R;
import com.belsaza.EnglishStories.constants.ApplicationConstants;
import com.belsaza.EnglishStories.model.Remedies;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class DetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView desc;
    ImageButton next, previous,zoomIn,zoomOut;
    private CollapsingToolbarLayout collapsingToolbarLayout = null;
    FloatingActionButton fab,bookmark;
    DataBaseHelper helper;
    Remedies remedie;
    ImageView contentImage;
    /**
     * Sub-type id of the story last loaded; it stays 0 until setData finds a row, and the bookmark
     * button checks for that 0.
     */
    private int updated_sub_id = 0;
    private Menu menu;
    private AdView mAdView;
 private InterstitialAd interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Recorded so BookmarkActivity, opened from this screen's menu, can navigate back here.
        ApplicationConstants.ACTIVITYNAME=getLocalClassName();
        desc = (TextView) findViewById(R.id.desc);
        zoomIn= (ImageButton) findViewById(R.id.zoom_in);
        zoomOut= (ImageButton) findViewById(R.id.zoom_out);
        next = (ImageButton) findViewById(R.id.next);
        previous = (ImageButton) findViewById(R.id.previous);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        contentImage= (ImageView) findViewById(R.id.content_image);
        bookmark= (FloatingActionButton) findViewById(R.id.bookmark);
        zoomIn.setOnClickListener(this);
        zoomOut.setOnClickListener(this);
        next.setOnClickListener(this);
        previous.setOnClickListener(this);
        fab.setOnClickListener(this);
        bookmark.setOnClickListener(this);
        Toolbar mToolbar= (Toolbar) findViewById(R.id.toolbar);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        setSupportActionBar(mToolbar);
        setUpActionBar();
        setCollapseToolbar();
        helper = new DataBaseHelper(this);
        // Offset 0 loads the story picked in the list; button id 0 matches neither button branch,
        // so no toast appears if that row is missing.
        setData(0,0);
        setAd();
        loadInterstitialAd();

        final AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // scrollRange is read once on the first callback; isShow turns true when the bar is
            // fully collapsed, which is when the offset equals minus the range.
            int scrollRange = -1;
            boolean isShow = false;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                } else if(isShow) {
                    isShow = false;
                }
            }
        });
    }

    private void setAd() {
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is made visible only once an ad has loaded.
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
    private void setData(int id, int btn_id) {
        // The offset is added to the starting sub-type; for example, sub_type_id 4 after two next
        // taps gives 6. The query adds one to type_id, matching the minus one stored by the list
        // screens.
        int sub_id = ApplicationConstants.sub_type_id + id;
        Cursor cursor = helper.getDescByIds(ApplicationConstants.type_id + 1, sub_id);
            // An empty result undoes the move for the button that caused it and disables that
            // button, so item stays on the last story shown; both buttons are enabled again
            // whenever a row is found.
            if( cursor.getCount() != 0)
            {
                next.setClickable(true);
                previous.setClickable(true);
                updated_sub_id = sub_id;
                remedie = Remedies.getRemedie(cursor);
                if (remedie != null) {
                    desc.setText(remedie.getDescription());
                    collapsingToolbarLayout.setTitle(remedie.getName());
                    int resID;
                    // Stories without an image fall back to the app_banner drawable, which is
                    // looked up by name at run time.
                    if(remedie.getImageName()==null)
                    {
                        resID=getResources().getIdentifier("app_banner","drawable",getPackageName());
                    }
                    else
                    {
                        resID=getResources().getIdentifier(remedie.getImageName(),"drawable",getPackageName());
                    }
                    Glide.with(DetailActivity.this).load(resID).into(contentImage);
                    checkBookmark(ApplicationConstants.type_id, sub_id);
                }
            }
            else if( btn_id == R.id.next)
            {
                item--;
                next.setClickable(false);
                Toast.makeText(DetailActivity.this,"Last Item",Toast.LENGTH_SHORT).show();
            }
            else if( btn_id == R.id.previous)
            {
                item++;
                previous.setClickable(false);
                Toast.makeText(DetailActivity.this,"First Item",Toast.LENGTH_SHORT).show();
            }
            cursor.close();



    }
    private void setCollapseToolbar() {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/rama.ttf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(tf);
        collapsingToolbarLayout.setExpandedTitleTypeface(tf);
    }
    private void setUpActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Kept so hideOption and showOption can change menu items after the menu is built.
        this.menu=menu;
        super.onPrepareOptionsMenu(menu);
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB) {
            menu.findItem(R.id.action_view).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
    private void hideOption(int id) {
        MenuItem item = menu.findItem(id);
        item.setVisible(false);
    }
    private void showOption(int id) {
        MenuItem item = menu.findItem(id);
        item.setVisible(true);
    }
    /**
     * item is the offset of the shown story from sub_type_id; count tallies next taps toward
     * showing the interstitial.
     */
    int item=0;
    int count=0;
    @Override
    public void onClick(View v) {
        int id=v.getId();
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // The size is converted from pixels to density-independent units. Zoom in stops once the
        // size passes 30 and zoom out once it drops below 20, and each step changes the size by
        // one pixel.
        float textSize = (desc.getTextSize() / displayMetrics.density);
        switch (id){
            case R.id.zoom_in:
                    if(textSize <= 30 )
                        desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,desc.getTextSize()+1);
            break;
            case R.id.zoom_out:
                    if(textSize >= 20)
                        desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,desc.getTextSize()-1);
                break;
            case R.id.next:
                    item++;
                count++;
                // On every fifth next tap the current interstitial is shown if it has loaded, and
                // a new one is requested for the next round.
                if(count == 5) {
                    showInterstitialAd();
                    count =0;
                    loadInterstitialAd();
                }
                    setData(item, R.id.next);
                break;
            case R.id.previous:
                    item--;
                    setData(item, R.id.previous);
                break;
            case R.id.fab:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is a fixed store link followed by the story text currently
                // shown.
                String shareBody = "https://play.google.com/store/apps/details?id=com.belsaza.EnglishStories"+"\n" +desc.getText().toString();
                sharingIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            case R.id.bookmark:

                    // Before any story has loaded, updated_sub_id is 0, so the starting sub-type
                    // from the list is used instead.
                    if (updated_sub_id == 0) {
                        updateBookmark(ApplicationConstants.type_id, ApplicationConstants.sub_type_id);
                    } else {

                        updateBookmark(ApplicationConstants.type_id, updated_sub_id);
                    }
                break;
        }
    }
    private void updateBookmark(int type_id,int sub_type_id) {
        // A flag of 1 means the story is already bookmarked, so the button toggles. It either
        // removes the bookmark by story id, or adds one and switches the icon only when
        // addBookMark returns non-zero.
        int flag=helper.isBookMarked(type_id,sub_type_id);

        if(flag==1)
        {
            helper.removeBookmark(remedie.getId());
            bookmark.setImageResource(R.drawable.ic_un_bookmark);
            Toast.makeText(DetailActivity.this,"Bookmark Removed",Toast.LENGTH_SHORT).show();
        }
        else {
            int value=helper.addBookMark(remedie.getId());
            if(value!=0) {
                bookmark.setImageResource(R.drawable.ic_bookmark);
                Toast.makeText(DetailActivity.this,"Bookmark Added",Toast.LENGTH_SHORT).show();
            }

        }

    }
    public void checkBookmark(int type_id,int sub_type_id)
    {
        int flag=helper.isBookMarked(type_id,sub_type_id);
        if(flag==1)
        {
           bookmark.setImageResource(R.drawable.ic_bookmark);
        }
        else
        {
            bookmark.setImageResource(R.drawable.ic_un_bookmark);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the icon on return to this screen, checked against the story shown.
        checkBookmark(ApplicationConstants.type_id,updated_sub_id);
    }
    /**
     * Loads a new AdMob interstitial ad
     */
    private void loadInterstitialAd() {
        Log.d("TAG","showAd");
        // A new ad object is created and loaded on every call, replacing the previous one.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_add_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the AdMob interstitial ad if it has been loaded
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("ActivityNewsDetail","AdMob Interstitial is Disabled");
        }
    }
    @Override
    public void onBackPressed() {

        // Back presses are counted across screens in a static field. The interstitial is attempted
        // when the count is 0, 6, 11, 16 or 21, and the count is incremented before the screen
        // closes.
        if (Splashscreen.adcount == 0 || Splashscreen.adcount == 6 || Splashscreen.adcount == 11 || Splashscreen.adcount == 16 || Splashscreen.adcount == 21) {
            showInterstitialAd();
        }
        Splashscreen.adcount += 1;
        super.onBackPressed();
    }
}
