/*
 * Holds one story read from a cursor: its id, name, text and image name. fromCursor reads every
 * row and getRemedie only the first. Both build objects through fromRow, which reads the current
 * row without moving the cursor.
 */
package com.belsaza.EnglishStories.model;

import android.database.Cursor;

import com.belsaza.EnglishStories.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A story: a REMEDIES row read with its ID, NAME, DESCRIPTION and IMAGE columns.
 */
public class Remedies {

    private int id;
    private String name;
    private String description;
    private String imageName;

    public Remedies(int id, String name, String description, String imageName) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageName = imageName;
    }

    /**
     * Reads every row of the cursor, from the first.
     */
    public static List<Remedies> fromCursor(Cursor cursor) {
        List<Remedies> remedies = new ArrayList<Remedies>();
        // An empty cursor gives an empty list. The cursor is not closed here.
        if (cursor.moveToFirst()) {
            do {
                remedies.add(fromRow(cursor));
            } while (cursor.moveToNext());
        }
        return remedies;
    }

    /**
     * The first row of the cursor, or null when it has none.
     */
    public static Remedies getRemedie(Cursor cursor) {
        // Rows after the first are ignored, and the cursor is left on the first row.
        return cursor.moveToFirst() ? fromRow(cursor) : null;
    }

    /**
     * The caller must have positioned the cursor. The query must select the ID, NAME, DESCRIPTION
     * and IMAGE columns.
     */
    private static Remedies fromRow(Cursor cursor) {
        return new Remedies(
                cursor.getInt(cursor.getColumnIndex(DataBaseHelper.REMEDIES_ID)),
                cursor.getString(cursor.getColumnIndex(DataBaseHelper.REMEDIES_NAME)),
                cursor.getString(cursor.getColumnIndex(DataBaseHelper.DESCRIPTION)),
                cursor.getString(cursor.getColumnIndex(DataBaseHelper.IMAGE)));
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageName() {
        return imageName;
    }
}
