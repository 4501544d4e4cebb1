package com.didi.speechsynthesizer.thirtytwonurifox;

/**
 * PcmDataPlayer calls onFinish when its track first starts playing, not when playback ends.
 */
public interface PlayerListener {
    void onData(BasePlayer basePlayer, byte[] data, int length);

    void onError(BasePlayer basePlayer, int errorCode);

    void onFinish(BasePlayer basePlayer);

    void onPause(BasePlayer basePlayer);

    void onStart(BasePlayer basePlayer);

    void onStop(BasePlayer basePlayer);
}
