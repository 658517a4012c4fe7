/*
 * Writes an HTTP response body to a file and reports download progress. convertResponse picks the
 * directory and file name, falling back to the public Downloads folder and to a name derived from
 * the response. It then deletes any existing file and copies the stream in 8 KB chunks. When
 * setCallback has supplied a callback, each chunk updates a Progress object, and the changes are
 * posted to the UI thread for the callback's downloadProgress.
 */
package app.net;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描述　: 文件转换，将响应内容写入文件并回调下载进度
 */
public class FileConverter implements Converter<File> {

    private String dirPath;
    private String fileName;
    private Callback<File> callback;

    public FileConverter(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        String urlString = response.request().url().toString();
        // Defaults are written back into the fields, so a later call on this converter reuses them
        // instead of resolving them again.
        if (TextUtils.isEmpty(dirPath)) dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        boolean netFileName = TextUtils.isEmpty(fileName);
        if (netFileName) fileName = HttpUtils.getNetFileName(response, urlString);
        File dir = new File(dirPath);
        IOUtils.createFolder(dir);
        File file = new File(dir, fileName);
        // Only a name taken from the response is checked; the field is cleared before throwing so
        // the next call derives the name again.
        if (netFileName && !isInsideDir(dir, file)) {
            String name = fileName;
            fileName = null;
            throw new IOException("Invalid file name: " + name);
        }
        IOUtils.deleteFile(file);

        InputStream is = null;
        byte[] buf = new byte[8192];
        int len = 0;
        FileOutputStream fos = null;
        try {
            ResponseBody body = response.body();
            if (body == null)
                return null;
            is = body.byteStream();

            Progress progress = new Progress();
            progress.totalSize = body.contentLength();
            progress.fileName = fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = 2;
            progress.url = urlString;
            progress.tag = urlString;

            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                // Without a callback the file is still written, but no Progress update is
                // computed.
                if (callback == null)
                    continue;
              Progress.changeProgress(progress, len, new Progress.Action() {
                  @Override
                  public void call(Progress progress) {
                      notifyProgress(progress);
                  }
              });
            }
            fos.flush();
            return file;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fos);
        }
    }

    /**
     * Appending the separator to the canonical directory stops a sibling such as /data/dl2/x from
     * matching the base /data/dl; a name like ../x resolves outside the directory and yields
     * false.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) base = base + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Posts to the UI thread, so downloadProgress runs there rather than on the thread reading the
     * body.
     */
    private void notifyProgress(final Progress progress) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(progress);
            }
        });
    }

    public void setCallback(Callback<File> callback) {
        this.callback = callback;
    }


}
