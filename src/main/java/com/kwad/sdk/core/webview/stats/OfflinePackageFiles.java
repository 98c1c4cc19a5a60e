/*
 * Lays out the on-disk offline web cache. A cache directory sits under the app's files directory
 * and holds one directory per package md5 with the unzipped resources and manifest, plus a package
 * file named after the md5 and an index file. getWebCacheDir creates the cache directory on
 * demand, so the path getters work before anything is written. The class also pulls values out of
 * URLs and unpacks a package zip into a target directory. Unpacking stops at the first entry whose
 * canonical path falls outside that directory.
 */
package com.kwad.sdk.core.webview.stats;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.crash.utils.IoUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class OfflinePackageFiles {
    /**
     * getPackagePath and getResourcePath build the same directory path for a given md5.
     * WebResourceLoader prefixes that path to manifest keys.
     */
    public static String getPackagePath(Context context, String md5) {
        String baseDir = getWebCacheDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        return baseDir + File.separator + md5;
    }

    public static String getPackageFilePath(Context context, String md5) {
        String baseDir = getWebCacheDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        return baseDir + File.separator + md5 + StringDecoder.decode("");
    }

    public static String getResourcePath(Context context, String md5) {
        String baseDir = getWebCacheDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        return baseDir + File.separator + md5;
    }

    public static String getSubResourcePath(Context context, String md5) {
        String baseDir = getWebCacheDir(context);
        if (TextUtils.isEmpty(baseDir)) {
            return null;
        }
        // Names the manifest file inside the package directory, which WebResourceLoader reads as
        // JSON.
        return baseDir + File.separator + md5 + File.separator + StringDecoder.decode("");
    }

    private static File getBaseDir(Context context) {
        File dir = context.getFilesDir();
        // When getFilesDir returns null, a fallback path is built from the package name.
        if (dir == null) {
            String path = StringDecoder.decode("") + context.getPackageName()
                    + StringDecoder.decode("");
            dir = new File(path);
        }
        return dir;
    }

    private static String getWebCacheDir(Context context) {
        String path = getBaseDir(context) + File.separator + StringDecoder.decode("");
        File dir = new File(path);
        // mkdirs also creates any missing parent directories, including a fallback base directory.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static File createIndexFile(Context context) throws IOException {
        String rootPath = getWebCacheDir(context);
        if (TextUtils.isEmpty(rootPath)) {
            return null;
        }
        ensureDirectory(rootPath);
        File indexFile = new File(rootPath, StringDecoder.decode(""));
        if (!indexFile.exists()) {
            indexFile.createNewFile();
        }
        return indexFile;
    }

    public static String getQueryValue(String url) {
        String query;
        try {
            Uri soureUri = Uri.parse(url);
            // Returns null when the URL lacks the parameter, and an empty string when parsing
            // throws.
            query = soureUri.getQueryParameter(StringDecoder.decode(""));
        } catch (Throwable e) {
            query = "";
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("")
                    + url);
        }
        return query;
    }

    public static String getLastPathSegment(String url) {
        String segment = "";
        try {
            Uri soureUri = Uri.parse(url);
            List<String> pathSegments = soureUri.getPathSegments();
            String lastPathSegment = null;
            if (pathSegments != null) {
                if (pathSegments.size() > 0) {
                    lastPathSegment = pathSegments.get(pathSegments.size() - 1);
                }
            }
            // Keeps the part of the last path segment before the first occurrence of the decoded
            // marker. With no segments, no marker or a parse error, the result stays empty.
            if (!TextUtils.isEmpty(lastPathSegment) && lastPathSegment.contains(StringDecoder.decode(""))) {
                segment = lastPathSegment
                        .substring(0, lastPathSegment.indexOf(StringDecoder.decode("")));
            }
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("")
                    + url);
        }
        return segment;
    }

    /**
     * Compares canonical paths so that "..", "." and symlinks are resolved first. The
     * separator-ended prefix stops a sibling such as /data/cache2 from matching /data/cache.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    private static boolean ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // Returns false only when the directory was missing and mkdirs failed.
            return file.mkdirs();
        }
        return true;
    }

    public static void unzipPackage(Context context, String zipFilePath, String targetDir) throws IOException {
        ZipInputStream inStream = new ZipInputStream(new FileInputStream(zipFilePath));
        ZipEntry zipEntry;
        while ((zipEntry = inStream.getNextEntry()) != null) {
            String fileName = zipEntry.getName();
            File file = new File(targetDir + File.separator + fileName);
            // Stop at entries whose path escapes the target directory.
            if (!isInsideDirectory(new File(targetDir), file)) {
                // Breaking rather than skipping leaves the remaining entries unextracted, while
                // files already written stay on disk.
                break;
            }
            if (zipEntry.isDirectory()) {
                if (!fileName.contains(StringDecoder.decode(""))) {
                    // Drops the last character, the trailing slash that zip directory entry names
                    // carry, before creating the directory.
                    String subDirName = fileName.substring(0, fileName.length() - 1);
                    File filepath = new File(targetDir + File.separator + subDirName);
                    filepath.mkdirs();
                }
            } else {
                File targetFile = new File(targetDir + File.separator + fileName);
                if (!targetFile.exists()) {
                    // A file entry may arrive before its directory entry, so parent directories
                    // are created here too.
                    targetFile.getParentFile().mkdirs();
                    targetFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(targetFile);
                int len;
                byte[] bytes = new byte[1024];
                // read returns -1 at the end of the current entry, not the whole archive, so each
                // file receives only its own bytes.
                while ((len = inStream.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                    fos.flush();
                }
                IoUtils.closeQuietly(fos);
            }
        }
        IoUtils.closeQuietly(inStream);
    }
}
