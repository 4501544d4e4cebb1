/*
 * Holds the audio stream type and the synthesis parameters that a player is set up with; neither
 * can be replaced after construction.
 */
package com.didi.speechsynthesizer.config;

import java.util.Map;

/**
 * Stream type (android.media.AudioManager) and synthesis params; "aue" = "3" means encoded audio,
 * anything else 16 kHz mono 16-bit PCM.
 */
public class PlayerConfig {
    private final int streamType;
    private final Map<String, String> params;

    public PlayerConfig(int streamType, Map<String, String> params) {
        this.streamType = streamType;
        // Keeps the caller's map itself, so changes the caller makes later show through getParams.
        // A null map stays null.
        this.params = params;
    }

    public int getStreamType() {
        return streamType;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
