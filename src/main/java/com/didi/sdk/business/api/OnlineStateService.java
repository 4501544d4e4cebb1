/*
 * Keeps one process-wide online flag and calls every registered listener when it flips;
 * OnlineStateManager is one writer, and readers can also poll isOnline.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's online state. Listeners hear each change.
 */
public class OnlineStateService {
    private static final OnlineStateService INSTANCE = new OnlineStateService();

    /**
     * Copy-on-write, so setOnline loops over a snapshot, and a listener that removes itself during
     * dispatch doesn't disturb the loop.
     */
    private final List<OnlineStateServiceProvider.OnlineStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean online;

    public static OnlineStateService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    public void addOnlineStateListener(OnlineStateServiceProvider.OnlineStateListener listener) {
        listeners.add(listener);
    }

    public void removeOnlineStateListener(OnlineStateServiceProvider.OnlineStateListener listener) {
        listeners.remove(listener);
    }

    public void setOnline(boolean online) {
        // The same value returns early, so setOnline(true) while already online notifies no one.
        if (this.online == online) {
            return;
        }
        this.online = online;
        for (OnlineStateServiceProvider.OnlineStateListener listener : listeners) {
            // Each listener runs on the caller's thread, with isTopActivity false and a null
            // bundle.
            if (online) {
                listener.onOnline(false, null);
            } else {
                listener.onOffline(false, null);
            }
        }
    }
}
