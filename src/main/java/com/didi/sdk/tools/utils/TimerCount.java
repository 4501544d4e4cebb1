/*
 * Wraps an Android CountDownTimer so that its ticks and its finish reach a TimerCountListener; a
 * null listener lets the timer run with nobody told.
 */
package com.didi.sdk.tools.utils;

import android.os.CountDownTimer;

/**
 * Counts down millisInFuture, calling the listener's onTick every interval and onFinish at the end. start() after
 * cancel() begins a fresh count.
 */
public class TimerCount {
    private final CountDownTimer timer;

    public TimerCount(long millisInFuture, long interval, TimerCountListener listener) {
        // CountDownTimer posts through a Handler of the constructing thread, so build this on a
        // thread with a Looper, usually the main thread. onTick gets the milliseconds left about
        // once per interval.
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
