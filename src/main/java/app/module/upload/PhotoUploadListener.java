package app.module.upload;

import app.upload.task.FileUploader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploader listener: holds the callback that FileUploader reports to, and the MD5 of each uploaded key.
 */
public class PhotoUploadListener implements FileUploader.UploadListener {
    public UploadProgressCallback progressCallback;
    public Map<String, String> uploadedDigests = new ConcurrentHashMap<>();
}
