/*
 * Callback run when the owner's MediaPlayer finishes preparing; it changes only mediaState and
 * does not start playback itself.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaFilePlayer owner;

    PreparedListener(MediaFilePlayer player) {
        this.owner = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation resets mediaState to 0.
        this.owner.mediaState = 0;
    }
}
