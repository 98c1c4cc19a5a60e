package com.kwad.sdk.core.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.core.download.notification.DownloadNotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A progress notification shows the app's name, its progress and whether it is paused, from the download task. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationTest {
    @Test
    public void progressInfoComesFromTheTask() {
        DownloadParams params = new DownloadParams();
        params.mAppName = "Game";
        DownloadTask task = new DownloadTask(3, "/tmp/a.apk", params);
        task.setProgress(25, 100);
        task.setPaused(true);
        DownloadNotificationManager.NotificationInfo info = DownloadNotificationManager.NotificationInfo.from(task, "s", null);
        assertEquals("Game", info.getName());
        assertEquals(25, info.getProgress());
        assertTrue(info.isPaused());
    }
}
