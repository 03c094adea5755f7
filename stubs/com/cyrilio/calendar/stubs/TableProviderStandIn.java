// Base of the stand-ins for Android's calendar and contacts providers, host parts Robolectric lacks: each table
// lives in an in-memory SQLite database and is reached as <path> (all rows) and <path>/<id> (one row); every change
// notifies the URI it came through.
package com.cyrilio.calendar.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TableProviderStandIn extends ContentProvider {
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final List<String> tables = new ArrayList<>();
    private final List<String> columns = new ArrayList<>();
    SQLiteDatabase db;

    /** Serves table at content://authority/path and path/#, created with the given column definitions. */
    final void addTable(String authority, String path, String table, String columnDefinitions) {
        matcher.addURI(authority, path, tables.size() * 2);
        matcher.addURI(authority, path + "/#", tables.size() * 2 + 1);
        tables.add(table);
        columns.add(columnDefinitions);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (int i = 0; i < tables.size(); i++) {
            db.execSQL("CREATE TABLE " + tables.get(i) + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + columns.get(i) + ")");
        }
        return true;
    }

    private String table(Uri uri) {
        int code = matcher.match(uri);
        if (code < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return tables.get(code / 2);
    }

    private String selection(Uri uri, String selection) {
        if (!isRow(uri)) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? "_id=?" : "(" + selection + ") AND _id=?";
    }

    private String[] args(Uri uri, String[] selectionArgs) {
        if (!isRow(uri)) {
            return selectionArgs;
        }
        List<String> args = new ArrayList<>(selectionArgs == null ? new ArrayList<>() : Arrays.asList(selectionArgs));
        args.add(uri.getLastPathSegment());
        return args.toArray(new String[0]);
    }

    private boolean isRow(Uri uri) {
        return matcher.match(uri) % 2 == 1;
    }

    void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri.buildUpon().clearQuery().build(), null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = db.query(table(uri), projection, selection(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows are stored as given, with no column checks, and a failed insert gives null; the
        // real calendar provider instead throws when an event lacks required fields such as its
        // start time or calendar.
        long id = db.insert(table(uri), null, values);
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rows = db.update(table(uri), values, selection(uri, selection), args(uri, selectionArgs));
        if (rows > 0) {
            notifyChange(uri);
        }
        return rows;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rows = db.delete(table(uri), selection(uri, selection), args(uri, selectionArgs));
        if (rows > 0) {
            notifyChange(uri);
        }
        return rows;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI in this stub, whereas the real calendar and contacts providers
        // report a MIME type for each table and row they serve.
        return null;
    }
}
