/*
 * Persists SourceInfo records (a string, a long and a string per entry) in a version-1 SQLite
 * database, keyed by URL. save looks the URL up through load and then either updates the matching
 * row or inserts a new one. The toContentValues and fromCursor helpers convert between rows and
 * SourceInfo objects. The table name, column names, where-clause and creation SQL all come from
 * StringDecoder at each call site.
 */
package com.kwad.sdk.core.videocache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.SourceInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;
import com.ixvomex.same.walk.StringDecoder;

public final class SqliteVideoCache extends SQLiteOpenHelper implements SourceInfoStorage {
    public SqliteVideoCache(Context context) {
        // The database version is fixed at 1 and no cursor factory is passed; onUpgrade is reached
        // only if this number is raised.
        super(context, StringDecoder.decode(""), null, 1);
        Preconditions.checkNotNull(context);
    }

    private static SourceInfo fromCursor(Cursor cursor) {
        // Each column is looked up by name with getColumnIndexOrThrow, so a projection missing one
        // of them throws rather than reading a wrong index. The caller must already have moved the
        // cursor onto a row.
        return new SourceInfo(cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(""))), cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(""))), cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(""))));
    }

    private static ContentValues toContentValues(SourceInfo sourceInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), sourceInfo.url);
        contentValues.put(StringDecoder.decode(""), Long.valueOf(sourceInfo.length));
        contentValues.put(StringDecoder.decode(""), sourceInfo.mime);
        return contentValues;
    }

    @Override
    public final void save(String url, SourceInfo sourceInfo) {
        Preconditions.checkAllNotNull(url, sourceInfo);
        // Existence is decided by running a full query through load, so every save costs one read
        // plus one write.
        boolean exists = load(url) != null;
        ContentValues contentValues = toContentValues(sourceInfo);
        if (exists) {
            // The where-clause takes the url as its only bound argument, so every row matching
            // that url receives the new values.
            getWritableDatabase().update(StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{url});
        } else {
            getWritableDatabase().insert(StringDecoder.decode(""), null, contentValues);
        }
    }

    private static final String[] PROJECTION_COLUMNS = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    @Override
    public final SourceInfo load(String url) {
        Preconditions.checkNotEmpty(url);
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(StringDecoder.decode(""), PROJECTION_COLUMNS, StringDecoder.decode(""), new String[]{url}, null, null, null);
            // Returns null when the query gives no cursor or no rows; if several rows match, only
            // the first is read.
            return (cursor == null || !cursor.moveToFirst()) ? null : fromCursor(cursor);
        } finally {
            // Runs on both the return and the exception paths, so the cursor is released even when
            // fromCursor throws.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        Preconditions.checkNotNull(database);
        database.execSQL(StringDecoder.decode(""));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Always throws; with version 1 passed in the constructor, the framework calls this only
        // when a stored database is older than the requested version.
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
