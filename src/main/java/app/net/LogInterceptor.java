/*
 * Extends OkGo's HTTP logging so that each logged line is also appended to a file. log passes the
 * message to the parent and, while enabled is set, queues writeLog on a single-thread executor.
 * File writes therefore happen off the calling thread and in call order. The path, size cap and
 * enabled flag are static and shared by every instance.
 */
package app.net;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LogInterceptor extends HttpLoggingInterceptor {

    private Executor executor = Executors.newSingleThreadExecutor();
    protected static String logPath = "/sdcard/data/Sample/okgo.log";
    /**
     * 10 * 1024 * 1024 = 10485760 bytes; once the file is larger than this, it is emptied before
     * the next entry is written.
     */
    protected static int maxLogSize = 10 * 1024 * 1024; // save max log file size as 10M;
    public static boolean enabled = true;
    public LogInterceptor(String tag) {
        super(tag);
    }

    private static String currentTime() {
        return (new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS")).format(new Date(System.currentTimeMillis()));
    }

    private static void writeLog(String tag, String msg) {
        File logFile = new File(logPath);
        // create dir&file if not exist
        if (!logFile.exists()) {
            File dir = logFile.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // write logs to file
        try {
            // Exceptions here are printed rather than thrown to the caller.
            final RandomAccessFile randomFile = new RandomAccessFile(logPath, "rw");
            try {
                long fileLength = randomFile.length();
                // clear if over max size
                if (fileLength > maxLogSize) {
                    randomFile.setLength(0);
                    fileLength = 0;
                }
                randomFile.seek(fileLength);
                // Each entry starts with the platform line separator, followed by the time, tag
                // and message, encoded as GB2312.
                randomFile.write(String.format("%n%s %s %s", currentTime(), tag, msg).getBytes("gb2312"));
            } catch (Throwable throwable) {
                // Closes the file on failure and attaches any close error as suppressed before
                // rethrowing, as try-with-resources would.
                try {
                    randomFile.close();
                } catch (Throwable throwable1) {
                    throwable.addSuppressed(throwable1);
                }
                throw throwable;
            }
            randomFile.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void log(String message) {
        super.log(message);
        if (enabled) {
            executor.execute(() -> {
                logAsync(message);
            });
        }
    }

    private static void logAsync(String message) {
        writeLog("", message);
    }

    /**
     * 设置日志文件输出路径
     * @param logPath  路径
     */
    public static void setLogPath(String logPath) {
        // Read on every write, so a change applies to the next queued entry.
        LogInterceptor.logPath = logPath;
    }

    public static void setMaxLogSize(int maxSize) {
        LogInterceptor.maxLogSize = maxSize;
    }
}
