/*
 * Uploads a local file by HTTP PUT to a signed URL built from the file's digest and reports
 * percentage progress through the listener's progress callback. An UploadTask first measures the
 * file. A file over 204800 bytes is decoded at a reduced sample size to fit the screen and written
 * as a JPEG into a cached temp directory, and that copy is uploaded instead, keyed by the original
 * path. uploadFile streams the bytes and reads the ETag from a 200 response. In its finally block
 * it sends a final callback when a listener and callback are set: 100 with the ETag, or 0.
 */
package app.upload.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.AppGlobals;
import app.module.upload.PhotoUploadListener;
import app.module.upload.UploadProgressCallback;
import app.upload.task.cos.CosConfig;
import app.util.FileUtils;
import app.util.Log;
import common.util.FileDigest;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class FileUploader {
    /**
     * Set once by getInstance and reused after that; the context passed on later calls is ignored.
     */
    public static FileUploader instance;
    /**
     * Read by uploadFile, which casts it to PhotoUploadListener to reach its progress callback and
     * digest map.
     */
    public UploadListener listener;
    public String baseDir;
    /**
     * Paths of the compressed JPEG copies written by UploadTask, added only once the compress call
     * has run without an exception.
     */
    public List<String> uploadedFiles = new ArrayList<>();

    public FileUploader(Context context) {
    }

    public static FileUploader getInstance(Context context) {
        if (instance == null) {
            instance = new FileUploader(context);
        }
        return instance;
    }


    /**
     * Runs synchronously on the caller's thread. key names the upload to the callback while path
     * is the file actually read, so UploadTask passes the original path as key and the compressed
     * copy as path.
     */
    public static void uploadFile(FileUploader fileUploader, String key, String path) {
        UploadListener listener = fileUploader.listener;
        String fileETag = null;
        String fileMd5 = "";
        HttpURLConnection httpUrlConnection = null;
        DataOutputStream os = null;
        InputStream is = null;
        try {
            //获取文件
            File file = new File(path);
            long fileLen = file.length();
            // The digest names the object in the upload URL and is also signed into the
            // Authorization header, so both must come from the same value.
            fileMd5 = FileDigest.compute(file);
            String targetUrl = CosConfig.getInstance().getUploadUrl(fileMd5);
            URL url = new URL(targetUrl);
            httpUrlConnection = (HttpURLConnection) url.openConnection();

            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setRequestMethod("PUT");
            httpUrlConnection.setRequestProperty("Charset", "utf-8");

            //设置请求的头信息
            httpUrlConnection.setRequestProperty("connection", "keep-alive");
            httpUrlConnection.setRequestProperty("Host", CosConfig.getInstance().getHost());
            httpUrlConnection.setRequestProperty("x-cos-security-token", CosConfig.getInstance().securityToken);
            // Declared up front from the file length, which the progress percentage below also
            // divides by.
            httpUrlConnection.setRequestProperty("Content-Length", String.valueOf(fileLen));
            // Lists the signed headers as name=URL-encoded value, here only host, matching the
            // Host header set above.
            String qHttpHeaderList = "host=" + URLEncoder.encode(CosConfig.getInstance().getHost(), "utf-8");
            httpUrlConnection.setRequestProperty("Authorization", CosConfig.getInstance().getAuthorization(fileMd5, "host", qHttpHeaderList));

            os = new DataOutputStream(httpUrlConnection.getOutputStream());
            is = new FileInputStream(new File(path));
            // Streams in 2048-byte chunks and reports after each one; for a 10000-byte file the
            // first report is 2048 * 100 / 10000 = 20.
            byte[] b = new byte[2048];
            int i;
            int length = 0;
            while ((i = is.read(b)) != -1) {
                length += i;
                os.write(b, 0, i);
                if (listener != null) {
                    UploadProgressCallback callback = ((PhotoUploadListener) listener).progressCallback;
                    if (callback != null) {
                        // Multiplying as long before dividing keeps the percentage from
                        // overflowing int on large files.
                        callback.onProgress(key, (int) (length * 100L / fileLen), "", fileMd5);
                    }
                }
            }
            is.close();
            // The response code is read only after the whole body has been written.
            Log.error("uploadphoto", "res code = " + httpUrlConnection.getResponseCode());
            if (httpUrlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Only a 200 response yields an ETag; any other code leaves it null, which the
                // finally block reports as failure.
                fileETag = httpUrlConnection.getHeaderField("ETag");
            }
            os.close();
        } catch (MalformedURLException e) {
            Log.error("UpLoadUtil", "toUploadFile MalformedURLException 22error" + e);
        } catch (IOException e) {
            e.printStackTrace();
            Log.error("UpLoadUtil", "toUploadFile MalformedURLException 33error" + e);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes what an error left open; on success both streams are already closed.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                Log.error("UpLoadUtil", "toUploadFile close error" + e);
            }
            // The connection is disconnected only when no ETag was read, so a successful one is
            // left as it is.
            if (fileETag == null && httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            // Report the final result: 100 with the ETag on success, 0 otherwise
            if (listener != null) {
                if (TextUtils.isEmpty(fileETag)) {
                    UploadProgressCallback callback = ((PhotoUploadListener) listener).progressCallback;
                    if (callback != null) {
                        callback.onProgress(key, 0, "", fileMd5);
                    }
                } else {
                    PhotoUploadListener photoListener = (PhotoUploadListener) listener;
                    // The key-to-digest record is made only on success, before the 100% callback
                    // fires.
                    photoListener.uploadedDigests.put(key, fileMd5);
                    UploadProgressCallback callback = photoListener.progressCallback;
                    if (callback != null) {
                        callback.onProgress(key, 100, fileETag, fileMd5);
                    }
                }
            }
        }
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * uploadFile treats any listener set here as a PhotoUploadListener.
     */
    public interface UploadListener {

    }

    /**
     * Prepares one file and uploads it on whatever thread runs it, compressing large images first.
     */
    public class UploadTask implements Runnable {
        public String path;

        public UploadTask(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            File file = new File(this.path);
            if (file.exists()) {
                // Stays -1 when the path is not a regular file or its size can't be read, and then
                // nothing is uploaded.
                long size = -1L;
                FileChannel channel = null;
                try {
                    if (file.exists() && file.isFile()) {
                        channel = new FileInputStream(file).getChannel();
                        size = channel.size();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (channel != null) {
                        try {
                            channel.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (size != -1L) {
                    String newPath = null;
                    // Files of 204800 bytes (200 KiB) or less skip compression and are uploaded
                    // unchanged.
                    if (size > 204800L) {
                        Log.info("upload Run path", FileUploader.this.baseDir + "==" + file.getPath());
                        String filePath = file.getPath();
                        Log.info("UploadManager", "More tan 2M");

                        // Downsample the image so it fits the screen, taking the width as at least 750px
                        Context context = AppGlobals.getContext();
                        DisplayMetrics metrics = new DisplayMetrics();
                        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                        float screenHeight = metrics.heightPixels;
                        float screenWidth = metrics.widthPixels;
                        if (screenWidth < 750.0F) {
                            screenWidth = 750.0F;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first decode only reads the image dimensions into options and
                        // allocates no pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, options);
                        options.inJustDecodeBounds = false;
                        float imageWidth = options.outWidth;
                        int outHeight = options.outHeight;
                        int sampleSize;
                        // An image that fits the screen on both sides keeps full size; otherwise
                        // the larger rounded ratio wins, e.g. a 4000x3000 image on a 1080x1920
                        // screen gives max(round(3.70), round(1.56)) = max(4, 2) = 4.
                        if (imageWidth <= screenWidth && outHeight <= screenHeight) {
                            sampleSize = 1;
                        } else {
                            sampleSize = Math.max(Math.round(imageWidth / screenWidth), Math.round(outHeight / screenHeight));
                        }
                        Log.info("UploadManager", "compress size=" + sampleSize);
                        options.inSampleSize = sampleSize;
                        // The second decode produces the subsampled bitmap; null here means
                        // decoding failed and leaves newPath null.
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                        if (bitmap != null) {
                            // The temp directory is resolved once and cached in
                            // FileUtils.tmpPicDir for later tasks.
                            if (TextUtils.isEmpty(FileUtils.tmpPicDir)) {
                                Context appContext = AppGlobals.getContext();
                                String picDir;
                                if (appContext == null) {
                                    picDir = null;
                                } else {
                                    File storageDir;
                                    // With external storage mounted, releases below API level M
                                    // use its root and later ones use the app's external files
                                    // directory; otherwise the internal files directory is used.
                                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                            storageDir = Environment.getExternalStorageDirectory();
                                        } else {
                                            try {
                                                // Calls getExternalFilesDir by reflection with an
                                                // empty type; any failure leaves picDir null.
                                                storageDir = (File) appContext.getClass()
                                                        .getMethod("getExternalFilesDir", String.class).invoke(appContext, "");
                                            } catch (Exception e) {
                                                Log.error("FileUtils", "getExternalFilesDir Exception" + e);
                                                storageDir = null;
                                            }
                                        }
                                        if (storageDir == null) {
                                            picDir = null;
                                        } else {
                                            picDir = storageDir.getAbsolutePath() + "/grobot/tmppic";
                                        }
                                    } else {
                                        storageDir = appContext.getFilesDir();
                                        picDir = storageDir.getAbsolutePath() + "/grobot/tmppic";
                                    }
                                    if (picDir != null) {
                                        File dirFile = new File(picDir);
                                        if (!dirFile.exists()) {
                                            try {
                                                // Creates the parent first and then the directory
                                                // itself; exceptions are only logged.
                                                File parentFile = dirFile.getParentFile();
                                                if (parentFile != null && !parentFile.exists()) {
                                                    parentFile.mkdirs();
                                                }
                                                dirFile.mkdirs();
                                            } catch (Exception e) {
                                                Log.error("FileUtils", "createNewFile Exception " + e);
                                            }
                                        }
                                    }
                                }
                                if (picDir != null) {
                                    File tmpDir = new File(picDir);
                                    if (!tmpDir.exists()) {
                                        try {
                                            tmpDir.mkdirs();
                                        } catch (Exception e) {
                                            Log.info("FileUtils", "mkdir failed, dir=" + picDir + ", " + e.getMessage());
                                        }
                                    }
                                }
                                // Cached even when null, in which case the next task resolves it
                                // again because the empty check passes.
                                FileUtils.tmpPicDir = picDir;
                            }

                            // Each file name is the current time in milliseconds followed by .jpg.
                            newPath = FileUtils.tmpPicDir + "/" + System.currentTimeMillis() + ".jpg";
                            Log.info("UploadManager", "compress path_new_img=" + newPath);
                            FileOutputStream fos = null;

                            try {
                                fos = new FileOutputStream(newPath);
                                // Re-encodes at JPEG quality 50, whatever the source format was.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                                FileUploader.this.uploadedFiles.add(newPath);
                            } catch (Exception e) {
                                Log.error("UploadManager", "compress  Exception" + e.getMessage());
                            } finally {
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        Log.error("UploadManager", "compress  IOException" + e);
                                    }
                                }

                                // Frees the bitmap's pixels whether or not the write succeeded.
                                bitmap.recycle();
                            }
                        }

                        // Stops when decoding failed, since no copy was written.
                        if (TextUtils.isEmpty(newPath)) {
                            Log.error("UploadManager", "upLoadRunnable  upLoadRunnable");
                            return;
                        }

                        file = new File(newPath);
                        // Also stops when the write failed and the copy does not exist.
                        if (TextUtils.isEmpty(newPath) || !file.exists()) {
                            return;
                        }
                    }

                    // Uploads either the original file or its compressed copy, keyed in both cases
                    // by the original path.
                    FileUploader.uploadFile(FileUploader.this, this.path, file.getPath());
                }
            }
        }
    }

}
