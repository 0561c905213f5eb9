/*
 * Helpers that let tests walk the app screen by screen under Robolectric. launch builds an
 * activity from an intent and runs it to the resumed state. follow takes the intent an activity
 * last started and launches it the same way, so start, openCategory and openStory chain like a
 * user's taps. The rest read views, toasts and drawables through shadows. Tests call reset first,
 * because static fields survive between tests.
 */
package com.belsaza.EnglishStories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsaza.EnglishStories.constants.ApplicationConstants;
import com.belsaza.EnglishStories.ui.activity.DetailActivity;
import com.belsaza.EnglishStories.ui.activity.MainActivity;
import com.belsaza.EnglishStories.ui.activity.Splashscreen;
import com.belsaza.EnglishStories.ui.activity.TypesActivity;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: from the launcher, through the activities that it starts.
 */
final class App {

    private App() {
    }

    /** The app's static state lives as long as the process; each test starts a new one. */
    static void reset() {
        ApplicationConstants.THEME_CHANGED = false;
        ApplicationConstants.ACTIVITYNAME = null;
        Splashscreen.adcount = 0;
    }

    static MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so this starts with the same activity a
        // device would.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher activity starts the main screen itself. follow launches that intent, and
        // the generic return casts the result to MainActivity.
        return follow(launch(intent).get());
    }

    /** Starts the activity that the given one started last, with its intent. */
    static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started intent
        // is followed once. The given activity must have started one.
        return App.<T>launch(shadowOf(from).getNextStartedActivity()).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start and resume and makes the window visible, so views are laid
            // out on return. The intent must name an explicit component.
            return Robolectric.buildActivity(activity, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> categories(Activity main) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // Reads only the children the list has laid out, in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i).findViewById(R.id.itemName)));
        }
        return names;
    }

    /** Taps the category at the given row of the main screen, then the story at the given card. */
    static DetailActivity openStory(int category, int story) {
        Activity types = openCategory(start(), category);
        // The list's header view makes the first card position 1.
        tap((ListView) types.findViewById(R.id.card_listView), story + 1);
        return follow(types);
    }

    static TypesActivity openCategory(MainActivity main, int category) {
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(category).performClick();
        return follow(main);
    }

    static void tap(ListView list, int position) {
        // Lays the list out first, so the click position maps to a created row.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Takes Object so findViewById results can be passed without a cast.
     */
    static String text(Object textView) {
        return ((TextView) textView).getText().toString();
    }

    static String title(DetailActivity detail) {
        return ((CollapsingToolbarLayout) detail.findViewById(R.id.toolbar_layout)).getTitle().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for Glide, which decodes on its own threads, to put an image into the view. */
    static Drawable loadedImage(ImageView image) {
        // Polls up to 250 times with 20 ms sleeps, about 5 seconds. Each round idles the main
        // looper so a result posted there is applied. Returns null if no image arrived by then.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return image.getDrawable();
    }

    static int drawable(ImageView image) {
        // The resource id the view's drawable was created from, as Robolectric records it.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
