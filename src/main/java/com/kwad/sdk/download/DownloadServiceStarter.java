/*
 * Sends commands to DownloadService through startService intents. Each intent carries an integer
 * action code and a string id under fixed keys: 1 starts a download with a request, 2 pauses it,
 * and 4 reports it complete with a file path. Exceptions from building or sending the intent are
 * caught, so callers get no signal when the service cannot be started.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger;
import com.ixvomex.same.walk.StringDecoder;

public final class DownloadServiceStarter {

    public static void pauseDownload(Context context, String str) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Action code 2 tells the service to pause the download named by str.
            intent.putExtra(StringDecoder.decode(""), 2);
            intent.putExtra(StringDecoder.decode(""), str);
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    public static void startDownload(Context context, String str, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(""), 1);
            intent.putExtra(StringDecoder.decode(""), str);
            // putExtra only accepts the request because its type is Parcelable or Serializable.
            intent.putExtra(StringDecoder.decode(""), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            // Only startDownload prints the failure; the other two methods drop it without output.
            e.printStackTrace();
        }
    }

    public static void notifyDownloadComplete(Context context, String str, String path) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Action code 4 reports completion, and the path travels as a third extra.
            intent.putExtra(StringDecoder.decode(""), 4);
            intent.putExtra(StringDecoder.decode(""), str);
            intent.putExtra(StringDecoder.decode(""), path);
            context.startService(intent);
        } catch (Exception e) {
        }
    }

}
