/*
 * getApp and getContext return the same field, and both give null before setApp runs.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application; the Application sets it first thing.
 */
public class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();

    /**
     * volatile, so an app set on one thread is seen by getters on other threads without locking.
     */
    private volatile Application app;

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public void setApp(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }

    public Context getContext() {
        return app;
    }
}
