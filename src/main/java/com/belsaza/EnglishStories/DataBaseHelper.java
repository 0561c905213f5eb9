/*
 * Opens the bundled SQLite database through SQLiteAssetHelper and queries two tables: REMEDIE_TYPE
 * holds categories, and REMEDIES holds entries keyed by TYPE_ID and SUB_TYPE_ID. Each method
 * fetches a readable or writable database on demand and stores it in the shared mDB field. The
 * returned Cursors stay open for the caller to close; isBookMarked is the one method that closes
 * its own cursor. Bookmarks are kept in the STATUS column of REMEDIES: 2 marks a row and 1 clears
 * it, and both bookmark reads filter on 2.
 */
package com.belsaza.EnglishStories;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * DataBaseHelper
 **/
public class DataBaseHelper extends SQLiteAssetHelper {

    /**
     * Raising this value together with the forced upgrade in the constructor makes the library
     * replace the local copy with the asset database, which drops any STATUS changes made on the
     * device.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "saitutorials.db";
    /**
     * Applied only by getRemedieById; the other queries leave row order to SQLite.
     */
    private static final String orderBy = "ID ASC";

    public static final String TABLE_REMEDIE_TYPE = "REMEDIE_TYPE";
    public static final String COLUMN_ID = "ID";
    public static final String REMEDIE_NAME = "REMEDIE_NAME";
    public static final String IMAGE_NAME = "IMAGE_NAME";
    public static final String STATUS = "STATUS";


    public static final String TABLE_REMEDIES = "REMEDIES";
    public static final String REMEDIES_ID = "ID";
    public static final String REMEDIES_TYPE_ID = "TYPE_ID";
    public static final String REMEDIES_SUB_TYPE_ID = "SUB_TYPE_ID";
    public static final String REMEDIES_NAME = "NAME";
    public static final String DESCRIPTION = "DESCRIPTION";
    public static final String IMAGE = "IMAGE";

    /**
     * Overwritten by every query method, so it always holds whichever database handle was fetched
     * last.
     */
    private SQLiteDatabase mDB;
    private Context mContext;

    /**
     * <p>Constructor</p>
     *
     * @param context
     */
    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;

        // Tells SQLiteAssetHelper to replace the database wholesale on a version bump instead of
        // running upgrade scripts.
        setForcedUpgrade();
    }

    /**
     * <p>get the details of given remedie id<p/>
     */
    public Cursor getRemedieById(int id) {
        // Despite the method name, this reads REMEDIE_TYPE by its ID, so the cursor has
        // REMEDIE_NAME and IMAGE_NAME columns, which RemedieModel.fromCursorId expects.
        mDB = getReadableDatabase();

        return mDB.query(TABLE_REMEDIE_TYPE, null,
                COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, orderBy);
    }


    public Cursor getAllRemedies() {
        // Returns every category row with all of its columns, in no stated order.
        String selectQuery = "SELECT  * FROM " + TABLE_REMEDIE_TYPE;
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, null);
    }

    /**
     * <p>get the details of given type id<p/>
     */
    public Cursor getNameAndImageByTypeId(int type_id) {
        mDB = getReadableDatabase();


        // Returns all entries of one type, across every sub-type.
        return mDB.query(TABLE_REMEDIES, new String[]{REMEDIES_ID, REMEDIES_NAME, DESCRIPTION, IMAGE},
                REMEDIES_TYPE_ID + " = ?",
                new String[]{String.valueOf(type_id)}, null, null, null);
    }

    /**
     * <p>get the details of given type/subtype id<p/>
     */
    public Cursor getDescByIds(int type_id, int sub_type_id) {
        mDB = getReadableDatabase();

        // Returns the single entry identified by both ids, or an empty cursor if none matches.
        return mDB.rawQuery("select ID,NAME,DESCRIPTION,IMAGE from REMEDIES where TYPE_ID=? and SUB_TYPE_ID=?", new String[]{String.valueOf(type_id), String.valueOf(sub_type_id)});
    }


    /**
     * <p>add card to book marks + update value in column<p/>
     */
    public int addBookMark(int id) {
        mDB = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(STATUS, 2);

        // Returns the number of rows changed, so 0 means no REMEDIES row has that ID.
        return mDB.update(
                TABLE_REMEDIES, values,
                REMEDIES_ID + " = ?", new String[]{String.valueOf(id)});
    }


    /**
     * <p>get all the book marked items<p/>
     */
    public Cursor getAllBookMarks() {
        mDB = getReadableDatabase();


        // The projection includes both type ids so that a bookmark list can look up an entry again
        // through getDescByIds.
        return mDB.query(TABLE_REMEDIES, new String[]{REMEDIES_ID, REMEDIES_TYPE_ID, REMEDIES_SUB_TYPE_ID, REMEDIES_NAME, IMAGE},
                STATUS + " = ?",
                new String[]{String.valueOf(2)}, null, null, null);
    }


    public int isBookMarked(int type_id, int sub_type_id) {
        mDB = getReadableDatabase();

        // TYPE_ID is matched against type_id + 1, so callers pass a zero-based index: for example,
        // type_id 0 with sub_type_id 3 checks the row with TYPE_ID 1 and SUB_TYPE_ID 3.
        Cursor cur = mDB.rawQuery("select * from REMEDIES where TYPE_ID=? and SUB_TYPE_ID=? and STATUS=?",
                new String[]{String.valueOf(type_id + 1), String.valueOf(sub_type_id), String.valueOf(2)});
        int count = cur.getCount();
        cur.close();
        // Reduces the row count to 1 or 0 and does not report how many rows matched.
        if (count > 0) {
            return 1;
        } else {
            return 0;
        }


    }

    /**
     * <p>remove book mark + update column<p/>
     */
    public int removeBookmark(int id) {
        mDB = getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(STATUS, 1);

        // Setting STATUS to 1 removes the row from getAllBookMarks results; like addBookMark, it
        // returns the count of updated rows.
        return mDB.update(
                TABLE_REMEDIES, values,
                REMEDIES_ID + " = ?", new String[]{String.valueOf(id)});
    }



}
