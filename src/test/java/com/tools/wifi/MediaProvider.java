/*
 * Content provider whose rows live in a static list that tests fill through add and clear in
 * setUp; each query returns the rows stored for exactly that uri, and writes are ignored.
 */
package com.tools.wifi;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests' MediaStore: answers each uri with the rows (title, path) a test added for it.
 */
public class MediaProvider extends ContentProvider {
    /**
     * Each entry is {uri, title, path}.
     */
    static final List<Object[]> ROWS = new ArrayList<Object[]>();

    static void add(Uri uri, String title, String path) {
        ROWS.add(new Object[]{uri, title, path});
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Column names come from the caller's projection, so FileUtils' getString(0) and
        // getString(1) read the title and the path; addRow needs one value per column, and two
        // values fit that two-column projection.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : ROWS) {
            // Uri equality is exact, so audio rows never appear in an image or video query.
            if (row[0].equals(uri)) {
                cursor.addRow(new Object[]{row[1], row[2]});
            }
        }
        // Returns an empty cursor, never null, when nothing matches.
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
