package com.ixvomex.same.walk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the analytics SDK's event queue (EventStore), one per process. The queue's table and column names are
 * hidden in EventStore (StringDecoder), so its schema can't be written here: the database opens without that table,
 * and EventStore's inserts and reads fail as SQLite errors that it already absorbs.
 */
public final class DbHelperProvider extends SQLiteOpenHelper {
    private static DbHelperProvider instance;

    private DbHelperProvider(Context context) {
        super(context, "event_store.db", null, 1);
    }

    public static synchronized SQLiteOpenHelper get(Context context) {
        if (instance == null) {
            instance = new DbHelperProvider(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
