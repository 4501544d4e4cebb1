/*
 * Handles a MediaPlayer reaching the end of one file. It marks the owner unprepared and deletes
 * that temp file. It then either stops the owner, when the data source is done, or posts message 2
 * so the next chunk plays.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaFilePlayer owner;

    CompletionListener(MediaFilePlayer player) {
        this.owner = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.owner.prepared = false;
        if (this.owner.tempFile != null && this.owner.tempFile.exists()) {
            this.owner.tempFile.delete();
            SpeechLogger.logV(this.owner.tempFile.getName() + " deleted");
        }
        if (this.owner.dataSource.isDone()) {
            this.owner.onStop(false, true);
            SpeechLogger.logD("player stopped");
            return;
        }
        this.owner.postMessage(2);
    }
}
