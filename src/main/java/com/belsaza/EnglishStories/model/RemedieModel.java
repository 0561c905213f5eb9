/*
 * Holds one category row: an id, a name (remedieType), an image name and a status. Both cursor
 * factories read only the REMEDIE_NAME and IMAGE_NAME columns, so they fit cursors from
 * REMEDIE_TYPE queries, and the models they build have the default Id of 0 and a null status.
 * fromCursor reads the cursor's current row, while fromCursorId first moves to the first row.
 */
package com.belsaza.EnglishStories.model;

import android.content.Context;
import android.database.Cursor;

import com.belsaza.EnglishStories.DataBaseHelper;

/**
 *The Model Class for the Remedie.
 */
public class RemedieModel {
    private Context ctx;
    private int Id;
    private String remedieType;
    private String Image_name;
    private String status;

    public RemedieModel() {
    }

    public RemedieModel(int Id, String remedieType, String image_name, String status) {
        this.Id = Id;
        this.remedieType = remedieType;
        this.Image_name = image_name;
        this.status = status;
    }

    public RemedieModel(String remedieType) {
        this.remedieType = remedieType;
    }

    public RemedieModel(String remedieType, String image_name) {
        this.remedieType = remedieType;
        Image_name = image_name;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String getRemedieType() {
        return remedieType;
    }

    public void setRemedieType(String remedieType) {
        this.remedieType = remedieType;
    }

    public String getImage_name() {
        return Image_name;
    }

    public void setImage_name(String image_name) {
        this.Image_name = image_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static RemedieModel fromCursor(Cursor cursor) {
        // getColumnIndex returns -1 when a column is absent, as in cursors from REMEDIES queries,
        // so callers must pass a cursor that has both columns and is positioned on a row.
        int remedieNameIndex = cursor.getColumnIndex(DataBaseHelper.REMEDIE_NAME);

        int imageNameIndex = cursor.getColumnIndex(DataBaseHelper.IMAGE_NAME);

        String remedieName = cursor.getString(remedieNameIndex);

        String imageName = cursor.getString(imageNameIndex);

        return new RemedieModel(remedieName, imageName);
    }

    public static RemedieModel fromCursorId(Cursor cursor) {
        if (cursor != null) {
            // Moving to the first row means the caller's cursor position is ignored, which suits
            // the single-row cursor from getRemedieById.
            cursor.moveToFirst();
        }
        int remedieNameIndex = cursor.getColumnIndex(DataBaseHelper.REMEDIE_NAME);

        int imageNameIndex = cursor.getColumnIndex(DataBaseHelper.IMAGE_NAME);

        String remedieName = cursor.getString(remedieNameIndex);

        String imageName = cursor.getString(imageNameIndex);

        return new RemedieModel(remedieName, imageName);
    }

}
