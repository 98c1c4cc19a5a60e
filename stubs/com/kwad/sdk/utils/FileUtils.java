package com.kwad.sdk.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

/** Stand-in for the ad SDK's file helper (not in the tree). */
public final class FileUtils {
    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    public static BufferedInputStream openInputStream(String path) {
        try {
            return new BufferedInputStream(new FileInputStream(path));
        } catch (Exception e) {
            return null;
        }
    }
}
