/*
 * Turns download-task callbacks into Android notifications: progress and status callbacks fill a
 * ProgressNotificationBuilder, while finish, install and clear callbacks fill an
 * InstallNotificationBuilder, each from a NotificationInfo snapshot of the task or its
 * DownloadParams. buildNotification wraps the resulting RemoteViews in a notification and sends it
 * to a main-looper handler keyed by task id. The handler drops stale pending updates, throttles
 * some of them and then calls postNotification. A lazily registered receiver handles broadcasts
 * carrying a task id, either cancelling the task or flagging it so later progress callbacks stop
 * reposting. DownloadCache links the finish callback to the later install and clear callbacks by
 * file path and package name.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadCallback;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.service.api.DownloadFileService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 主要管理和显示notification
 */
public final class DownloadNotificationManager implements DownloadCallback {

    /**
     * Created and registered by the first postNotification call; nothing in this class unregisters
     * it or sets it back to null.
     */
    private static NotificationReceiver receiver;
    /**
     * Shared by all instances. Each message's what is the task id, arg1 is the refresh flag and
     * arg2 the operation (1 cancels the old notification first, 2 posts even when the task is
     * gone); obj is the built Notification.
     */
    private static final Handler handler = new NotificationHandler();
    /**
     * Keyed by drawable name or absolute file path. Weak values let decoded icons be collected; a
     * cleared or recycled entry is decoded again and replaced on the next lookup.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();

    /**
     * Called before every post so broadcasts from the notifications have a listener; the null
     * check turns later calls into no-ops. On API 33 and above the receiver is registered as not
     * exported, so broadcasts from other apps do not reach it.
     */
    private static void registerReceiver2() {
        if (receiver != null) {
            return;
        }
        receiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        final Context appContext = ServiceProvider.getAppContext();
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * Returns the cached bitmap for a drawable name, or decodes it through ResourceUtils and
     * caches a new weak reference. A decode that yields null is cached too, and it is retried on
     * the next call because null fails the reuse test.
     */
    private static Bitmap loadResourceBitmap(Context context, String resName) {
        WeakReference<Bitmap> weakReference = bitmapCache.get(resName);
        Bitmap resBitmap = null;
        if (weakReference != null) {
            resBitmap = weakReference.get();
        }
        if (resBitmap == null || resBitmap.isRecycled()) {
            int resid = ResourceUtils.getDrawableId(context, resName);
            resBitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(context), resid);
            weakReference = new WeakReference<>(resBitmap);
            bitmapCache.put(resName, weakReference);
        }
        return resBitmap;
    }

    /**
     * Same caching scheme as loadResourceBitmap, but keyed by the absolute path and decoded
     * straight from the file.
     */
    private static Bitmap loadFileBitmap(File file) {
        String path = file.getAbsolutePath();
        WeakReference<Bitmap> weakReference = bitmapCache.get(path);
        Bitmap fileBitmap = null;
        if (weakReference != null) {
            fileBitmap = weakReference.get();
        }
        if (fileBitmap == null || fileBitmap.isRecycled()) {
            fileBitmap = BitmapFactory.decodeFile(path);
            weakReference = new WeakReference<>(fileBitmap);
            bitmapCache.put(path, weakReference);
        }
        return fileBitmap;
    }

    @SuppressLint("DefaultLocale")
    private static String formatMegabytes(long size) {
        // Divides by 1000 twice, so sizes are decimal megabytes: 2,500,000 bytes gives 2.5 before
        // formatting.
        final float size2 = (size / 1000f) / 1000f;
        return String.format(StringDecoder.decode(""), size2);
    }

    /**
     * Ensures the receiver exists, then on API 26 and above creates the channel before notifying,
     * because those versions do not show a notification whose channel does not exist. Any
     * exception, including one from notify, is logged and swallowed.
     */
    private static void postNotification(int notificationId, Notification notification) {
        registerReceiver2();

        final Context applicationContext = ServiceProvider.getAppContext();
        final NotificationManager notificationManager = (NotificationManager)
                applicationContext.getSystemService(StringDecoder.decode(""));
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                final NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(""),
                        StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
                // Lights, vibration, sound and badge are all off so that frequent progress reposts
                // on this channel stay quiet.
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    /**
     * Public wrapper used by NotificationInfo for both the so-far and the total size texts.
     */
    public static String formatSize(long size) {
        return formatMegabytes(size);
    }

    /**
     * Entry point used by NotificationHandler on the main looper once throttling has passed.
     */
    public static void showNotification(int notificationId, Notification notification) {
        postNotification(notificationId, notification);
    }

    /**
     * Reuses the task's own DownloadParams tag when there is one, so the size, id and path written
     * here also change the object the task carries. Any other tag gets a fresh object with only
     * these three fields set. Returns null only for a null task.
     */
    private static DownloadParams toDownloadParams(DownloadTask task) {
        if (task == null) {
            return null;
        }
        final Object tag = task.getTag();
        final DownloadParams downloadParams = tag instanceof DownloadParams ? (DownloadParams) tag
                : new DownloadParams();
        downloadParams.mAppSize = task.getSmallFileTotalBytes();
        downloadParams.mTaskId = task.getId();
        downloadParams.filePath = task.getTargetFilePath();
        return downloadParams;
    }

    /**
     * Handles an APK that is complete on disk. The params that onDownloadFinished stored under the
     * file's absolute path are removed before the null check, so a single call consumes them. The
     * ad template is then marked with its install source, and an install notification with an
     * install intent replaces the task's notification.
     */
    @Override
    public final void onApkDownloaded(File file) {
        final ContextService contextService = ServiceProvider.get(ContextService.class);
        final Context context = contextService.getContext();
        if (context == null) {
            return;
        }

        final DownloadParams downloadParams = DownloadCache.getInstance().getDownloadParams(file.getAbsolutePath());
        DownloadCache.getInstance().removeDownloadParams(file.getAbsolutePath());
        if (downloadParams == null) {
            return;
        }
        final AdTemplate adTemplate = DownloadCache.getInstance()
                .getAdTemplate(downloadParams.mDownloadid);
        if (adTemplate != null) {
            adTemplate.installFrom = StringDecoder.decode("");
        }

        final NotificationInfo notificationInfo = NotificationInfo.from(downloadParams,
                StringDecoder.decode(""), StringDecoder.decode(""));
        InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        updateInstallView(context, builder, notificationInfo);

        final PendingIntent pendingIntent = PendingIntentUtils.getInstallIntent(context, file, downloadParams.mTaskId,
                downloadParams.requestInstallPermission);
        // arg1 1 skips the throttle; arg2 2 makes the handler post even if the task has already
        // left DownloadTaskManager.
        buildNotification(context, builder.build(), false, false, pendingIntent,
                downloadParams.mTaskId, 1, 2);
    }

    /**
     * Looks params up by cpi (onDownloadFinished stores them under the target path and the package
     * name), removes that entry and the matching file-path entry, and shows a notification whose
     * tap launches mPkgname.
     */
    @Override
    public final void onDownloadCleared(String cpi) {
        final ContextService contextService = ServiceProvider.get(ContextService.class);
        final Context context = contextService.getContext();

        DownloadParams downloadParams = DownloadCache.getInstance().getDownloadParams(cpi);
        DownloadCache.getInstance().removeDownloadParams(cpi);
        // The cpi entry is already removed at this point, even when context is null, so a second
        // call finds nothing.
        if (context == null || downloadParams == null) {
            return;
        }
        DownloadCache.getInstance().removeDownloadParams(downloadParams.filePath);

        final NotificationInfo notificationInfo = NotificationInfo.from(downloadParams,
                StringDecoder.decode(""), StringDecoder.decode(""));
        InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
        if (builder == null) {
            return;
        }
        updateInstallView(context, builder, notificationInfo);

        final PendingIntent pendingIntent = PendingIntentUtils.getLaunchIntent(context, downloadParams.mPkgname,
                downloadParams.mTaskId);
        buildNotification(context, builder.build(), false, false, pendingIntent,
                downloadParams.mTaskId, 1, 2);
    }

    @Override
    public final void onDownloadFinished(DownloadTask task) {
        final ContextService contextService = ServiceProvider.get(ContextService.class);
        final Context context = contextService.getContext();
        if (context == null) {
            return;
        }

        DownloadParams downloadParams = toDownloadParams(task);
        if (downloadParams == null) {
            return;
        }

        InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
        if (builder == null) {
            return;
        }

        updateInstallView(context, builder, NotificationInfo.from(task, StringDecoder.decode(""),
                StringDecoder.decode("")));

        final PendingIntent pendingIntent = PendingIntentUtils.getInstallIntent(context,
                new File(task.getTargetFilePath()), downloadParams.mTaskId, downloadParams.requestInstallPermission);

        DownloadCache.getInstance().putDownloadParams(task.getTargetFilePath(), downloadParams);
        DownloadCache.getInstance().putDownloadParams(downloadParams.mPkgname, downloadParams);
        // arg2 1 tells the handler to cancel the existing progress notification for this id before
        // posting the install one.
        buildNotification(context, builder.build(), false, false, pendingIntent,
                task.getId(), 1, 1);
    }

    /**
     * Skipped once the notification has been flagged as removed (see
     * NotificationReceiver.onRemovedAction). The progress flag becomes arg1, so status changes
     * without progress go through the handler's throttle. A completed task gets arg2 1, which
     * cancels the old notification first.
     */
    @Override
    public final void onDownloadStatusChanged(DownloadTask task, boolean progress) {
        final ContextService contextService = ServiceProvider.get(ContextService.class);
        final Context context = contextService.getContext();
        if (context == null) {
            return;
        }

        if (task.isNotificationRemoved()) {
            return;
        }

        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context, task.getId(),
                task.downloadEnablePause);
        // A null builder means this event produces no notification.
        if (builder == null) {
            return;
        }

        updateProgressView(context, builder, NotificationInfo.from(task,
                StringDecoder.decode(""), null));

        buildNotification(context, builder.build(), false, true, null, task.getId(),
                progress ? 1 : 0, task.isCompleted() ? 1 : 0);
    }

    /**
     * arg1 is always 1 here, so progress posts bypass the throttle. The removeMessages call in
     * buildNotification still drops any earlier update for the task that has not run yet.
     */
    @Override
    public final void onDownloadProgress(DownloadTask task) {
        final ContextService contextService = ServiceProvider.get(ContextService.class);
        final Context context = contextService.getContext();
        if (context == null) {
            return;
        }

        if (task.isNotificationRemoved()) {
            return;
        }

        // Picks the first status string only when both the so-far and total byte counts are
        // positive (for example 3 of 10); if either is zero, the second is used.
        final String status = StringDecoder.decode((task.getSmallFileSoFarBytes() > 0
                && task.getSmallFileTotalBytes() > 0) ? "" : "");
        final NotificationInfo info = NotificationInfo.from(task, status, null);

        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context,
                task.getId(), task.downloadEnablePause);
        if (builder == null) {
            return;
        }

        updateProgressView(context, builder, info);
        buildNotification(context, builder.build(), false, true, null, task.getId(), 1,
                task.isCompleted() ? 1 : 0);
    }

    /**
     * Starts a download of the app icon into the DownloadFileService cache when it is not already
     * there, so NotificationInfo can later find it with getCachedFile. Tasks without a
     * DownloadParams tag, or with an empty mAppIcon, are ignored.
     */
    @Override
    public final void prefetchAppIcon(DownloadTask task) {
        final Object tag = task.getTag();
        if (tag instanceof DownloadParams) {
            final String appIcon = ((DownloadParams) tag).mAppIcon;
            if (!TextUtils.isEmpty(appIcon)) {
                File iconFile = ServiceProvider.get(DownloadFileService.class).getCachedFile(appIcon);
                if (iconFile == null || !iconFile.exists()) {
                    ServiceProvider.get(DownloadFileService.class).downloadFile(true, appIcon, "", "");
                }
            }
        }
    }

    /**
     * Returns false on any exception, which makes updateProgressView fall back to the default
     * drawable; the exception is also logged and reported.
     */
    private boolean applyFileIcon(ProgressNotificationBuilder builder, File file) {
        try {
            builder.setIcon(loadFileBitmap(file));
            return true;
        } catch (Exception e) {
            Logger.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Fallback path for the progress builder. Its boolean result is not checked by
     * updateProgressView.
     */
    private boolean applyResourceIcon(Context context, ProgressNotificationBuilder builder, String resName) {
        try {
            builder.setIcon(loadResourceBitmap(context, resName));
            return true;
        } catch (Exception e) {
            Logger.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Install-builder counterpart of the file-icon method above, with the same false-on-exception
     * contract.
     */
    private boolean applyFileIcon(InstallNotificationBuilder builder, File file) {
        try {
            builder.setIcon(loadFileBitmap(file));
            return true;
        } catch (Exception e) {
            Logger.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Install-builder counterpart of applyResourceIcon; updateInstallView does not check its
     * result either.
     */
    private boolean applyResourceIcon(Context context, InstallNotificationBuilder builder, String resName) {
        try {
            builder.setIcon(loadResourceBitmap(context, resName));
            return true;
        } catch (Exception e) {
            Logger.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Builds the notification on the caller's thread and passes it to the main-looper handler
     * instead of posting it directly. The notification is never marked ongoing or auto-cancel,
     * alerts only once, and uses priority -1 (PRIORITY_LOW). percent and operation become arg1 and
     * arg2 of the message.
     */
    private static void buildNotification(Context context, RemoteViews views, boolean ongoing,
                                          boolean showDeleteBtn, @Nullable PendingIntent pendingIntent, int taskId,
                                          int percent, int operation) {
        final KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context,
                StringDecoder.decode(""));
        builder.setContent(views)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setPriority(-1)
                .setContentIntent(pendingIntent)
                .setSmallIcon(ResourceUtils.getDrawableId(context,
                        StringDecoder.decode("")));

        // Only progress notifications get a delete intent. The task id is put into the extras that
        // NotificationReceiver.findTask reads back.
        if (showDeleteBtn) {
            final Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), taskId);
            builder.setDeleteIntent(PendingIntentUtils.getBroadcastIntent(context, taskId, intent));
        }

        // Drops any queued or throttled update for this id, so only the newest notification for a
        // task is pending. The id serves as both the message what and the notification id.
        handler.removeMessages(taskId);
        handler.obtainMessage(taskId, percent, operation, builder.build()).sendToTarget();
    }

    /**
     * Progress is shown out of 100. The icon comes from the cached app-icon file when it exists
     * and loads; otherwise the default drawable is used.
     */
    private void updateProgressView(Context context, ProgressNotificationBuilder builder, NotificationInfo info) {
        builder.setName(info.getName());

        boolean applied = false;
        final File iconFile = info.getIconFile();
        if (iconFile != null && iconFile.exists()) {
            applied = applyFileIcon(builder, iconFile);
        }
        if (!applied) {
            applyResourceIcon(context, builder, NotificationInfo.getDefaultIcon());
        }
        builder.setStatus(info.getStatus());
        builder.setSize(info.getSizeText());
        builder.setPercentNum(info.getPercentText());
        builder.setProgress(100, info.getProgress(), false);
        builder.setControlBtnPaused(info.isPaused());
    }

    /**
     * Uses the same icon choice as updateProgressView, but sets only the total size and the
     * install text, with no progress bar or pause control.
     */
    private void updateInstallView(Context context,
                                   InstallNotificationBuilder builder,
                                   NotificationInfo info) {
        builder.setName(info.getName());

        boolean applied = false;
        final File iconFile = info.getIconFile();
        if (iconFile != null && iconFile.exists()) {
            applied = applyFileIcon(builder, iconFile);
        }
        if (!applied) {
            applyResourceIcon(context, builder, NotificationInfo.getDefaultIcon());
        }

        builder.setStatus(info.getStatus());
        builder.setSize(info.getTotalSizeText());
        builder.setInstallText(info.getInstallText());
    }

    /**
     * Cancels immediately through the system service, bypassing the handler. Does nothing when
     * ContextService has no context.
     */
    @Override
    public final void cancelNotification(int notificationId) {
        final ContextService contextService = ServiceProvider.get(ContextService.class);
        final Context context = contextService.getContext();
        if (context == null) {
            return;
        }
        final NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(StringDecoder.decode(""));
        notificationManager.cancel(notificationId);
    }

    /**
     * Handles the two actions registered in registerReceiver2. Each handler looks up the task by
     * the id in the intent extras and ignores ids with no live task.
     */
    public static final class NotificationReceiver extends BroadcastReceiver {

        /**
         * Cancels the download itself through DownloadTaskManager, not just its notification.
         */
        private static void onCancelAction(@NonNull Intent intent) {
            final DownloadTask downloadTask = findTask(intent);
            if (downloadTask == null) {
                return;
            }
            DownloadTaskManager.getInstance().cancelTask(downloadTask.getId());
        }

        /**
         * Flags the task so that onDownloadStatusChanged and onDownloadProgress stop reposting its
         * notification.
         */
        private static void onRemovedAction(@NonNull Intent intent) {
            final DownloadTask downloadTask = findTask(intent);
            if (downloadTask == null) {
                return;
            }
            downloadTask.setNotificationRemoved(true);
        }

        @Nullable
        private static DownloadTask findTask(Intent intent) {
            final Bundle bundle = intent.getExtras();
            final int downloadId = bundle.getInt(StringDecoder.decode(""), 0);
            if (downloadId == 0) {
                return null;
            }
            return DownloadTaskManager.getInstance().getTask(downloadId);
        }

        /**
         * Ignores intents without extras and any action other than the two handled here.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getExtras() == null) {
                return;
            }

            final String action = intent.getAction();
            if (StringDecoder.decode("").equals(action)) {
                onCancelAction(intent);
            } else if (StringDecoder.decode("").equals(action)) {
                onRemovedAction(intent);
            }
        }
    }

    /**
     * Runs on the main looper, so lastUpdateTimes is only touched from that thread.
     */
    public static final class NotificationHandler extends Handler {
        /**
         * Holds the time of the last post for each notification id and drives the throttle; this
         * class only adds entries and never removes them.
         */
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            final boolean refresh = msg.arg1 == 1;
            final boolean cancel = msg.arg2 == 1;
            final boolean remove = msg.arg2 == 2;
            final Long lastUpdateTime = lastUpdateTimes.get(msg.what);
            final DownloadTaskManager downloadTaskManager = DownloadTaskManager.getInstance();
            final NotificationManager notificationManager = (NotificationManager)
                    downloadTaskManager.getContext().getSystemService(StringDecoder.decode(""));
            if (notificationManager == null) {
                return;
            }

            final DownloadTask downloadTask = downloadTaskManager.getTask(msg.what);
            // For a missing task, unless arg2 is 2, pending messages for its id are dropped and
            // its notification is cancelled, so updates for a task that is gone do not linger.
            if (downloadTask == null && !remove) {
                removeMessages(msg.what);
                notificationManager.cancel(msg.what);
                return;
            }

            // throttle updates of the same notification to one per 110 ms
            if (!refresh && lastUpdateTime != null) {
                if ((System.currentTimeMillis() - lastUpdateTime) < 110) {
                    // Example: the last post was at 1000 ms and it is now 1050 ms, so the copy is
                    // re-sent after 1000 + 110 − 1050 = 60 ms. A copy is needed because the looper
                    // recycles the original message after dispatch.
                    final Message message = Message.obtain(msg);
                    final long delay = lastUpdateTime + 110 - System.currentTimeMillis();
                    sendMessageDelayed(message, delay);
                    return;
                }
            }

            if (cancel) {
                notificationManager.cancel(msg.what);
            }

            showNotification(msg.what, (Notification) msg.obj);
            // Recorded after posting, so the throttle window starts at the actual post.
            lastUpdateTimes.put(msg.what, System.currentTimeMillis());
        }
    }

    /**
     * Snapshot of the texts, icon and progress that a notification layout needs; the fields are
     * set only by the two factories. from(DownloadParams, …) leaves sizeText null, progress 0 and
     * paused false, so only the install layout uses it.
     */
    public static final class NotificationInfo {

        /**
         * Drawable name used when no cached app-icon file can be applied.
         */
        private static String defaultIcon = StringDecoder.decode("");

        private boolean paused = false;
        private String status;
        private String sizeText;
        private String totalSizeText;
        private File iconFile = null;
        private String installText;
        private String name;
        private int progress;

        private NotificationInfo() {
        }

        public static String getDefaultIcon() {
            return defaultIcon;
        }

        /**
         * Name and icon come only from a DownloadParams tag; without one the name stays null and
         * getName returns an empty string. Example: 2,500,000 of 10,000,000 bytes gives progress
         * 25.
         */
        private static NotificationInfo buildFromTask(DownloadTask task, String status,
                                                      String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            final Object tag = task.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                final File iconFile = ServiceProvider.get(DownloadFileService.class).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.iconFile = iconFile;
                }
                notificationInfo.name = downloadParams.mAppName;
            }
            notificationInfo.paused = task.isPaused();
            notificationInfo.status = status;
            notificationInfo.installText = installText;
            // Joins the formatted so-far and total sizes with a separator string.
            notificationInfo.sizeText = DownloadNotificationManager.formatSize(task.getSmallFileSoFarBytes())
                    + StringDecoder.decode("")
                    + DownloadNotificationManager.formatSize(task.getSmallFileTotalBytes());
            notificationInfo.totalSizeText = DownloadNotificationManager.formatSize(task.getSmallFileTotalBytes());
            // With a total of 0, the float division gives NaN when 0 bytes are done, which casts
            // to 0, and Infinity otherwise, which casts to Integer.MAX_VALUE.
            notificationInfo.progress = (int) (task.getSmallFileSoFarBytes() * 100F / task.getSmallFileTotalBytes());
            return notificationInfo;
        }

        public static NotificationInfo from(DownloadTask task, String status, String installText) {
            return buildFromTask(task, status, installText);
        }

        /**
         * Used when only cached params remain. Sets only the name, icon, status, total size and
         * install text, and skips the icon lookup when mAppIcon is empty.
         */
        private static NotificationInfo buildFromParams(DownloadParams params, String status,
                                                        String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.name = params.mAppName;
            if (!TextUtils.isEmpty(params.mAppIcon)) {
                File iconFile = ServiceProvider.get(DownloadFileService.class).getCachedFile(params.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.iconFile = iconFile;
                }
            }
            notificationInfo.status = status;
            notificationInfo.totalSizeText =
                    DownloadNotificationManager.formatSize(params.mAppSize);
            notificationInfo.installText = installText;
            return notificationInfo;
        }

        public static NotificationInfo from(DownloadParams params, String status, String installText) {
            return buildFromParams(params, status, installText);
        }

        public final String getSizeText() {
            return sizeText;
        }

        public final String getTotalSizeText() {
            return totalSizeText;
        }

        public final String getStatus() {
            return status;
        }

        public final File getIconFile() {
            return iconFile;
        }

        /**
         * Places the progress number between a prefix string and a suffix string.
         */
        public final String getPercentText() {
            return new StringBuilder(StringDecoder.decode("")).append(progress).append(StringDecoder.decode("")).toString();
        }

        public final String getInstallText() {
            return installText;
        }

        /**
         * Never returns null, so the builders always receive a string even when no DownloadParams
         * supplied a name.
         */
        public final String getName() {
            return name == null ? "" : name;
        }

        public final int getProgress() {
            return progress;
        }

        public final boolean isPaused() {
            return paused;
        }
    }
}
