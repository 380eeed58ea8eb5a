package com.tencent.grobot.lite.image.download;

import app.service.ManagedService;

/**
 * Image service, created by ServiceManager on first request. It holds nothing to release.
 */
public class ImageService implements ManagedService {
    @Override
    public void release() {
    }
}
