/*
 * Downloads a response into a file through a FileConverter that holds this callback, so its
 * progress reaches downloadProgress; a null directory or name uses the converter's defaults.
 */
package app.net;

import java.io.File;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * 描述　: 带进度和文件命名功能的文件回调
 */
public abstract class FileCallback extends AbsCallback<File> {

    private FileConverter delegate;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        delegate = new FileConverter(destFileDir, destFileName);
        delegate.setCallback(this);
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File file = delegate.convertResponse(response);
        // Closed here once the converter has written the whole body.
        response.close();
        return file;
    }
}
