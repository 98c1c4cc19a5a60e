/*
 * Resolves where crash files live. init records an application context and an optional directory
 * path. getCrashDir prefers that directory, otherwise it uses a fixed subdirectory of an app data
 * location. Each of the three file getters names a fixed file inside that directory, recomputing
 * the directory and creating it when missing on every call. init must run first, because the
 * fallback path needs the stored context.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvomex.same.walk.StringDecoder;

import java.io.File;

public final class CrashStorage {

    private static Context appContext;
    private static String customDir;

    public static File getCrashDir() {
        final File dir;
        if (!TextUtils.isEmpty(customDir)) {
            dir = new File(customDir);
        } else {
            dir = new File(getDataDir(appContext), StringDecoder.decode(""));
        }
        if (!dir.exists()) {
            // mkdir creates only the final path component. ensureDir uses mkdirs, which also
            // creates missing parents.
            dir.mkdir();
        }
        return dir;
    }

    public static File getFirstFile() {
        return new File(getCrashDir(), StringDecoder.decode(""));
    }

    public static File getSecondFile() {
        return new File(getCrashDir(), StringDecoder.decode(""));
    }

    public static File getThirdFile() {
        return new File(getCrashDir(), StringDecoder.decode(""));
    }

    private static File getDataDir(Context context) {
        final File file;
        boolean isQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        boolean isN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        // From Android 10, the app-specific external files directory is used whenever
        // getExternalFilesDir returns a non-null path.
        if (isQ && context.getExternalFilesDir(null) != null) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        }

        // Context.getDataDir exists only from API 24, so older versions fall through to a path
        // built by hand.
        if (isN) {
            file = context.getDataDir();
        } else {
            file = null;
        }
        if (file == null) {
            // The path is built from the system data directory and the package name. If it does
            // not exist, a second prefix is tried, and that path is returned even if it is also
            // missing.
            File file1 = new File(Environment.getDataDirectory().getPath()
                    + StringDecoder.decode("")
                    + context.getPackageName());
            if (!file1.exists()) {
                file1 = new File(StringDecoder.decode("") + context.getPackageName());
            }
            return file1;
        }
        return file;
    }

    public static void init(@NonNull Context context, @Nullable String dir) {
        appContext = context;
        customDir = dir;
    }

    public static boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        }
        // Returns true when the directory already exists or was created together with its parents.
        // A null directory returns false.
        return dir.exists() || dir.mkdirs();
    }
}
