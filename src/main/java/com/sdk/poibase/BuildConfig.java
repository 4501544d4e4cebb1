package com.sdk.poibase;

/**
 * Build constants of the POI SDK as built for the app's release build type.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
