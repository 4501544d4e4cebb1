/*
 * Singleton that returns ContextProviderService's application, which is null until setApp has run.
 */
package com.didi.sdk.business.api;

import android.app.Application;

public class AppContextService {
    private static final AppContextService INSTANCE = new AppContextService();

    public static AppContextService getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return ContextProviderService.getInstance().getApp();
    }
}
