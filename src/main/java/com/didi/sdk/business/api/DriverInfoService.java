/*
 * Singleton with a volatile token, so a value set at login is seen on any thread; setToken(null)
 * clears it.
 */
package com.didi.sdk.business.api;

/**
 * The signed-in driver's token; null until login sets it.
 */
public class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private volatile String token;

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
