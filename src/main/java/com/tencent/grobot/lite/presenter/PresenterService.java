package com.tencent.grobot.lite.presenter;

import app.service.ManagedService;

/**
 * Presenter service, created by ServiceManager on first request. It holds nothing to release.
 */
public class PresenterService implements ManagedService {
    @Override
    public void release() {
    }
}
