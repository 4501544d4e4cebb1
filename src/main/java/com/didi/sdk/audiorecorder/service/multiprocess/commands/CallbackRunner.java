/*
 * Runnable that calls the owning CommandService's callback when run, or does nothing if that
 * callback is null.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.commands;

class CallbackRunner implements Runnable {
    final CommandService owner;

    CallbackRunner(CommandService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) owner.callback.execute();
    }
}
