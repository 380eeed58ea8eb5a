/*
 * Keeps one process-wide registry of named service objects and creates each of the three
 * registered ones by reflection on its first request. getService returns a cached object if there
 * is one. Otherwise it instantiates the class mapped to the name and caches it through putService.
 * destroy calls release on every cached ManagedService and drops the singleton, so the next
 * getInstance starts with an empty cache.
 */
package app.service;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {
    /**
     * Set back to null by destroy, so a later getInstance builds a new manager.
     */
    public static volatile ServiceManager instance = null;
    public HashMap<String, Object> services;
    /**
     * Maps each service name to the class that getService instantiates; other names are only
     * returned if they were put in directly.
     */
    public Map<String, String> serviceClasses = new ConcurrentHashMap<>();

    public static synchronized void destroy() {
        if (instance != null) {
            Set<String> serviceNames = instance.services.keySet();
            Iterator<String> serviceNameIterator = serviceNames.iterator();

            while(serviceNameIterator.hasNext()) {
                String name = serviceNameIterator.next();
                Object serviceObj = instance.services.get(name);
                // Only entries that implement ManagedService get release; the clear below drops
                // all other objects as they are.
                if (serviceObj instanceof ManagedService) {
                    ((ManagedService)serviceObj).release();
                }
            }

            instance.services.clear();
            instance = null;
        }
    }

    public ServiceManager() {
        this.services = new HashMap<>();
        this.serviceClasses.put("NetworkService", "com.tencent.grobot.lite.network.NetworkService");
        this.serviceClasses.put("PresenterService", "com.tencent.grobot.lite.presenter.PresenterService");
        this.serviceClasses.put("ImageService", "com.tencent.grobot.lite.image.download.ImageService");
    }

    public static ServiceManager getInstance() {
        if (instance == null) {
            synchronized(ServiceManager.class) {
                if (instance == null) {
                    instance = new ServiceManager();
                }
            }
        }

        return instance;
    }

    public synchronized Object getService(String name) {
        Object result = null;
        if (TextUtils.isEmpty(name)) {
            return null;
        } else {
            // Create a registered service lazily on first request
            if (!this.services.keySet().contains(name) && this.serviceClasses.keySet().contains(name)) {
                String serviceName = this.serviceClasses.get(name);
                ManagedService newService = null;
                if (!TextUtils.isEmpty(serviceName)) {
                    try {
                        Class<?> serviceClass = Class.forName(serviceName);
                        // Needs a public no-argument constructor. A class that is missing, fails
                        // to construct or is not a ManagedService lands in the catch with result
                        // still null.
                        newService = (ManagedService)serviceClass.newInstance();
                        result = newService;
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = newService;
                    }
                }

                // putService ignores null, so after a failure nothing is cached and the next call
                // tries again.
                this.putService(name, result);
            }

            return this.services.get(name);
        }
    }

    public synchronized void putService(String name, Object service) {
        // Empty names and null services are dropped; a name that already exists is overwritten.
        if (!TextUtils.isEmpty(name) && service != null) {
            this.services.put(name, service);
        }

    }
}
