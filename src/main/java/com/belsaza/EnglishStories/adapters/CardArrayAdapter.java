/*
 * Fills each row from a Card: a recycled row is reused, or else the layout given at construction
 * is inflated. Its line1 and card_image views are then set. The drawable is looked up by name at
 * run time, so stored image names need no compile-time ids.
 */
package com.belsaza.EnglishStories.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsaza.EnglishStories.R;
import com.belsaza.EnglishStories.model.Card;

/**
 * Shows each Card in the given layout: its line1 and the drawable named by its image name, or
 * app_banner when it names none.
 */
public class CardArrayAdapter extends ArrayAdapter<Card> {

    private final int layoutId;

    public CardArrayAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        Card card = getItem(position);
        ((TextView) row.findViewById(R.id.line1)).setText(card.getLine1());
        // getIdentifier gives 0 when no drawable has this name, so stored names must match
        // drawable file names. A null name is replaced before the lookup.
        String imageName = card.getImageName() == null ? "app_banner" : card.getImageName();
        int resID = getContext().getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
        ((ImageView) row.findViewById(R.id.card_image)).setImageResource(resID);
        return row;
    }
}
