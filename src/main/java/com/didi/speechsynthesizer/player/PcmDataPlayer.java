/*
 * Streams 16-bit mono PCM at 16 kHz from an AudioDataSource through a stream-mode AudioTrack, with
 * writes driven from a dedicated HandlerThread. play() either builds a new track and a PlayThread,
 * whose looper hosts an AudioWriteHandler, or resumes a started but not-running player on the
 * existing track. onStop tears down in a fixed order: clear the handler queue, quit and join the
 * thread, then silence, flush and release the track. trackLock serialises the track changes made
 * here, and the player flags decide which path play() and onStop take.
 */
package com.didi.speechsynthesizer.player;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioDataSource;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * 实际data write 播放
 */
public class PcmDataPlayer extends BasePlayer {


    /**
     * Used both for the minimum buffer size and for the track format, so changing it changes both.
     */
    private int sampleRate = 16000;
    int minBufferSize = 0;

    int bufferedCount = 0;
    int writtenCount = 0;
    private int currentIndex = 0;
    AudioTrack audioTrack;
    private PlayThread playThread;
    byte[] audioBuffer;
    private Handler playHandler;
    /**
     * Zero-length array used as the monitor around track state changes.
     */
    byte[] trackLock = new byte[0];

    public PcmDataPlayer(AudioDataSource dataSource, PlayerConfig config, PlayerListener listener) {
        this.dataSource = dataSource;
        this.config = config;
        this.listener = listener;

        // getMinBufferSize returns a negative error code when the format is unsupported, and
        // createAudioTrack refuses to build a track unless this value is positive.
        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        SpeechLogger.logD("min buffer size = " + minBufferSize);
        SpeechLogger.logV("buffer size = " + minBufferSize);
    }

    @SuppressLint("NewApi")
    @Override
    public void play() {
        // A player that is started but not running is resumed on its existing track and thread. In
        // every other state a new track and thread are built.
        if (started && !running) {
            // resume
            listener.onStart(this);
            paused = false;
            playTrack();
            bufferedCount = 0;
            sendPlayMessage();
        } else {
            // start
            initPlayback();
            playThread = new PlayThread("AudioTrackPlayThread");
            // NORM_PRIORITY + 5 equals MAX_PRIORITY (10). The looper later also raises the thread
            // to the audio scheduling priority.
            playThread.setPriority(Thread.NORM_PRIORITY + 5);
            started = true;
            stopRequested = false;
            endOfData = false;
            running = false;
            // The flags are reset before start(), so the first sendPlayMessage from
            // onLooperPrepared sees stopRequested as false.
            playThread.start();
        }
    }

    final void sendPlayMessage() {
        // Nothing is posted after a stop request, or before the PlayThread's looper has created
        // the handler.
        if (!stopRequested && playHandler != null) {
            playHandler.sendEmptyMessage(2);
        }
    }

    private void initPlayback() {

        Log.d("PcmDataPlayer", "   streamType : " + config.getStreamType());
        // If no valid buffer size was found, this throws IllegalStateException out of play()
        // before any thread is created or flag is set.
        createAudioTrack();

        //辅助过程监听器播放音频
        audioTrack.setPlaybackPositionUpdateListener(new PlaybackPositionListener(this));

    }

    /**
     * 根据系统api调用相应方法创建audiotrack
     *
     * @throws IllegalStateException
     */
    public void createAudioTrack()
            throws IllegalStateException {
        if (minBufferSize > 0) {
            // API 23 and later use the builders with media usage and the configured legacy stream
            // type. Older levels use the stream-type constructor with the same format and buffer
            // size.
            if (Build.VERSION.SDK_INT >= 23) {
                this.audioTrack = new AudioTrack.Builder()
                                          .setAudioAttributes(new AudioAttributes.Builder()
                                                                      .setUsage(AudioAttributes.USAGE_MEDIA)
                                                                      .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                                                      .setLegacyStreamType(this.config.getStreamType())
                                                                      .build())
                                          .setAudioFormat(new AudioFormat.Builder()
                                                                  .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                                                  .setSampleRate(this.sampleRate)
                                                                  .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                                                  .build())
                                          .setTransferMode(AudioTrack.MODE_STREAM)
                                          .setBufferSizeInBytes(this.minBufferSize).build();
            } else {
                this.audioTrack = new AudioTrack(this.config.getStreamType(), this.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, this.minBufferSize, AudioTrack.MODE_STREAM);
            }
            return;
        }
        throw new IllegalStateException("AudioTrack is not available " + this.minBufferSize);
    }


    @Override
    protected void setPaused(boolean value) {
        // paused is set under the lock, but onPause runs after the lock is released, and only when
        // an initialized track existed.
        synchronized (trackLock) {
            paused = value;
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.pause();
            } else {
                return;
            }
        }
        if (value) {
            listener.onPause(this);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onStop(boolean playCompleted, boolean notify) {
        SpeechLogger.logD("player will stop");
        // Repeated calls return here, because stopRequested stays true until play() starts the
        // player again.
        if (stopRequested) {
            SpeechLogger.logD("player has stopped, return");
            return;
        }
        stopRequested = true;
        endOfData = true;
        // stop play thread
        try {

            if (playHandler != null) {
                // Pending write messages are removed before the looper quits, and join waits for
                // the thread to end before the track is touched. Any exception during this is
                // swallowed so teardown continues.
                playHandler.removeCallbacksAndMessages(null);
            }
            playThread.quit();
            SpeechLogger.logD("audioPlayThread quit");
            playThread.join();
        } catch (Exception e) {
        }
        SpeechLogger.logD("audioPlayThread joined");
        synchronized (trackLock) {
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                // Volume drops to zero and 20 ms pass before pause, flush and release. The field
                // is then nulled, so later calls skip the track.
                audioTrack.setStereoVolume(0, 0);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
                audioTrack.pause();
                audioTrack.flush();
                audioTrack.release();
                audioTrack = null;
            }
        }
        playing = false;
        SpeechLogger.logD("track released");
        // The listener hears onStop only if the player had started and notify is true, and started
        // is cleared either way.
        if (started) {
            started = false;
            if (notify) {
                listener.onStop(this);
            }
        }
        playThread = null;
        playHandler = null;
        System.gc();
    }

    final void playTrack() {
        // The first call after a stop sets playing and sends onFinish, which the listener receives
        // as the start of playback. playing stays true until onStop.
        if (!playing) {
            playing = true;
            listener.onFinish(this);
        }
        synchronized (trackLock) {
            // play() is issued only on an initialized track that is not already playing, so
            // repeated calls do nothing.
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.play();
                SpeechLogger.logD(" mAudioTrack.play()---");
            }
        }


    }

    ///HandlerThread提供Looper
    class PlayThread extends HandlerThread {
        final PcmDataPlayer player = PcmDataPlayer.this;
        public PlayThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // Process.setThreadPriority without a thread id applies to the calling thread, which
            // here is the player thread itself.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
            // The handler is created on the player thread, so sendPlayMessage does nothing until
            // this point. The call right after posts the first write.
            playHandler = new AudioWriteHandler(this, getLooper());
            sendPlayMessage();
        }
    }
}
