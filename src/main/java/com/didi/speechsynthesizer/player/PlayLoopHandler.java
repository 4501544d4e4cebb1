/*
 * Runs the playback loop of a MediaFilePlayer on its player thread, driven by messages the player
 * posts to itself. Message 0 polls the data source. When a chunk is ready it moves on to message
 * 2; once the source is done it stops the player; otherwise it sleeps 20 ms and polls again.
 * Message 2 takes the next chunk, records its absolute index as currentIndex, and plays it as
 * encoded or raw data depending on the aue parameter.
 */
package com.didi.speechsynthesizer.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayLoopHandler extends Handler {
    final MediaFilePlayer.PlayerThread owner;

    PlayLoopHandler(MediaFilePlayer.PlayerThread playerThread, Looper looper) {
        super(looper);
        this.owner = playerThread;
    }

    @Override
    public void handleMessage(Message msg) {
        byte[] data;
        switch (msg.what) {
            // check whether queued data is available
            case 0:
                if (this.owner.player.dataSource.hasNext()) {
                    // Data arriving after a wait sends onStart, answering the onPause from the
                    // waiting branch. A paused or stop-requested player leaves the chunk queued.
                    if (!this.owner.player.stopRequested && !this.owner.player.paused) {
                        if (this.owner.player.stopped) {
                            this.owner.player.listener.onStart(this.owner.player);
                            this.owner.player.stopped = false;
                        }
                        this.owner.player.postMessage(2);
                    }
                } else if (this.owner.player.dataSource.isDone()) {
                    SpeechLogger.logD("no more data");
                    // The condition reduces to started && !playing. When still playing, the loop
                    // ends here without posting again.
                    if (!(this.owner.player.playing || !this.owner.player.started)) {
                        this.owner.player.onStop(true, true);
                    }
                } else {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        SpeechLogger.logD("cancel wait package");
                    }
                    // The condition reduces to playing && !stopped, so onPause is sent once per
                    // wait rather than on every 20 ms poll.
                    if (!(!this.owner.player.playing || this.owner.player.stopped)) {
                        this.owner.player.stopped = true;
                        this.owner.player.listener.onPause(this.owner.player);
                    }
                    SpeechLogger.logV("wait for new data...");
                    this.owner.player.postMessage(0);
                }
                super.handleMessage(msg);
                return;
            // play the next queued chunk
            case 2:
                if (!this.owner.player.paused) {
                    if (this.owner.player.dataSource.hasNext()) {
                        AudioChunk chunk = this.owner.player.dataSource.nextChunk();
                        this.owner.player.currentIndex = Math.abs(chunk.index);
                        data = chunk.data;
                        if (this.owner.player.dataSource.isDone()) {
                            SpeechLogger.logD("all data enqueued");
                            // When the source is done and this chunk is empty, the player stops
                            // here. A non-empty final chunk is still played below.
                            if (data.length == 0) {
                                this.owner.player.onStop(false, true);
                            }
                        }
                        if (data.length > 0) {
                            // Only the exact value "3" selects the encoded path, and the aue key
                            // must be present in the params.
                            if (this.owner.player.config.getParams().get("aue").equals("3")) {
                                this.owner.player.playEncodedChunk(data);
                            } else {
                                this.owner.player.playChunk(data);
                            }
                            SpeechLogger.logD("player playing");
                        }
                    } else {
                        this.owner.player.postMessage(0);
                    }
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
