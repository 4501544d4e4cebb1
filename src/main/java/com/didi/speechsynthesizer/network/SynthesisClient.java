/*
 * Splits a text at punctuation or every 60 characters and fetches the audio of the parts one at a
 * time on a HandlerThread. start builds a RequestWorker; once its looper is ready it gets a
 * WorkerHandler and message 1. When RequestTask runs, it posts the answer as message 2 or the
 * failure as message 3, then sends message 1 to ask for the next request. Chunk numbers, tries and
 * the byte total live in the shared AudioDataSource, which start returns for playback. cancel
 * quits the worker looper and then releases its HTTP client.
 */
package com.didi.speechsynthesizer.network;

import android.content.Context;
import android.os.HandlerThread;

import com.didi.sdk.foundation.net.NetClient;
import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.AudioDataSource;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Splits a text into chunks and fetches each chunk's audio from the TTS server (POST
 * baseUrl + "/tts", form field "tex"; the answer is 16 kHz mono 16-bit PCM, or a JSON
 * {"err_no", "err_msg"}) one request at a time into the chunk buffer the players read.
 */
public class SynthesisClient {
    /**
     * A mark of either script, or a newline, ends a part and stays at the end of that part.
     */
    static final String PUNCTUATION = "。！？；，,.!?;\n";
    /**
     * A run of 60 characters with no mark is cut there; the count includes an ending mark.
     */
    static final int MAX_CHUNK_LENGTH = 60;
    static final Executor executor = Executors.newCachedThreadPool();

    public interface Listener {
        void onError(AudioDataSource source, int code, String text);
    }

    final Context context;
    final String text;
    /**
     * The parts of text in order; part n is requested as chunk n.
     */
    final List<String> parts;
    final Listener listener;
    final AudioDataSource chunkBuffer;
    final Set<Integer> pendingIndexes = new HashSet<>();
    final Collection<RequestTask> pendingTasks = new HashSet<>();
    /**
     * null until start, which cancel depends on.
     */
    private RequestWorker worker;

    public SynthesisClient(Context context, String text, Listener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
        // split must run before the buffer is sized, since the buffer's count is the number of
        // parts; a null text throws NullPointerException in split.
        this.parts = split(text);
        // A retry limit of 3: with the check in sendRequest, a chunk gets its first try and three
        // more.
        this.chunkBuffer = new AudioDataSource(parts.size(), 3);
    }

    /** Starts fetching; returns the buffer to hand to a player. */
    public AudioDataSource start() {
        // Each call makes a fresh worker, since a HandlerThread can be started only once.
        worker = new RequestWorker(this);
        worker.start();
        return chunkBuffer;
    }

    public void cancel() {
        // quit drops messages still queued on the worker looper, so no further request starts from
        // them.
        worker.quit();
        worker.httpClient.release();
    }

    static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        // For example, "Hi. OK" gives "Hi." and " OK"; 130 characters with no mark give parts of
        // 60, 60 and 10; an empty text gives no parts.
        for (char c : text.toCharArray()) {
            part.append(c);
            if (PUNCTUATION.indexOf(c) >= 0 || part.length() >= MAX_CHUNK_LENGTH) {
                parts.add(part.toString());
                part.setLength(0);
            }
        }
        // The rest after the last mark or cut becomes the last part.
        if (part.length() > 0) {
            parts.add(part.toString());
        }
        return parts;
    }

    /** Form body for chunk index; null when there is no such chunk or its first try and maxRetries retries are used up. */
    HttpEntity sendRequest(int index, int maxRetries) {
        // Tries grow only in allocate, so with maxRetries 3 tries 1 to 4 pass and 5 returns null;
        // index 0 is allocate's "none".
        if (index < 1 || chunkBuffer.getTries(index) > maxRetries + 1) {
            return null;
        }
        try {
            // Chunk numbers start at 1 while parts starts at 0; an index above parts.size() throws
            // IndexOutOfBoundsException.
            return new UrlEncodedFormEntity(Collections.singletonList(
                    new BasicNameValuePair("tex", parts.get(index - 1))), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8.
            throw new IllegalStateException(e);
        }
    }

    /** Owns the worker looper that sends requests (message 1) and takes their answers (2, 3). */
    static class RequestWorker extends HandlerThread {
        final SynthesisClient client;
        /**
         * One task object serves every request: setIndex and setEntity overwrite it, so only one
         * request can be prepared at a time.
         */
        final RequestTask task = new RequestTask(this);
        final ProxyHttpClient httpClient;
        /**
         * Volatile because it is set on the worker thread and read by RequestTask on the thread
         * that runs it; it is null until the looper is ready.
         */
        volatile WorkerHandler handler;

        RequestWorker(SynthesisClient client) {
            super("SynthesisRequestWorker");
            this.client = client;
            this.httpClient = new ProxyHttpClient(client.context, this);
        }

        @Override
        protected void onLooperPrepared() {
            // Runs on the new thread just before it starts looping, so the handler is bound to
            // this worker's looper and message 1 starts the first request.
            handler = new WorkerHandler(this, getLooper());
            handler.sendEmptyMessage(1);
        }
    }

    /** Sends one chunk request, posts its answer (2) or failure (3), then asks for the next (1). */
    static class RequestTask implements Runnable {
        final RequestWorker worker;
        private Integer index;
        private HttpEntity entity;

        RequestTask(RequestWorker worker) {
            this.worker = worker;
        }

        void setIndex(Integer index) {
            this.index = index;
        }

        void setEntity(HttpEntity entity) {
            this.entity = entity;
        }

        @Override
        public void run() {
            SynthesisClient client = worker.client;
            // Unboxes index, so setIndex must have been given a non-null number before run.
            int sn = index;
            try {
                HttpPost post = new HttpPost(NetClient.getInstance().getBaseUrl() + "/tts");
                post.setEntity(entity);
                HttpResponse response = worker.httpClient.execute(post);
                // The whole body is read before the status check, so the entity is consumed
                // whatever the status.
                byte[] body = EntityUtils.toByteArray(response.getEntity());
                // Any status other than 200 becomes an IOException and is posted as message 3.
                if (response.getStatusLine().getStatusCode() != 200) {
                    throw new IOException("HTTP " + response.getStatusLine().getStatusCode());
                }
                AudioChunk chunk = new AudioChunk();
                chunk.sn = sn;
                // A negative index marks the last part: with 3 parts, chunk 3 gets index -3.
                chunk.index = sn == client.parts.size() ? -sn : sn;
                Header type = response.getFirstHeader("Content-Type");
                // A JSON content type means an error answer: errNo and errMsg are set and data
                // stays null. A JSON body without err_no throws and is posted as message 3
                // instead.
                if (type != null && type.getValue().startsWith("application/json")) {
                    JSONObject error = new JSONObject(new String(body, "UTF-8"));
                    chunk.errNo = error.getInt("err_no");
                    chunk.errMsg = error.optString("err_msg");
                } else {
                    chunk.data = body;
                }
                // Message 2 carries the chunk, whether audio or a server error, to the worker
                // handler.
                worker.handler.obtainMessage(2, chunk).sendToTarget();
            } catch (Exception e) {
                // Every exception, parse errors included, becomes message 3 with arg1
                // ERROR_REQUEST and the chunk number as obj.
                worker.handler.obtainMessage(3, SpeechConstants.ERROR_REQUEST, 0, sn).sendToTarget();
            }
            // Sent after both outcomes, so the next request is asked for whether this one worked
            // or not.
            worker.handler.sendEmptyMessage(1);
        }
    }
}
