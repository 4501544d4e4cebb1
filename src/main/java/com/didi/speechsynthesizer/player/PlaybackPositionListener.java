/*
 * Listens to a PcmDataPlayer's AudioTrack. Periodic updates only log while more data is expected.
 * Reaching the marker sets endOfData and stops the player with listener notification.
 */
package com.didi.speechsynthesizer.player;

import android.media.AudioTrack;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlaybackPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    final PcmDataPlayer owner;

    PlaybackPositionListener(PcmDataPlayer player) {
        this.owner = player;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (!this.owner.endOfData) {
            SpeechLogger.logV("keep running");
        }
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        this.owner.endOfData = true;
        this.owner.onStop(false, true);
        SpeechLogger.logD("player stopped");
    }
}
