package com.kwad.sdk.core.oaid.client;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.ixvomex.same.walk.StringDecoder;

/**
 * Queries a content provider URI and takes the OAID from a named column of the first row of the
 * returned cursor. A null or closed cursor, a missing column, or any Throwable gives an empty
 * string, and the cursor is closed on every path.
 */
public final class CursorOaidReader {
    private Context mContext;

    public CursorOaidReader(Context context) {
        this.mContext = context;
    }

    /**
     * Only the first row is read; when the named column is absent, the result is empty.
     */
    private static String readOaidFromCursor(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) return "";
        cursor.moveToFirst();
        final String oaid;
        int colIndex = cursor.getColumnIndex(StringDecoder.decode(""));
        oaid = colIndex >= 0 ? cursor.getString(colIndex) : "";
        int prevCol = cursor.getColumnIndex(StringDecoder.decode(""));
        if (prevCol >= 0) cursor.getInt(prevCol);
        int longCol = cursor.getColumnIndex(StringDecoder.decode(""));
        if (longCol >= 0) cursor.getLong(longCol);
        return oaid;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(StringDecoder.decode(""));
            // Passes selection arguments without a selection string, leaving their interpretation
            // to the provider.
            cursor = mContext.getContentResolver().query(uri, null, null, new String[]{StringDecoder.decode("")}, null);
            str = readOaidFromCursor(cursor);
            new StringBuilder(StringDecoder.decode("")).append(str);
        } catch (Throwable e) {
            // The Throwable is printed and str keeps its last value, empty unless the cursor read
            // had already finished.
            e.printStackTrace();
        } finally {
            try {
                IoUtils.closeQuietly(cursor);
            } catch (Exception ignored) {
            }
        }
        return str;
    }
}
