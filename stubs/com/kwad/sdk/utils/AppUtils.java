package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

/** Stand-in for the ad SDK's app helpers (not in the tree): hands an APK to the installer, opens an installed app. */
public final class AppUtils {
    public interface InstallCallback {
        void onSuccess();

        void onFailure(Throwable e);
    }

    public static void installApk(String path, InstallCallback callback) {
        try {
            Context context = ServiceProvider.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            callback.onSuccess();
        } catch (Throwable e) {
            callback.onFailure(e);
        }
    }

    public static boolean launchApp(Context context, String packageName) {
        Intent intent = TextUtils.isEmpty(packageName) ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
