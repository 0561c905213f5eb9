/*
 * Fills a RecyclerView from a category cursor, showing each row's REMEDIE_NAME through
 * RemedieModel.fromCursor. When a row view is created, it picks a dark or light layout from the
 * saved night-mode preference. A click stores the row's position in the static
 * ApplicationConstants.type_id and then starts TypesActivity. The Intent carries no extras, so
 * TypesActivity gets the choice only through that static field.
 */
package com.belsaza.EnglishStories.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsaza.EnglishStories.R;
import com.belsaza.EnglishStories.beans.PrefManager;
import com.belsaza.EnglishStories.constants.ApplicationConstants;
import com.belsaza.EnglishStories.model.RemedieModel;
import com.belsaza.EnglishStories.ui.activity.TypesActivity;

public class MyListCursorAdapter extends CursorRecyclerViewAdapter<MyListCursorAdapter.ViewHolder> {
    private Context context;
    private Cursor cursor;

    public MyListCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        this.context = context;
        this.cursor = cursor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutID;
        // The theme is read only when a holder is created, so rows that already exist keep their
        // old layout until they are recreated.
        if (new PrefManager(context).isNightModeEnable())
            layoutID = R.layout.row_items_dark;
        else
            layoutID = R.layout.row_items;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutID, parent, false);
        return new ViewHolder(itemView, context, cursor);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Cursor cursor) {
        // The base adapter passes a cursor that is already moved to this row, so fromCursor reads
        // that row without moving it.
        RemedieModel remedieModel = RemedieModel.fromCursor(cursor);
        viewHolder.mName.setText(remedieModel.getRemedieType());
        // Replaces the cursor given to the constructor with the one current at bind time; onClick
        // does not read it.
        viewHolder.cursor = cursor;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mName;
        Context context;
        Cursor cursor;
        Toolbar toolbar;
        public LinearLayout itemNameHolder;


        public ViewHolder(View itemView, Context context, Cursor cursor) {
            super(itemView);
            this.context = context;
            this.cursor = cursor;
            itemView.setOnClickListener(this);

            mName = (TextView) itemView.findViewById(R.id.itemName);
            toolbar = (Toolbar) itemView.findViewById(R.id.toolbar);
            itemNameHolder = (LinearLayout) itemView.findViewById(R.id.itemNameHolder);


        }

        @Override
        public void onClick(View view) {
            // This is zero-based, so the first row gives 0; it can be RecyclerView.NO_POSITION
            // (-1) if the row is no longer in the adapter.
            int position = getAdapterPosition();
            Intent intent = new Intent(context, TypesActivity.class);
            // Must be set before the activity starts, because it is the only way the selection is
            // passed on.
            ApplicationConstants.type_id = position;
            ActivityCompat.startActivity(context, intent, null);
        }
    }
}
