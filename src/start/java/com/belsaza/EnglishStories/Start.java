/*
 * Launches the app through App.start, which follows the launcher intent to MainActivity. It then
 * prints that activity's name and one line per category row the list has laid out.
 */
package com.belsaza.EnglishStories;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric, its host here, as a device would. It starts the
 * activity that the manifest names as launcher, follows it to the main screen and prints what
 * that screen lists. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity main = App.start();
        System.out.println(main.getLocalClassName() + " lists:");
        for (String category : App.categories(main)) {
            System.out.println("  " + category);
        }
    }
}
