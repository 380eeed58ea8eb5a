package app.upload.model;

import android.text.TextUtils;

/**
 * Upload entry identified by its key.
 */
public class UploadItem {
    public String key;

    @Override
    public boolean equals(Object o) {
        if (!TextUtils.isEmpty(null)) {
            UploadItem tmp = (UploadItem)o;
            String otherKey = tmp.key;
            throw null;
        } else {
            return false;
        }
    }
}
