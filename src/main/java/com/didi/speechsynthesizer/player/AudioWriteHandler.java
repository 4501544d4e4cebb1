/*
 * Runs on the play thread's looper and drives PCM writing for the owning player, using message 2
 * as one step of the loop. Each step takes the first branch that applies: it rewrites a leftover
 * buffer, pads the track with silence after end of data, marks the end when the source is done,
 * waits 20 ms and re-posts when no chunk is ready, or takes and writes the next chunk. writeChunk
 * keeps any unwritten tail in the player's audioBuffer and re-posts. All state lives on
 * owner.player, and trackLock guards the end-of-data track calls.
 */
package com.didi.speechsynthesizer.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * 实际播放 PCM 数据
 * 
 */
class AudioWriteHandler extends Handler{
	final PcmDataPlayer.PlayThread owner ;
      
    AudioWriteHandler(PcmDataPlayer.PlayThread parent, Looper looper ) {  
        super( looper );
        owner = parent;
    }  
  
    @SuppressLint("NewApi")
	@Override  
    public void handleMessage( Message msg ) {  
        // Only message 2 is handled; any other code is ignored.
        switch ( msg.what ) {
	        case 2:
			    // Returns without re-posting, so the loop halts until another message 2 is sent.
			    if (owner.player.paused) {
			        return;
			    }

			    if (owner.player.audioBuffer != null) {
			        // A leftover tail is written before any new chunk, which keeps bytes in order.
			        // The clone gives writeChunk an array separate from the field it reassigns.
			        writeChunk(owner.player.audioBuffer.clone());
			    } else if (owner.player.endOfData && owner.player.audioTrack != null) { // 数据播完 发一个 空数组
			        SpeechLogger.logV("write empty: " + owner.player.minBufferSize);
			        try {
			            // A zero-filled block of minBufferSize bytes pushes the tail of real audio
			            // through the track. Clearing the queue afterwards ends the loop.
			            owner.player.audioTrack.write(new byte[owner.player.minBufferSize],
			                    0, owner.player.minBufferSize);
			        } catch (Exception e) {
			        }
			        removeCallbacksAndMessages(null);
			    } else if (owner.player.dataSource.isDone()) { // 数据源为空，结束
			        SpeechLogger.logD("no more data, will stop");
			        owner.player.endOfData = true;

			        try {
			            // A count of zero means nothing was ever written. Otherwise the marker is
			            // set at half the byte count, treating each frame as two bytes, e.g. 32000
			            // bytes gives frame 16000.
			            if (owner.player.bufferedCount == 0) {
			                primeTrack();
			            } else {
			                synchronized (owner.player.trackLock) {
			                    if(owner.player.audioTrack != null){
			                        owner.player.audioTrack.setNotificationMarkerPosition(owner.player.bufferedCount / 2);
			                    }
			                }
			            }
			        } catch (Exception e) {

			        }
			    } else if (!owner.player.dataSource.hasNext()) {
			        try { // 没有数据， 等 20 ms 再读
			            // This sleep blocks the handler thread. Re-posting turns it into a 20 ms
			            // poll of the data source.
			            Thread.sleep(20);
			        } catch (InterruptedException e) {
			            SpeechLogger.logD("cancel wait package");
			        }
			        owner.player.sendPlayMessage();
			    } else if (!owner.player.paused) { // 读写 Audio数据
			        try {
			            owner.player.playTrack();

			            AudioChunk audioChunk = owner.player.dataSource.nextChunk(); // 取音频数据
			            // bufferedCount sums the bytes of every chunk taken and is later used for
			            // the end marker.
			            owner.player.bufferedCount += audioChunk.data.length;
			            owner.player.writtenCount = audioChunk.writtenCount;

			            // 准备写数据
			            writeChunk(audioChunk.data);
			        } catch (Exception e) {
			        }
			    }
           
            break;  
        }  
    }

	/**
	 * Writes one buffer, or stores it while paused. A partial write keeps the remainder for the
	 * next step, and every completed write posts the next message.
	 */
	private void writeChunk(byte[] buf) {
	    if (owner.player.paused) {
	        owner.player.audioBuffer = buf;
	        SpeechLogger.logE("track paused");
	        return;
	    }
	    try {
	        int ret = owner.player.audioTrack.write(buf, 0, buf.length);
	        SpeechLogger.logD("audioTrackManager--==" + buf.length + "the write data==" + ret + "==play=="+owner.player.audioTrack.getPlaybackHeadPosition());
	        owner.player.listener.onData(owner.player, buf, ret);

	        // Example: a 4096-byte buffer with ret 1024 keeps 3072 bytes, starting at offset 1024.
	        // A negative ret is treated as 0, so the whole buffer is retried.
	        if (ret < buf.length) {
	            if (ret < 0) {
	                SpeechLogger.logW("track.write ret < 0("+ret);
	                ret = 0;
	            }
	            owner.player.audioBuffer = new byte[buf.length - ret];
	            System.arraycopy(buf, ret, owner.player.audioBuffer, 0, buf.length - ret);
	            SpeechLogger.logE( "not write all, remain: " + owner.player.audioBuffer.length);
	        } else {
	            owner.player.audioBuffer = null;
	        }

            SpeechLogger.logD( "onNewDataArrive-----==" + buf.length);
	        owner.player.sendPlayMessage(); // 触发下一次写数据
	    } catch (Exception e) {
       
	    }
	}

	/**
	 * Starts the track, sets the marker at frame 1, and writes one silent block. A registered
	 * marker listener can then still fire when no audio was written.
	 */
	private void primeTrack() {
	    synchronized (owner.player.trackLock) {
	        if(owner.player.audioTrack != null){
	            owner.player.audioTrack.play();
	            owner.player.audioTrack.setNotificationMarkerPosition(1);

	            owner.player.audioTrack.write(new byte[owner.player.minBufferSize], 0, owner.player.minBufferSize);
	        }
	    }
	}
}
