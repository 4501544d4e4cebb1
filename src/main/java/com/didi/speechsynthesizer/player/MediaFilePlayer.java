/*
 * Plays audio by writing each chunk to a temp file in the app cache and handing its descriptor to
 * a MediaPlayer; raw PCM gets a CAF header first. The first play starts a PlayerThread, whose
 * looper gets a PlayLoopHandler and an initial message 0; later calls resume playback or post
 * message 2. playerLock serialises preparing against onStop. onStop sets stopRequested, so a chunk
 * arriving after a stop is dropped. It then releases the MediaPlayer, quits the thread and clears
 * pending messages.
 */
package com.didi.speechsynthesizer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioDataSource;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 播放音频文件
 *
 */
public class MediaFilePlayer extends BasePlayer {

	private MediaPlayer mediaPlayer;
	boolean prepared = false;
	
	int mediaState = 0;
	int currentIndex;
	File tempFile;
	private PlayerThread playerThread;
	private Context appContext;
	
	/**
	 * An empty array used only as a monitor.
	 */
	private byte[] playerLock;
	private Handler handler;

	public MediaFilePlayer(Context context, AudioDataSource dataSource,
			PlayerConfig config, PlayerListener listener) {
		this.appContext = context.getApplicationContext();
		this.dataSource = dataSource;
		this.config = config;
		this.listener = listener;
		
		initMediaPlayer();
		playerLock = new byte[0];
	}

	private void initMediaPlayer() {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		mediaPlayer.setOnErrorListener(new ErrorListener(this));
		mediaPlayer.setOnPreparedListener(new PreparedListener(this));
	}

	final void playEncodedChunk(byte[] bytes) {
		playTempFile(bytes, "");
	}

	final void playChunk(byte[] bytes) {
		byte[] cafBytes = ServerCommonUtility.addCAFHeaderForPCMData(bytes);
		playTempFile(cafBytes, "");
	}

	private void playTempFile(byte[] bytes, String suffix) {
		FileOutputStream tempFileWriter = null;
		FileInputStream audioFileInputStream = null;

		try {
			tempFile = File.createTempFile("didi_speech", suffix,
					appContext.getCacheDir());
			// Each chunk creates a new file, and deleteOnExit removes it only when the VM exits.
			tempFile.deleteOnExit();

			tempFileWriter = new FileOutputStream(tempFile);
			tempFileWriter.write(bytes);
			tempFileWriter.close();

			synchronized (playerLock) {
				// Checked inside the lock so a concurrent onStop cannot release the player while
				// it is being set up.
				if (stopRequested) {
					SpeechLogger.logD("player has stopped by user");
					return;
				}
				mediaPlayer.reset();
				audioFileInputStream = new FileInputStream(tempFile);
				// MediaPlayer keeps its own reference to the descriptor, so the stream can be
				// closed straight after.
				mediaPlayer.setDataSource(audioFileInputStream.getFD());
				audioFileInputStream.close();

				mediaPlayer.setAudioStreamType(config.getStreamType());

				// prepare blocks the calling thread until the file is ready.
				mediaPlayer.prepare(); // 同步
				prepared = true;
				mediaPlayer.start();
				// playing latches, so the listener hears this only for the first chunk after a
				// start.
				if (!playing) {
					playing = true;
					listener.onFinish(this);
				}
			}
		} catch (IOException e) {
			// Each failure path reports the same code, 4001.
			e.printStackTrace();
			listener.onError(this, 4001);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			listener.onError(this, 4001);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			listener.onError(this, 4001);
		} catch (Exception e) {
			e.printStackTrace();
			listener.onError(this, 4001);
		} finally {
			// These closes repeat the ones above so the streams are also closed when an exception
			// skips them; a second close is harmless.
			if (null != tempFileWriter) {
				try {
					tempFileWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (null != audioFileInputStream) {
				try {
					audioFileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public void play() {

		// The handler is created later, in onLooperPrepared, so messages posted before then are
		// dropped by postMessage.
		if (!started) {
			if (mediaPlayer == null) {
				initMediaPlayer();
			}
			playerThread = new PlayerThread("MediaPlayerThread");
			stopRequested = false;
			started = true;
			playerThread.start();
		} else {
			paused = false;
			// On resume, a prepared player simply restarts; otherwise message 2 asks the loop for
			// data.
			if (prepared) {
				mediaPlayer.start();
			} else {
				postMessage(2);
			}
		}
		listener.onStart(this);
	}

	@Override
	protected void setPaused(boolean pause) {
		// The pause flag changes only once prepared, but onPause is reported either way.
		if (prepared) {
			paused = pause;
			mediaPlayer.pause();
		}
		listener.onPause(this);
	}
	
	 private void releasePlayer() {  
	        if (mediaPlayer != null) {  
	            mediaPlayer.release();  
	            mediaPlayer = null;  
	        }  
	    } 

	@Override
	protected void onStop(boolean stopByUser, boolean notifyListener) {

		SpeechLogger.logD("player will stop");

		// Reports 4001 only when a start never reached playback, the stop did not come from the
		// user, and notification was requested.
		if (!playing && notifyListener && !stopByUser) {
			if (started) {
				listener.onError(this, 4001);
			}
		}

		synchronized (playerLock) {
			stopRequested = true;
			this.prepared = false;
			this.paused = false;
			this.stopped = false;
			// MediaPlayer.stop is called only while playing, so an idle player is never stopped.
			if (this.playing) {
				this.playing = false;
				mediaPlayer.stop();

			}
		}

		// With mediaPlayer now null, a later play builds a new one.
		releasePlayer();
		SpeechLogger.logV(" player released");
		try {
			if (null != playerThread) {
				playerThread.quit();
				playerThread = null;
			}
			if (null != handler) {
				handler.removeCallbacksAndMessages(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Resetting started makes the next play create a fresh thread and handler.
		if (started) {
			started = false;

			if (notifyListener) {
				listener.onStop(this);
			}
		}
	}
	
   /**
    * A silent no-op until the handler exists.
    */
   public void postMessage(int message) {  
        if (null != handler) {  
            handler.sendEmptyMessage(message);  
        }  
    }
	
   class PlayerThread extends HandlerThread {  
       /**
        * Exposes the outer player to the handler built on this thread.
        */
       final MediaFilePlayer player = MediaFilePlayer.this;
	  
       public PlayerThread(String name) {  
           super(name);  
       }  
	  
       @Override  
       protected void onLooperPrepared() {  
           super.onLooperPrepared();  
           handler = new PlayLoopHandler(this, getLooper());
          
           postMessage(0);  
       }  
   }  
}
