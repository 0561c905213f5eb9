/*
 * Stand-in for the multi-line CollapsingToolbarLayout (its library is not served here). The
 * design library's CollapsingToolbarLayout does the work that the app calls: the title and its
 * two typefaces, on one line.
 */
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Offers only the XML constructor, unlike the library's three.
 */
public class CollapsingToolbarLayout extends android.support.design.widget.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
