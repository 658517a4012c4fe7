/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served), written from the app's callers.
 */
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;

public class IOUtils {
    /** Makes the folder and its parents; true if it exists afterwards. */
    public static boolean createFolder(File folder) {
        return folder != null && (folder.isDirectory() || folder.mkdirs());
    }

    /** Deletes the file if there is one; true if it is gone afterwards. */
    public static boolean deleteFile(File file) {
        return file == null || !file.exists() || file.delete();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
