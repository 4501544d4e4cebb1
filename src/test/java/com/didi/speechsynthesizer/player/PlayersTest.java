/*
 * Tests three players fed from an in-memory AudioDataSource. PcmDataPlayer writes chunks to an
 * AudioTrack from its play thread, and AudioTrackPlayer wraps a single track. MediaFilePlayer
 * writes each chunk to a temp file and plays it with MediaPlayer: with aue "4" the file is in a
 * CAF container, with "3" it holds raw bytes. A shared listener logs every callback as a string,
 * so tests assert exact event sequences. written collects the buffers the shadow AudioTrack
 * receives.
 */
package com.didi.speechsynthesizer.player;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.media.*;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /**
     * Order matters for the assertions, and callbacks may come from player threads, hence the
     * thread-safe list.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    final List<byte[]> written = new CopyOnWriteArrayList<>();
    final PlayerListener listener = new PlayerListener() {
        public void onData(BasePlayer p, byte[] data, int length) { events.add("data" + length); }
        public void onError(BasePlayer p, int code) { events.add("error" + code); }
        // Records whether the player was already playing, which tells a normal finish from one
        // before playback began.
        public void onFinish(BasePlayer p) { events.add(p.playing ? "finish" : "finish before playing"); }
        public void onPause(BasePlayer p) { events.add("pause"); }
        public void onStart(BasePlayer p) { events.add("start"); }
        public void onStop(BasePlayer p) { events.add("stop"); }
    };

    /**
     * Each chunk gets index and sn equal to its 1-based position, and all chunks are stored before
     * any player starts.
     */
    static AudioDataSource source(byte[]... data) {
        AudioDataSource source = new AudioDataSource(data.length, 3);
        for (int i = 0; i < data.length; i++) {
            AudioChunk chunk = new AudioChunk();
            chunk.index = chunk.sn = i + 1;
            chunk.data = data[i];
            source.store(chunk);
        }
        return source;
    }

    /**
     * Up to 300 rounds: each sleeps 10 ms for background threads, then advances the main looper by
     * step. Duration.ZERO runs only tasks already due, while a longer step lets delayed posts
     * fire. The test fails if the condition is still false at the end.
     */
    static void waitFor(BooleanSupplier done, Duration step) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(step);
        }
        assertTrue(done.getAsBoolean());
    }

    MediaFilePlayer mediaPlayer(String aue, byte[]... data) throws InterruptedException {
        // Every data source gets a 100 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare any temp file.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MediaFilePlayer player = new MediaFilePlayer(RuntimeEnvironment.getApplication(), source(data),
                new PlayerConfig(AudioManager.STREAM_MUSIC, Collections.singletonMap("aue", aue)), listener);
        player.play();
        // Returns only once playback has begun, so callers see the temp file holding the first
        // chunk.
        waitFor(() -> player.playing, Duration.ZERO);
        return player;
    }

    @Test
    public void pcmPlayerWritesChunksPausesResumesAndStopsAtEndMarker() throws Exception {
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.add(data));
        PcmDataPlayer player = new PcmDataPlayer(source(new byte[]{1, 2}, new byte[]{3, 4}),
                new PlayerConfig(AudioManager.STREAM_MUSIC, null), listener);
        player.play();
        // By then both 2-byte chunks have been written and the player has flagged the end of its
        // data.
        waitFor(() -> events.size() >= 3 && player.endOfData, Duration.ZERO);
        assertArrayEquals(new byte[]{3, 4}, written.get(1));
        player.pause();
        player.play();
        // Reflectively calls AudioTrack's postEventFromNative with event code 3 for this player's
        // track, as the native layer would. Idling the main looper delivers the event, after which
        // the player reports stop and drops its track.
        ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
                from(Object.class, new WeakReference<>(player.audioTrack)), from(int.class, 3),
                from(int.class, 0), from(int.class, 0), from(Object.class, null));
        shadowOf(getMainLooper()).idle();
        // finish, one data2 per 2-byte chunk, pause and start from the pause/play pair, then stop
        // from the native event.
        assertEquals(Arrays.asList("finish", "data2", "data2", "pause", "start", "stop"), events);
        assertNull(player.audioTrack);
    }

    @Test
    public void pcmPlayerStoppedRightAfterPlayEndsItsThreadAndPlaysAgain() throws Exception {
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.add(data));
        PcmDataPlayer player = new PcmDataPlayer(source(new byte[]{1, 2}, new byte[]{3, 4}),
                new PlayerConfig(AudioManager.STREAM_MUSIC, null), listener);
        player.play();
        // The play thread is captured before stop, and it must already be dead when stop returns.
        // Playing again then starts over from the first chunk.
        Thread thread = ReflectionHelpers.getField(player, "playThread");
        player.stop();
        assertFalse(thread.isAlive());
        player.play();
        waitFor(() -> !written.isEmpty(), Duration.ZERO);
        assertArrayEquals(new byte[]{1, 2}, written.get(0));
    }

    @Test
    public void mediaPlayerStartsFinishesAndPlaysAgainAfterErrorOrStop() throws Exception {
        MediaFilePlayer player = mediaPlayer("4", new byte[]{1, 2}, new byte[]{3, 4}, new byte[]{5, 6});
        waitFor(() -> events.contains("finish"), Duration.ZERO);
        // Fires an unknown error on the MediaPlayer in use. The player reports 4001 and prepares
        // the file for the next chunk.
        MediaPlayer failed = ReflectionHelpers.getField(player, "mediaPlayer");
        shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        waitFor(() -> Files.exists(player.tempFile.toPath()) && player.prepared, Duration.ZERO);
        assertEquals(Arrays.asList("start", "finish", "error4001"), events);
        // Audio data in these CAF files begins at offset 68, so bytes 68–69 show which chunk the
        // file holds: after the error it is the second, {3, 4}.
        assertArrayEquals(new byte[]{3, 4}, Arrays.copyOfRange(Files.readAllBytes(player.tempFile.toPath()), 68, 70));

        player.stop();
        player.play();
        waitFor(() -> player.playing, Duration.ZERO);
        // After stop and play the file holds the third chunk, {5, 6}, not the first again.
        assertArrayEquals(new byte[]{5, 6}, Arrays.copyOfRange(Files.readAllBytes(player.tempFile.toPath()), 68, 70));
    }

    @Test
    public void mediaPlayerPlaysPcmInCafFilesChunkByChunkUntilDone() throws Exception {
        MediaFilePlayer player = mediaPlayer("4", new byte[]{1, 2}, new byte[]{3, 4});
        byte[] file = Files.readAllBytes(player.tempFile.toPath());
        // CAF starts with the "caff" magic. The big-endian 8-byte data-chunk size at offset 56
        // counts the 4-byte edit count plus the audio, so 4 + 2 = 6 for a 2-byte chunk, and the
        // audio follows at 68.
        assertEquals("caff", new String(file, 0, 4));
        assertEquals(4 + 2, ByteBuffer.wrap(file, 56, 8).getLong());
        assertArrayEquals(new byte[]{1, 2}, Arrays.copyOfRange(file, 68, 70));
        // Advancing the looper 100 ms a round lets each simulated 100 ms playback end, so the
        // player walks through both chunks to stop and then deletes its temp file.
        waitFor(() -> events.contains("stop"), Duration.ofMillis(100));
        assertFalse(events.contains("error4001"));
        assertFalse(player.tempFile.exists());
    }

    @Test
    public void mediaPlayerPlaysEncodedChunksAsTheyCome() throws Exception {
        MediaFilePlayer player = mediaPlayer("3", new byte[]{9, 8, 7});
        // With aue "3" the chunk bytes are written as they are, with no container around them.
        assertArrayEquals(new byte[]{9, 8, 7}, Files.readAllBytes(player.tempFile.toPath()));
    }

    @Test
    public void audioTrackPlayerWritesAndPlaysPausesStops() {
        // writeData returns the number of bytes written, here 4, and play, pause and stop map
        // directly onto the track's play states.
        AudioTrackPlayer player = new AudioTrackPlayer(AudioManager.STREAM_MUSIC);
        assertEquals(4, player.writeData(new byte[]{1, 2, 3, 4}));
        AudioTrack track = ReflectionHelpers.getField(player, "audioTrack");
        player.play();
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        player.pause();
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, track.getPlayState());
        player.stop();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
    }
}
