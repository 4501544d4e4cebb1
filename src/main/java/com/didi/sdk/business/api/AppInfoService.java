/*
 * Singleton that reports the app context and package info, both looked up through
 * ContextProviderService on every call.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return ContextProviderService.getInstance().getContext();
    }

    /**
     * Package and version name of the running app; the version name is null if the package manager does not know it.
     */
    public AppInfo getAppInfo() {
        // The context is null until ContextProviderService.setApp runs, and then the next line
        // throws NullPointerException.
        Context context = getAppContext();
        String versionName = null;
        try {
            // Flags 0 asks for the basic PackageInfo, and the catch below leaves versionName null
            // instead of letting the lookup failure escape.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new AppInfo(context.getPackageName(), versionName);
    }

    public static class AppInfo {
        public final String packageName;
        public final String versionName;

        public AppInfo(String packageName, String versionName) {
            this.packageName = packageName;
            this.versionName = versionName;
        }
    }
}
