/*
 * Has no layout of its own. Finishing right after startActivity keeps it off the back stack. It
 * also holds a static counter that lasts as long as the process.
 */
package com.belsaza.EnglishStories.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: starts the main screen and finishes.
 */
public class Splashscreen extends AppCompatActivity {

    /**
     * Counts back presses in DetailActivity, which shows an interstitial at some of the counts.
     */
    public static int adcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
