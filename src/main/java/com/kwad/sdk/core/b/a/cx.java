/*
 * Maps a DownloadParams to and from a JSONObject for d_2. The public a and b cast the b_2 argument
 * and delegate to private static overloads. Reading overwrites every field from its key using the
 * org.json defaults of "", 0 and false. Writing puts each field only when it differs from those
 * defaults, so reading the written object restores the same values for every field that is not
 * null. The fields are strings, one long (mAppSize), two ints and two booleans, all handled this
 * way.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

/**
 * DownloadParams 与 JSON 之间的转换
 */
public final class cx implements d_2 {
    /**
     * Casting to DownloadParams binds the call to the private overload, and any other b_2 raises
     * ClassCastException.
     */
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((DownloadParams) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((DownloadParams) model, jsonObject);
    }

    /**
     * A null json is a no-op. String fields read as "" when the key is absent and also when it
     * maps to JSON null, because optString then yields "null", which the following checks reset.
     */
    private static void a(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            return;
        }
        downloadParams.mDownloadid = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // optLong gives 0 for a missing or non-numeric value, so mAppSize needs no null check.
        downloadParams.mAppSize = json.optLong(StringDecoder.decode(""));
        downloadParams.mFileMd5 = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        downloadParams.mTaskId = json.optInt(StringDecoder.decode(""));
        downloadParams.filePath = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        // optBoolean gives false for a missing key, and org.json also accepts the strings "true"
        // and "false" here, ignoring case.
        downloadParams.requestInstallPermission = json.optBoolean(StringDecoder.decode(""));
        downloadParams.downloadEnablePause = json.optBoolean(StringDecoder.decode(""));
        downloadParams.downloadPlace = json.optInt(StringDecoder.decode(""));
    }

    /**
     * Adds keys to the passed object and creates a new JSONObject only when jsonObject is null.
     * The returned value is whichever object was used.
     */
    private static JSONObject b(DownloadParams downloadParams, JSONObject jsonObject) {
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        // A null or "" string field is skipped. Since reading turns an absent key into "", a field
        // that was null comes back as "".
        if (downloadParams.mDownloadid != null && !downloadParams.mDownloadid.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mDownloadid);
        }
        if (downloadParams.mAppName != null && !downloadParams.mAppName.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mAppName);
        }
        if (downloadParams.mPkgname != null && !downloadParams.mPkgname.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mPkgname);
        }
        if (downloadParams.mVersion != null && !downloadParams.mVersion.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mVersion);
        }
        if (downloadParams.mVersionCode != null && !downloadParams.mVersionCode.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mVersionCode);
        }
        // mAppSize is written only when non-zero, so a size of 0 is omitted and reads back as 0
        // through optLong.
        if (downloadParams.mAppSize != 0) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mAppSize);
        }
        if (downloadParams.mFileMd5 != null && !downloadParams.mFileMd5.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mFileMd5);
        }
        if (downloadParams.mFileUrl != null && !downloadParams.mFileUrl.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mFileUrl);
        }
        if (downloadParams.mAppIcon != null && !downloadParams.mAppIcon.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mAppIcon);
        }
        if (downloadParams.mShortDesc != null && !downloadParams.mShortDesc.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mShortDesc);
        }
        if (downloadParams.mTaskId != 0) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.mTaskId);
        }
        if (downloadParams.filePath != null && !downloadParams.filePath.equals("")) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.filePath);
        }
        // Booleans are written only when true. A false value is omitted and the reader's
        // optBoolean default restores it as false, so both states survive a round trip.
        if (downloadParams.requestInstallPermission) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.downloadEnablePause);
        }
        // downloadPlace = 0 is skipped like the other numbers, while downloadPlace = 3 is put and
        // reads back as 3.
        if (downloadParams.downloadPlace != 0) {
            t.putValue(result, StringDecoder.decode(""), downloadParams.downloadPlace);
        }
        return result;
    }
}
