/*
 * Downloads an offline package through the file downloader and keeps the caller informed through
 * DownloadCallback. The start time is stored on the package before the first report, because
 * LoadReporter computes every interval from it. The listener then reports a failure and calls
 * onFinish, or calls onCancel when the task's tw() value is -3.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.stats.LoadReporter;
import com.kwad.sdk.apkinfo.ApkPackageInfo;
import com.kwad.sdk.theme.Environment2;
import com.ixvomex.same.walk.StringDecoder;

public final class PackageDownloader {
    public static void startDownload(final ApkPackageInfo packageInfo, @NonNull final DownloadCallback callback) {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + packageInfo.packageUrl);
        callback.onPrepare(packageInfo);
        // setFileSize holds a timestamp here, not a size; reportLoadState and reportLoadFailure
        // subtract it from the current time.
        packageInfo.setFileSize(System.currentTimeMillis());
        LoadReporter.reportLoadState(packageInfo, 1);
        r.ap(Environment2.getContext());
        r.uv();
        r.aS(packageInfo.packageUrl).e(packageInfo).aP(packageInfo.fileName).aW(true)
                .a(new m() {
                    @Override
                    public final void a(a_2 downloadTask, Throwable e) {
                        super.a(downloadTask, e);
                        LoadReporter.reportLoadFailure(packageInfo, 0, 1, e.getMessage());
                        callback.onFinish((ApkPackageInfo) downloadTask.getTag());
                    }

                    @Override
                    public final void c(a_2 downloadTask) {
                        super.c(downloadTask);
                        // Any other tw() value calls onFinish and is then reported as a failure
                        // carrying that value.
                        if (downloadTask.tw() == -3) {
                            callback.onCancel(packageInfo);
                        } else {
                            callback.onFinish(packageInfo);
                            LoadReporter.reportLoadFailure(packageInfo, 0, 1,
                                    StringDecoder.decode("") + downloadTask.tw());
                        }
                    }
                }).start();
    }

    public interface DownloadCallback {
        void onPrepare(ApkPackageInfo packageInfo);

        void onCancel(ApkPackageInfo packageInfo);

        void onFinish(ApkPackageInfo packageInfo);
    }
}
