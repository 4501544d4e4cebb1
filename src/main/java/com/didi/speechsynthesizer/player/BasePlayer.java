/*
 * Holds the state shared by players: config, listener, data source and playback flags. pause and
 * stop route to setPaused and onStop, which do nothing here and are overridden by subclasses such
 * as MediaFilePlayer.
 */
package com.didi.speechsynthesizer.player;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioDataSource;

/**
 * 音频播放基类
 *
 */
public abstract class BasePlayer implements PlayerControl {

    protected PlayerConfig config;                // 播放器配置
    public PlayerListener listener;              // 给 调用层 回调当前状态
    public AudioDataSource dataSource;            // 音频数据缓冲池
    protected boolean running;                    // 该Player是否已经运行中
    protected boolean started = false;            // 是否已经开始播放了
    protected boolean playing = false;
    protected boolean paused = false;
    protected boolean stopped = false;
    protected boolean stopRequested = false;    // 是否外部调用了stop，自动播放中可能会检查该值

    /**
     * volatile so a change made on the play thread is visible to other threads.
     */
    protected volatile boolean endOfData = false;
    /**
     * Fixed at 3 and shared by all players; no setter is shown.
     */
    private static int retryCount = 3;

    public static int getRetryCount() {
        return retryCount;
    }

    @Override
    public void pause() {
        setPaused(true);
    }

    @Override
    public void stop() {
        // Passes true as the first flag and false for notification, so a plain stop never triggers
        // listener callbacks.
        onStop(true, false);
    }

    @Deprecated
    protected void setPaused(boolean pause) {
    }

    @Deprecated
    protected void onStop(boolean isTemporary, boolean notifyListener) {
    }
}
