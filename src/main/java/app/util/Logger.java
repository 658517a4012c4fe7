/*
 * Static logger that sends each message to logcat and appends it to a text file, both governed by
 * static switches that every call reads. Public entry points differ only in priority and tag,
 * using a fixed default tag when none is given, and all of them go through the private log. That
 * method filters by level, decorates the text and writes to logcat, then applies a second,
 * file-only threshold before writeToFile appends a timestamped line. The file is emptied and
 * restarted once it grows past MAX_FILE_SIZE.
 */
package app.util;

import android.util.Log;

import androidx.annotation.IntRange;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
    protected static String LOG_PATH = "/sdcard/data/Marlo/log.txt";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; setMaxFileSize replaces it with a byte count.
     */
    protected static int MAX_FILE_SIZE = 10 /* MB*/ * 1024 /* KB*/ * 1024 /* B*/;
    private static boolean enabled = true;
    private static boolean logcatEnabled = true;
    /**
     * With the defaults, VERBOSE entries pass the general check and reach logcat but not the file,
     * while DEBUG and above go to both.
     */
    private static int fileLogLevel = Log.DEBUG;
    private static boolean fileEnabled = true;
    private static int level = Log.VERBOSE;
    private static boolean threadInfoEnabled = false;
    private static boolean borderEnabled = false;

    private static String timestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS");
        long ms = System.currentTimeMillis();
        return format.format(new Date(ms));
    }

    private static String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.close();
        return stringWriter.toString();
    }

    private static void log(int logLevel, String tag, String msg, Throwable throwable) {
        // The general level applies to both outputs, so a message below it is dropped before any
        // formatting is done.
        if (!enabled || logLevel < level) {
            return;
        }
        if (threadInfoEnabled) {
            // The thread prefix becomes part of msg itself, so it also reaches the file, unlike
            // the border, which is built only for logcat.
            msg = String.format("[%s] %s", Thread.currentThread().getName(), msg);
        }
        if (logcatEnabled) {
            String shown = borderEnabled ? String.format("┌────\n│ %s\n└────", String.valueOf(msg).replace("\n", "\n│ ")) : msg;
            // Every logcat line carries the same [DEBUG] prefix whatever its priority; a priority
            // outside these five cases prints nothing to logcat but can still reach the file.
            switch (logLevel) {
                case Log.ERROR:
                    Log.e(tag, String.format("[DEBUG] %s", shown));
                    break;
                case Log.WARN:
                    Log.w(tag, String.format("[DEBUG] %s", shown));
                    break;
                case Log.INFO:
                    Log.i(tag, String.format("[DEBUG] %s", shown));
                    break;
                case Log.DEBUG:
                    Log.d(tag, String.format("[DEBUG] %s", shown));
                    break;
                case Log.VERBOSE:
                    Log.v(tag, String.format("[DEBUG] %s", shown));
                    break;
            }
        }

        // The file has its own threshold, checked after logcat, so raising fileLogLevel trims the
        // file without changing what logcat shows.
        if (!fileEnabled || logLevel < fileLogLevel) {
            return;
        }
        writeToFile(tag, msg);
        if (null != throwable) {
            // The stack trace is written as a second timestamped entry directly after the message.
            writeToFile(tag, stackTraceToString(throwable));
        }
    }

    private static void writeToFile(String tag, String msg) {
        File file = new File(LOG_PATH);
        if (!file.exists()) {
            // The parent directory is everything before the last '/', so LOG_PATH must contain a
            // slash; without one, lastIndexOf returns -1 and substring throws.
            File dir = new File(LOG_PATH.substring(0, LOG_PATH.lastIndexOf("/")));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try (RandomAccessFile raf = new RandomAccessFile(LOG_PATH, "rw")) {
            // Appending works by seeking to the current length; opening in rw mode also creates
            // the file if the earlier creation step failed.
            long writeFrom = raf.length();
            // Start over once the file grows past the size limit.
            if (writeFrom > MAX_FILE_SIZE) {
                // With the default limit, a file of 10,485,761 bytes is cut to zero and the new
                // entry goes first, while at exactly 10,485,760 bytes it still appends.
                raf.setLength(0);
                writeFrom = 0L;
            }

            raf.seek(writeFrom);
            // Each entry starts with a newline rather than ending with one, so the file opens with
            // a blank line and the latest entry has no trailing newline.
            raf.write(String.format("\n%s %s %s", timestamp(), tag, msg).getBytes("gb2312"));
            raf.close();
        } catch (FileNotFoundException e) {
            // Failures are only printed, so a logging call never throws because of file problems.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other wrappers without a tag argument, this logs at DEBUG under the default tag.
     */
    public static void log(String msg) {
        debug(msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logTag(String tag, String msg) {
        debug(tag, msg);
    }

    public static void print(String msg) {
        debug(msg);
    }

    /**
     * Untagged info and error calls use the same default tag as the debug calls.
     */
    public static void logInfo(String msg) {
        info("MarloLogger", msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void e(String msg) {
        error("MarloLogger", msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void debug(String msg) {
        log(Log.DEBUG, "MarloLogger", msg, null);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void setLogPath(String filePath) {
        Logger.LOG_PATH = filePath;
    }

    public static void setFilePath(String filePath) {
        setLogPath(filePath);
    }

    /** Entries below this Android priority (Log.DEBUG, Log.WARN, ...) are dropped. */
    public static void setLevel(int level) {
        Logger.level = level;
    }

    /** Prefixes each entry with the name of the thread that logged it. */
    public static void setThreadInfoEnabled(boolean enabled) {
        threadInfoEnabled = enabled;
    }

    /** Draws a box round each logcat entry. */
    public static void setBorderEnabled(boolean enabled) {
        borderEnabled = enabled;
    }

    /**
     * The size is in bytes and is checked only when the next entry is written, so a file already
     * over a lowered limit is cleared on that write.
     */
    public static void setMaxFileSize(int size) {
        Logger.MAX_FILE_SIZE = size;
    }

    public static void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }

    public static void setFileEnabled(boolean enabled) {
        fileEnabled = enabled;
    }

    /**
     * This is independent of setLevel: an entry reaches the file only if it passes both
     * thresholds.
     */
    public static void setFileLogLevel(@IntRange int logLevel) {
        fileLogLevel = logLevel;
    }

    public static void warn(String msg) {
        log(Log.WARN, "MarloLogger", msg, null);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }
}
