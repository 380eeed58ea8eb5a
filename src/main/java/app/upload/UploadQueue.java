/*
 * Holds a lazily created singleton and a static list of upload items that all callers share;
 * release clears only the singleton, so the list outlives it.
 */
package app.upload;

import app.upload.model.UploadItem;

import java.util.ArrayList;

public class UploadQueue {
    public static UploadQueue instance = null;
    public static ArrayList<UploadItem> items = new ArrayList<>();

    public static void release() {
        if (instance != null) {
            synchronized(Callback.class) {
                if (instance != null) {
                    instance = null;
                }
            }
        }

    }

    /**
     * Creates the instance on the first call and returns that same one until release clears it.
     */
    public static UploadQueue getInstance() {
        if (instance == null) {
            synchronized(UploadQueue.class) {
                if (instance == null) {
                    instance = new UploadQueue();
                }
            }
        }

        return instance;
    }

    public void addListener(Callback listener) {
    }

    public interface Callback {
    }
}
