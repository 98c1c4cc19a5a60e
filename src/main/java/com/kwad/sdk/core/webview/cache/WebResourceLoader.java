/*
 * Serves WebView requests from an offline package that is already unpacked on disk. loadResponse
 * asks loadPageInfo for the request's PageInfo. That method first tries a static cache keyed by
 * host plus request path. On a miss it reads the package's JSON manifest, caches one PageInfo per
 * manifest key, records the host for the appId and looks again. loadResponse then either wraps the
 * local file in a WebResourceResponse or returns null with the reason in result.msg. Both maps are
 * static and shared by every call in the process.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.cache.model.PageInfo;
import com.kwad.sdk.core.webview.stats.LoadReporter;
import com.kwad.sdk.core.webview.stats.MethodWhitelist;
import com.kwad.sdk.core.webview.stats.OfflinePackageFiles;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.apkinfo.ApkPackageInfo;
import com.kwad.sdk.utils.FileUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebResourceLoader {
    /**
     * Every null return leaves a reason in result.msg for the caller to report. A non-null result
     * carries an open stream over the cached file.
     */
    @Nullable
    public static WebResourceResponse loadResponse(Context context, String url, ApkPackageInfo packageInfo,
                                                   LoadReporter.LoadResult result, boolean disableLog) {
        PageInfo pageInfo = null;
        // IOException and JSONException from reading the manifest are caught here, so a broken
        // package only yields null. The message keeps the full stack trace.
        try {
            pageInfo = loadPageInfo(context, packageInfo, url, result);
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
            result.msg = StringDecoder.decode("") + Log.getStackTraceString(e);
        }
        if (pageInfo == null) {
            logMessage(disableLog, result.msg);
            // The log call above runs before this fallback. So when loadPageInfo returned null
            // without a reason, the generic message is stored but not logged.
            if (TextUtils.isEmpty(result.msg)) {
                result.msg = StringDecoder.decode("");
            }
            return null;
        }
        if (TextUtils.isEmpty(pageInfo.filePath)) {
            logMessage(disableLog, StringDecoder.decode("") + url + StringDecoder.decode(""));
            result.msg = StringDecoder.decode("");
            return null;
        }
        if (!MethodWhitelist.isAllowed(pageInfo.mimeType)) {
            logMessage(disableLog, StringDecoder.decode("") + pageInfo.mimeType + StringDecoder.decode(""));
            result.msg = StringDecoder.decode("") + pageInfo.mimeType + StringDecoder.decode("");
            return null;
        }
        // The stream is not closed here; on success it is handed to the response for the WebView
        // to read.
        BufferedInputStream inputStream = FileUtils.openInputStream(pageInfo.filePath);
        if (inputStream == null) {
            logMessage(disableLog, StringDecoder.decode("") + url + StringDecoder.decode(""));
            result.msg = StringDecoder.decode("") + pageInfo.filePath;
            return null;
        }
        return buildResponse(inputStream, pageInfo);
    }

    private static String joinPath(String host, String path) {
        return host + Uri.parse(path).getPath();
    }

    /**
     * A blank appId or host is not stored, so later requests for that appId find no host and read
     * the manifest again.
     */
    private static void saveHostMapping(String scene, String host) {
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scene)) {
            hostByScene.put(scene, host);
        }
    }

    private static void logMessage(boolean disableLog, String message) {
        if (disableLog) {
            return;
        }
        Logger.d(StringDecoder.decode(""), message);
    }

    private static PageInfo getPageInfo(String fullPath) {
        return pageInfoMap.get(String.valueOf(fullPath.hashCode()));
    }

    private static String getHostByScene(String appId) {
        return hostByScene.get(appId);
    }

    /**
     * On API 21 and above the response carries the manifest status plus a header map built from
     * PageInfo.headers and the mime type. Older devices get only the mime type, an encoding and
     * the stream, because the status-and-headers constructor exists only from API 21.
     */
    private static WebResourceResponse buildResponse(InputStream inputStream, PageInfo pageInfo) {
        WebResourceResponse webResourceResponse;
        String mime = pageInfo.mimeType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Map<String, String> header = new HashMap<>();
            header.put(StringDecoder.decode(""), pageInfo.headers.accessControlOrigin);
            header.put(StringDecoder.decode(""), StringDecoder.decode(""));
            header.put(StringDecoder.decode(""), pageInfo.headers.cacheControl);
            header.put(StringDecoder.decode(""), mime);
            header.put(StringDecoder.decode(""), pageInfo.headers.lastModified);
            header.put(StringDecoder.decode(""), StringDecoder.decode(""));
            webResourceResponse =
                    new WebResourceResponse(pageInfo.mimeType, "", pageInfo.status,
                            StringDecoder.decode(""), header, inputStream);
        } else {
            webResourceResponse = new WebResourceResponse(mime, StringDecoder.decode(""), inputStream);
        }
        return webResourceResponse;
    }

    private static void putPageInfo(String fullPath, PageInfo pageInfo) {
        pageInfoMap.put(String.valueOf(fullPath.hashCode()), pageInfo);
    }

    // Returns the cached entry for the path, or reads the package manifest and caches one entry per resource.
    private static PageInfo loadPageInfo(Context context, ApkPackageInfo packageInfo, String path,
                                         LoadReporter.LoadResult result) throws IOException, JSONException {
        FileInputStream fis = null;
        InputStreamReader reader = null;
        try {
            // The cache can be consulted only once a host has been recorded for this appId. Until
            // then every request falls through to reading the manifest.
            String host = getHostByScene(packageInfo.appId);
            PageInfo pageInfo = !TextUtils.isEmpty(host) ? getPageInfo(joinPath(host, path)) : null;
            if (pageInfo != null) {
                return pageInfo;
            }
            String targetPath = OfflinePackageFiles.getSubResourcePath(context, packageInfo.md5);
            if (targetPath == null) {
                result.msg = StringDecoder.decode("");
                return null;
            } else {
                File file = new File(targetPath);
                if (!file.exists()) {
                    result.msg = StringDecoder.decode("") + targetPath;
                    return null;
                }
                fis = new FileInputStream(file);
            }
            reader = new InputStreamReader(fis);
            String content = StreamUtils.readToString(reader);
            if (TextUtils.isEmpty(content)) {
                result.msg = StringDecoder.decode("");
                return null;
            }
            JSONObject jsonObject = new JSONObject(content);
            JSONObject jsonEachObject;
            // Every key is cached, not only the requested one, so later requests for the same
            // package hit the fast path above.
            for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                jsonEachObject = jsonObject.getJSONObject(key);
                pageInfo = new PageInfo();
                pageInfo.parseJson(jsonEachObject);
                // The host comes from parsing the key with a decoded prefix in front. The variable
                // is reused, so after the loop it holds the last key's host.
                host = Uri.parse(StringDecoder.decode("") + key).getHost();
                pageInfo.host = host;
                pageInfo.filePath = OfflinePackageFiles.getResourcePath(context, packageInfo.md5)
                        + StringDecoder.decode("") + key;
                // Without a manifest mime type, the type is guessed from the file name's
                // extension; this can be null for unknown extensions.
                if (TextUtils.isEmpty(pageInfo.mimeType)) {
                    pageInfo.mimeType = URLConnection.getFileNameMap().getContentTypeFor(pageInfo.filePath);
                }
                putPageInfo(key, pageInfo);
            }
            // Only the last key's host is recorded for the appId, and the retry below uses it. The
            // requested path is therefore found only if its key shares that host.
            saveHostMapping(packageInfo.appId, host);
            pageInfo = getPageInfo(joinPath(host, path));
            return pageInfo;
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * PageInfo entries keyed by the hashed full path; this class never removes them.
     */
    private static final Map<String, PageInfo> pageInfoMap = new ConcurrentHashMap<>();
    private static final Map<String, String> hostByScene = new ConcurrentHashMap<>();
}
