/*
 * Queries a content provider at a decoded URI and returns the named column of its first row, or an
 * empty string when the query fails or returns no rows.
 */
package com.kwad.sdk.core.oaid.client;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.ixvomex.same.walk.StringDecoder;

/**
 * 基于Provider获取OAID
 */
public final class ProviderOaidFetcher {

	/**
	 * 上下文
	 */
	private Context mContext;

	public ProviderOaidFetcher(Context context) {
		mContext = context;
	}

	public final String getOAID() {
		String result = "";
		Cursor cursor = null;
		try {
			Uri uri = Uri.parse(StringDecoder.decode(""));
			cursor = mContext.getContentResolver().query(uri, null, null, null, null);

			if (cursor != null && cursor.moveToNext()) {
				int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
				result = cursor.getString(columnIndex);
				new StringBuilder(StringDecoder.decode("")).append(result);
			}
		} catch (Exception e) {

		} finally {
			// The cursor is handed to closeQuietly in finally on every path, including when no row
			// was read.
			IoUtils.closeQuietly(cursor);
		}
		return result;
	}
}
