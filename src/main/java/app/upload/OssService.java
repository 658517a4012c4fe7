package app.upload;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.HashMap;

import app.network.ApiOrigin;
import upload.UploadResponse;

/**
 * Uploads local files into one bucket through an OSS client, and turns object keys into public
 * URLs using urlTemplate.
 */
public class OssService {
    public OSS client;
    private String bucket;
    private String callbackUrl;

    /**
     * Shared by every instance, with the bucket and then the object key as its placeholders.
     * create() replaces it, and buildUrl and the success URL read whichever value was set last. It
     * is built from the real endpoint; buildUrl moves the URL to the api.origin server when that is
     * set.
     */
    private static String urlTemplate = "https://%s.oss-cn-hangzhou.aliyuncs.com/%s";

    public OssService(OSS client, String bucket) {
        this.client = client;
        this.bucket = bucket;
    }

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(String error);

        void onProgress(int progress, long currentSize, long totalSize);
    }

    /**
     * stsUrl is the STS URL for OSSAuthCredentialsProvider. The endpoint needs a "//"
     * so the bucket can be put in front of its host. With api.origin set, the client and the STS
     * call go to that origin (an IP endpoint, so the SDK uses path-style /{bucket}/{key}).
     */
    public static OssService create(Context context, String endpoint, String bucket, String stsUrl) {
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ApiOrigin.INSTANCE.rewrite(stsUrl));

        // 配置类如果不设置，会有默认配置
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        OSSClient client = new OSSClient(context,
                ApiOrigin.INSTANCE.rewrite(endpoint),
                credentialProvider,
                conf);

        // 访问地址模板：在endpoint的主机名前加上bucket
        String urlHost = endpoint.replace("//", "//%s.");
        urlTemplate = urlHost + "/%s";
        OSSLog.enableLog();

        return new OssService(client, bucket);
    }

    /** Same as create. */
    public static OssService initOSS(Context context, String endpoint, String bucket, String stsUrl) {
        return create(context, endpoint, bucket, stsUrl);
    }

    /**
     * On an empty key or a missing file this returns without calling the listener. Only "" is
     * rejected here, so a null key gets past this check. The listener may be null.
     */
    public void putImageAsync(String objectKey, String localFile, final UploadCallback listener) {
        final long clientTime = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        // Object不能为空
        if ("".equals(objectKey)) {
            OSSLog.logDebug("AsyncPutImage : ObjectNull");
            return;
        }
        // 文件不能不存在
        File file = new File(localFile);
        if (!file.exists()) {
            OSSLog.logDebug("AsyncPutImage : FileNotExist");
            OSSLog.logDebug("LocalFile : " + localFile);
            return;
        }
        OSSLog.logDebug("create PutObjectRequest ");
        final PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);

        // 启用CRC校验
        put.setCRC64(OSSRequest.CRC64Config.YES);

        if (callbackUrl != null) {
            // 设置callbackUrl
            put.setCallbackParam(new HashMap<String, String>(){{
                put("callbackUrl", callbackUrl);
                put("callbackBody", "filename=${object}");
            }});
        }

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                OSSLog.logDebug("PutObject : currentSize: " + currentSize + " totalSize: " + totalSize);

                // Multiplying before dividing keeps integer precision. For example, 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                int progress = (int) (100 * currentSize / totalSize);

                if (listener != null)
                    listener.onProgress(progress, currentSize, totalSize);
            }
        });

        OSSLog.logDebug(" asyncPutObject ");
        // 异步上传，可以设置callback
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常处理
                String errString = "";
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    errString = clientExcepion.toString();
                }
                // When both exceptions are present, the service error text replaces the client
                // one.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                    Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                    Log.e("HostId", String.valueOf(serviceException.getHostId()));
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                    errString = serviceException.toString();
                }

                OSSLog.logDebug("err :  " + errString);

                if (listener != null)
                    listener.onFailure(errString);
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                OSSLog.logDebug("PutObject :UploadSuccess");
                if (listener != null)
                    listener.onSuccess(buildUrl(request.getObjectKey()));

                OSSLog.logDebug("ETag : " + result.getETag());
                OSSLog.logDebug("RequestId : " + result.getRequestId());
                // Elapsed time in seconds. For example, 2500 ms is logged as 2.5.
                OSSLog.logDebug("upload cost: " + (float) (System.currentTimeMillis() - clientTime) / 1000);
            }
        });
    }

    /**
     * Blocking variant. It returns null for an empty key, for a missing file, and for any
     * exception from putObject.
     */
    public PutObjectResult putImage(String objectKey, String localFile) {
        OSSLog.logDebug("upload start");
        // Object不能为空
        if ("".equals(objectKey)) {
            OSSLog.logDebug("AsyncPutImage : ObjectNull");
            return null;
        }
        // 文件不能不存在
        File file = new File(localFile);
        if (!file.exists()) {
            OSSLog.logDebug("AsyncPutImage : FileNotExist");
            OSSLog.logDebug("LocalFile : " + localFile);
            return null;
        }
        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);

        // 启用CRC校验
        put.setCRC64(OSSRequest.CRC64Config.YES);

        if (callbackUrl != null) {
            // 设置callbackUrl
            put.setCallbackParam(new HashMap<String, String>(){{
                put("callbackUrl", callbackUrl);
                put("callbackBody", "filename=${object}");
            }});
        }

        OSSLog.logDebug(" putObject ");
        // 同步上传，失败时返回null
        PutObjectResult result = null;

        try {
            result = client.putObject(put);
        }catch (Exception err){
            OSSLog.logDebug(" putObject err:  " + Log.getStackTraceString(err));
        }

        return result;
    }

    /**
     * Same URL as onSuccess gives, so the same key gives the same URL under the current template.
     */
    public String buildUrl(String objectKey) {
        return ApiOrigin.INSTANCE.rewrite(String.format(urlTemplate, bucket, objectKey));
    }

    /** Uploads in the background; the callback gets the public URL, the progress or the error. */
    public void upload(String objectKey, String localFile, UploadCallback callback) {
        putImageAsync(objectKey, localFile, callback);
    }

    /** Blocking upload; code() is the HTTP status, or -1 when nothing was stored. */
    public UploadResponse upload(String objectKey, String localFile) {
        PutObjectResult result = putImage(objectKey, localFile);
        if (result == null) {
            return new UploadResponse(-1, null, null);
        }
        return new UploadResponse(result.getStatusCode(), result.getETag(), result.getRequestId());
    }

    /** The public URL of an uploaded object. */
    public String genUrl(String objectKey) {
        return buildUrl(objectKey);
    }

}
