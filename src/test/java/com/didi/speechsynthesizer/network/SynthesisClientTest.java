/*
 * Runs SynthesisClient against a LocalServer whose URL becomes NetClient's base URL before each
 * test and which is stopped after it. Text is split into chunks, and each chunk is fetched as PCM
 * and handed out in order through the AudioDataSource that start returns. Errors reach the test
 * only as codes, through the callback given to the constructor. Further cases cover an unreachable
 * server, no active network, and a server errNo that is reported with an offset.
 */
package com.didi.speechsynthesizer.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.didi.sdk.foundation.net.NetClient;
import com.didi.speechsynthesizer.data.*;

import localserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SynthesisClientTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Thread-safe list, because the error callback may run away from the test thread while the
     * test polls it.
     */
    final List<Integer> errors = new CopyOnWriteArrayList<>();
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        NetClient.getInstance().setBaseUrl(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    SynthesisClient client(String text) {
        return new SynthesisClient(app, text, (source, code, t) -> errors.add(code));
    }

    @Test
    public void eachChunkIsFetchedAsPcmOfItsTextInOrder() throws Exception {
        String text = "你好，世界。";
        SynthesisClient client = client(text);
        AudioDataSource source = client.start();
        List<AudioChunk> chunks = new ArrayList<>();
        // Polls up to 500 times and sleeps 10 ms whenever no chunk is ready, so it gives up after
        // roughly five seconds.
        for (int i = 0; i < 500 && !source.isDone(); i++) {
            if (source.hasNext()) chunks.add(source.nextChunk()); else Thread.sleep(10);
        }
        client.cancel();
        // "你好，世界。" yields two chunks, each ending at a full-width punctuation mark. The last chunk
        // carries index -2 and a length equal to the whole text, 6 characters.
        assertEquals(2, chunks.size());
        assertArrayEquals(TtsHandler.pcm("你好，"), chunks.get(0).data);
        assertArrayEquals(TtsHandler.pcm("世界。"), chunks.get(1).data);
        assertEquals(-2, chunks.get(1).index);
        assertEquals(text.length(), chunks.get(1).length);
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void failedRequestIsReportedAndRetriedUntilRetriesRunOut() throws Exception {
        // A server that is started and then stopped at once leaves a base URL that refuses
        // connections.
        LocalServer closed = LocalServer.start();
        NetClient.getInstance().setBaseUrl(closed.url());
        closed.stop();
        SynthesisClient client = client("你好");
        client.start();
        // Waits up to about three seconds for four errors, then 200 ms more, so that an extra
        // report would show up before the assertion.
        for (int i = 0; i < 300 && errors.size() < 4; i++) Thread.sleep(10);
        Thread.sleep(200);
        client.cancel();
        // There is one 3001 report per failed attempt, four in all, and no index is still pending
        // once the attempts end.
        assertEquals(Arrays.asList(3001, 3001, 3001, 3001), errors);
        assertTrue(client.pendingIndexes.isEmpty());
    }

    @Test
    public void noNetworkReports3004AndSendsNothing() throws Exception {
        // A null active network makes the client see no connectivity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SynthesisClient client = client("你好");
        client.start();
        for (int i = 0; i < 300 && errors.isEmpty(); i++) Thread.sleep(10);
        client.cancel();
        assertEquals(Collections.singletonList(3004), errors);
        // An empty pendingTasks confirms that no request was queued after the 3004 report.
        assertTrue(client.pendingTasks.isEmpty());
    }

    @Test
    public void serverErrorIsOffsetAndTheChunkNotStored() {
        SynthesisClient client = client("你好");
        // Drives RequestWorker directly through a WorkerHandler on the main looper, with no
        // network involved.
        WorkerHandler handler = new WorkerHandler(new SynthesisClient.RequestWorker(client), getMainLooper());
        AudioChunk chunk = new AudioChunk();
        chunk.sn = 1;
        chunk.index = -1;
        chunk.errNo = 7;
        // A message with what 2 carries a chunk with errNo 7, and idling the main looper delivers
        // it.
        handler.obtainMessage(2, chunk).sendToTarget();
        shadowOf(getMainLooper()).idle();
        // errNo 7 comes out as 5007, that is 5000 + errNo, and the chunk never reaches
        // chunkBuffer.
        assertEquals(Collections.singletonList(5007), errors);
        assertFalse(client.chunkBuffer.hasNext());
    }
}
