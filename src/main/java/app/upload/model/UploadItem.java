/*
 * Upload entry whose equality depends on key alone, with two null keys counting as equal.
 */
package app.upload.model;

import android.text.TextUtils;

public class UploadItem {
    public String key;

    @Override
    public boolean equals(Object o) {
        if (o instanceof UploadItem) {
            return TextUtils.equals(this.key, ((UploadItem)o).key);
        } else {
            return false;
        }
    }
}
