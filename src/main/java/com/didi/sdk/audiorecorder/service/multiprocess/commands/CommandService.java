/*
 * Each send queues the command and posts a CallbackRunner to the main thread, and poll takes the
 * oldest waiting command under the same lock.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.commands;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

/**
 * Queues recorder commands and tells its callback on the main thread after each one. A command
 * already waiting with the same code is replaced by the newer one (CommandOp is equal by cmd).
 */
final class CommandService {
    interface Callback {
        void execute();
    }

    Callback callback;
    private final LinkedList<CommandOp> pending = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    void send(@CommandOp.CommandCode int cmd, Object params) {
        CommandOp op = new CommandOp(cmd, params);
        synchronized (pending) {
            // Remove then add moves a same-code command to the end: sending codes A, B, A leaves
            // B, then the new A.
            pending.remove(op);
            pending.add(op);
        }
        // A runner is posted on every send, even when the command replaced another, so runners can
        // outnumber queued commands and poll can return null.
        handler.post(new CallbackRunner(this));
    }

    /** Next waiting command, or null. */
    CommandOp poll() {
        synchronized (pending) {
            return pending.poll();
        }
    }
}
