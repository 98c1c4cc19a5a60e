package com.kwad.sdk.api.proxy.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.kwad.sdk.core.log.Logger;

/** Stand-in for the ad SDK's proxied download service (not in the tree; the file downloader is not rebuilt): logs each command. */
public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("DownloadService", "command " + intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
