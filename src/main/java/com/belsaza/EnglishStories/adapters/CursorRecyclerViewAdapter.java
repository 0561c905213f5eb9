/*
 * Maps a Cursor onto RecyclerView. The item count is the cursor's row count. Each bind first moves
 * the shared cursor to the item's position, then hands it to the subclass's cursor-taking
 * onBindViewHolder.
 */
package com.belsaza.EnglishStories.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter with one item per row of a cursor. Subclasses bind a holder with the
 * cursor already moved to that holder's row.
 */
public abstract class CursorRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor cursor;

    public CursorRecyclerViewAdapter(Context context, Cursor cursor) {
        this.cursor = cursor;
    }

    public abstract void onBindViewHolder(VH viewHolder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        // Every holder is bound from this one cursor, so a row's values can be read only during
        // this call.
        cursor.moveToPosition(position);
        onBindViewHolder(viewHolder, cursor);
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }
}
