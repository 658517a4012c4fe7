package upload;

/**
 * The outcome of a blocking upload: the HTTP status (-1 when nothing was stored), with the OSS
 * ETag and request id when the server sent them.
 */
public class UploadResponse {
    /**
     * All fields are final, so a response never changes after construction.
     */
    private final int code;
    /**
     * eTag and requestId may be null when the server did not send them.
     */
    private final String eTag;
    private final String requestId;

    public UploadResponse(int code, String eTag, String requestId) {
        this.code = code;
        this.eTag = eTag;
        this.requestId = requestId;
    }

    public int code() {
        return code;
    }

    public String eTag() {
        return eTag;
    }

    public String requestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "UploadResponse{code=" + code + ", eTag=" + eTag + ", requestId=" + requestId + "}";
    }
}
