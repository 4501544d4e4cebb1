/*
 * Logs each MediaPlayer error code and reports it to the owning file player's listener as code
 * 4001, ignoring extra.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final MediaFilePlayer owner;

    ErrorListener(MediaFilePlayer player) {
        this.owner = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        SpeechLogger.logE("mediaPaly  is error==" + what);
        this.owner.listener.onError(this.owner, 4001);
        // Marks the error unhandled, so MediaPlayer next calls any completion listener.
        return false;
    }
}
