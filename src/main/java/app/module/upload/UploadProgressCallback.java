package app.module.upload;

/**
 * Receives an upload's progress as a percent, and its final result: 100 with the ETag, or 0.
 */
public interface UploadProgressCallback {
    void onProgress(String key, int progress, String eTag, String md5);
}
