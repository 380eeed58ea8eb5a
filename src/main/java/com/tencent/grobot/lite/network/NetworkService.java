package com.tencent.grobot.lite.network;

import app.service.ManagedService;

/**
 * Network service, created by ServiceManager on first request. It holds nothing to release.
 */
public class NetworkService implements ManagedService {
    @Override
    public void release() {
    }
}
