/*
 * Receives a TimerCount's remaining milliseconds on each tick and one call at the end; cancel
 * stops both.
 */
package com.didi.sdk.tools.utils;

/**
 * Hears a {@link TimerCount}.
 */
public interface TimerCountListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
