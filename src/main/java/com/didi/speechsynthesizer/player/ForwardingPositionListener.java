/*
 * Relays AudioTrack position callbacks to the positionListener the owning AudioTrackPlayer holds
 * at the moment of each call. That listener can therefore be swapped or cleared after this relay
 * is registered. While it is null, events are dropped.
 */
package com.didi.speechsynthesizer.player;

import android.media.AudioTrack;

class ForwardingPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    final AudioTrackPlayer owner;

    ForwardingPositionListener(AudioTrackPlayer player) {
        this.owner = player;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (this.owner.positionListener != null) {
            this.owner.positionListener.onPeriodicNotification(track);
        }
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (this.owner.positionListener != null) {
            this.owner.positionListener.onMarkerReached(track);
        }
    }
}
