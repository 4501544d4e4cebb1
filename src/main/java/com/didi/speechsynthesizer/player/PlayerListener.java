package com.didi.speechsynthesizer.player;

/**
 * The players call onFinish when playback first starts, not when it ends.
 */
public interface PlayerListener {
    void onData(BasePlayer basePlayer, byte[] data, int length);

    void onError(BasePlayer basePlayer, int errorCode);

    void onFinish(BasePlayer basePlayer);

    void onPause(BasePlayer basePlayer);

    void onStart(BasePlayer basePlayer);

    void onStop(BasePlayer basePlayer);
}
