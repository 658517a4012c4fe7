/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served), written from the app's callers.
 */
package com.lzy.okgo.model;

import android.os.SystemClock;

/** State of a download: sizes, target file, and a status code (2 = loading). */
public class Progress {
    public String tag;
    public String url;
    public String fileName;
    public String filePath;
    public long totalSize = -1;
    public long currentSize;
    public int status;

    private long lastCallTime;

    public interface Action {
        void call(Progress progress);
    }

    /**
     * Adds writeSize bytes to the progress and calls the action at most every 300 ms, and always
     * when the total size is reached.
     */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        // Unlike OkGo's Progress, no fraction or speed is updated here.
        progress.currentSize += writeSize;
        long now = SystemClock.elapsedRealtime();
        boolean done = progress.totalSize > 0 && progress.currentSize >= progress.totalSize;
        if (done || now - progress.lastCallTime >= 300) {
            progress.lastCallTime = now;
            action.call(progress);
        }
        return progress;
    }
}
