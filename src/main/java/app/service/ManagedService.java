package app.service;

/**
 * Service kept by ServiceManager; release is called when the manager is destroyed.
 */
public interface ManagedService {
    void release();
}
