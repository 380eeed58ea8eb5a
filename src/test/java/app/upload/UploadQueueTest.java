/*
 * Tests two things. UploadQueue.release must make getInstance return a new instance while the
 * static items collection keeps its contents. UploadItem equality must depend on key alone, so
 * contains and remove find an item through a separate object with the same key.
 */
package app.upload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.upload.model.UploadItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadQueueTest {
    private static UploadItem item(String key) {
        UploadItem item = new UploadItem();
        item.key = key;
        return item;
    }

    @Test
    public void releaseGivesANewQueueThatKeepsTheItems() {
        UploadQueue queue = UploadQueue.getInstance();
        UploadQueue.items.add(item("a"));

        UploadQueue.release();

        assertNotSame(queue, UploadQueue.getInstance());
        // item("a") builds a new object on each call, so contains and remove succeed only through
        // key-based equals.
        assertTrue(UploadQueue.items.contains(item("a")));
        assertTrue(UploadQueue.items.remove(item("a")));
        assertFalse(UploadQueue.items.contains(item("a")));
    }

    @Test
    public void itemsAreEqualByKey() {
        assertTrue(item("a").equals(item("a")));
        assertFalse(item("a").equals(item("b")));
        assertFalse(item("a").equals("a"));
    }
}
