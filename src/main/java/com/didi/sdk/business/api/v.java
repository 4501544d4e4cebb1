package com.didi.sdk.business.api;

/**
 * Obfuscated logger entry; hands on to {@link LogService}.
 */
public final class v {
    private static final v INSTANCE = new v();

    public static v thirtytwosglpppbn() {
        return INSTANCE;
    }

    public void thirtytwobhrzoy(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
