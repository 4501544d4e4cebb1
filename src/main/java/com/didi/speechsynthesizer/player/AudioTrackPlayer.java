/*
 * Wraps a streaming AudioTrack for 16 kHz mono 16-bit PCM. The constructor builds the track and
 * attaches a forwarding position listener. play, pause and stop act only when the track reports
 * STATE_INITIALIZED. writeData pushes raw bytes from the caller's thread and returns what the
 * track reports.
 */
package com.didi.speechsynthesizer.player;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * AudioTrack 播放
 *
 */
public class AudioTrackPlayer implements PlayerControl {
    private AudioTrack audioTrack;
    AudioTrack.OnPlaybackPositionUpdateListener positionListener;

    /**
     * Floor in bytes for the track buffer; initTrack uses it when the platform minimum is smaller.
     */
    private final int minBufferSize = 6240;
    private int bufferSize;
    private final int sampleRate = 16000;
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * @param streamType 参见 android.media.AudioManager，传入相应的参数
     */
    public AudioTrackPlayer(int streamType) {
        initTrack(streamType);
    }

    private void initTrack(int streamType) {
        Log.d("AudioTrackManager", "   streamType : " + streamType);
        bufferSize = AudioTrack.getMinBufferSize(sampleRate,
                channelConfig, audioFormat);
        SpeechLogger.logD("min buffer size = " + bufferSize);
        // getMinBufferSize may return a negative error code, and max then falls back to 6240.
        // Example: a minimum of 1280 becomes 6240, then 12480 after doubling; a minimum of 8000
        // becomes 16000.
        bufferSize = Math.max(minBufferSize, bufferSize);
        SpeechLogger.logV("buffer size = " + bufferSize);
        bufferSize *= 2;
        audioTrack = new AudioTrack(streamType, sampleRate, channelConfig,
                audioFormat, bufferSize, AudioTrack.MODE_STREAM);

        // The listener receives this player so marker and period callbacks can be routed back to
        // it.
        audioTrack.setPlaybackPositionUpdateListener(new ForwardingPositionListener(this));
    }

    @Override
    public void play() {

        if (audioTrack != null) {

            // Calling play only when not already playing avoids restarting a running track; an
            // uninitialized track is left alone.
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.play();
                SpeechLogger.logD(" mAudioTrack.play()---");
            }
        }
    }

    @Override
    public void stop() {

        if (audioTrack != null) {
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.stop();
            }
        }
    }

    @Override
    public void pause() {
        if (audioTrack != null) {
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.pause();
            }
        }
    }

    /**
     * @param data 数据
     * @return the number of bytes that were written or AudioTrack#ERROR_INVALID_OPERATION
     * or AudioTrack#ERROR_BAD_VALUE or AudioTrack#ERROR_INVALID_OFFSET or
     * AudioTrack#ERROR_DEAD_OBJECT; 0 if there is no track or the write failed
     */
    public synchronized int writeData(byte[] data) {
        int writtenBytes = 0;
        // Any exception, such as a null array, leaves the result at 0, so callers cannot tell a
        // failure from a zero-byte write.
        try {
            if (audioTrack != null) {
                // In stream mode this write blocks until the bytes are queued, so callers should
                // not hold the monitor on a UI thread.
                writtenBytes = audioTrack.write(data, 0, data.length);
            }
        } catch (Exception e) {
        }
        return writtenBytes;
    }
}
