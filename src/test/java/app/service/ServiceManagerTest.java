/*
 * Tests the ServiceManager singleton. The three registered names must be created on first request
 * and then cached. Empty or unknown names must give null without filling the cache. destroy must
 * call release on each held service, after which getInstance builds a fresh, empty manager.
 * tearDown destroys the manager after each test, so no cached service leaks into the next one.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.grobot.lite.image.download.ImageService;
import com.tencent.grobot.lite.network.NetworkService;
import com.tencent.grobot.lite.presenter.PresenterService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {
    @After
    public void tearDown() {
        ServiceManager.destroy();
    }

    @Test
    public void registeredNamesAreCreatedOnceAndCached() {
        ServiceManager manager = ServiceManager.getInstance();
        Object network = manager.getService("NetworkService");

        assertTrue(network instanceof NetworkService);
        assertSame(network, manager.getService("NetworkService"));
        assertTrue(manager.getService("PresenterService") instanceof PresenterService);
        assertTrue(manager.getService("ImageService") instanceof ImageService);
    }

    @Test
    public void emptyAndUnknownNamesGiveNull() {
        ServiceManager manager = ServiceManager.getInstance();

        assertNull(manager.getService(""));
        assertNull(manager.getService("NoSuchService"));
        // The services map must still be empty, so a failed lookup caches no null entry.
        assertTrue(manager.services.isEmpty());
    }

    @Test
    public void destroyReleasesPutServicesAndDropsTheManager() {
        ServiceManager manager = ServiceManager.getInstance();
        int[] released = new int[1];
        // The lambda counts release calls; exactly one is expected after destroy.
        manager.putService("Own", (ManagedService) () -> released[0]++);

        ServiceManager.destroy();

        assertEquals(1, released[0]);
        ServiceManager next = ServiceManager.getInstance();
        assertNotSame(manager, next);
        assertTrue(next.services.isEmpty());
    }
}
