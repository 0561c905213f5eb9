/*
 * Holds one bookmarked story as read from a cursor: its two type keys, its name and its image
 * name. fromCursor turns a whole result set into a list. Fields are set only in the constructor
 * and never changed.
 */
package com.belsaza.EnglishStories.model;

import android.database.Cursor;

import com.belsaza.EnglishStories.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A bookmarked story: a REMEDIES row read with its TYPE_ID, SUB_TYPE_ID, NAME and IMAGE columns.
 */
public class Bookmark {

    private int type_id;
    private int sub_type_id;
    private String name;
    private String imageName;

    public Bookmark(int type_id, int sub_type_id, String name, String imageName) {
        this.type_id = type_id;
        this.sub_type_id = sub_type_id;
        this.name = name;
        this.imageName = imageName;
    }

    /**
     * Reads every row of the cursor, from the first.
     */
    public static List<Bookmark> fromCursor(Cursor cursor) {
        List<Bookmark> bookmarks = new ArrayList<Bookmark>();
        // moveToFirst is false on an empty cursor, so no rows give an empty list, never null. The
        // cursor is left past its last row and stays open; the caller still owns it.
        if (cursor.moveToFirst()) {
            do {
                // Columns are found by name, so the query must select all four; their order in it
                // does not matter.
                bookmarks.add(new Bookmark(
                        cursor.getInt(cursor.getColumnIndex(DataBaseHelper.REMEDIES_TYPE_ID)),
                        cursor.getInt(cursor.getColumnIndex(DataBaseHelper.REMEDIES_SUB_TYPE_ID)),
                        cursor.getString(cursor.getColumnIndex(DataBaseHelper.REMEDIES_NAME)),
                        cursor.getString(cursor.getColumnIndex(DataBaseHelper.IMAGE))));
            } while (cursor.moveToNext());
        }
        return bookmarks;
    }

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }

    public int getType_id() {
        return type_id;
    }

    public int getSub_type_id() {
        return sub_type_id;
    }
}
