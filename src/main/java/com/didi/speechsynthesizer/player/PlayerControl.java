/*
 * Play, stop and pause contract shared by the audio players.
 */
package com.didi.speechsynthesizer.player;

/**
 * 播放的接口
 *
 */
public interface PlayerControl {

    void play();

    void stop();

    void pause();
}
