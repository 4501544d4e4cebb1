/*
 * Runs on a worker's looper and drives the request cycle of its SynthesisClient, one message at a
 * time. Message 1 allocates an index from the client's chunk buffer, sends the request, and hands
 * the returned entity to the worker's task on the shared executor. Message 2 stores a received
 * AudioChunk in the buffer or reports its server error. Message 3 drops a failed index and reports
 * the error code carried in arg1. Sends add to the client's pendingIndexes and pendingTasks, and
 * replies and failures remove from pendingIndexes.
 */
package com.didi.speechsynthesizer.network;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.HttpEntity;

class WorkerHandler extends Handler {
    final SynthesisClient.RequestWorker worker;

    WorkerHandler(SynthesisClient.RequestWorker worker, Looper looper) {
        super(looper);
        this.worker = worker;
    }

    @Override
    @SuppressLint("NewApi")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // build and send the next request
            case 1:
                Integer num = this.worker.client.chunkBuffer.allocate(this.worker.client.pendingIndexes);
                HttpEntity entity = this.worker.client.sendRequest(num.intValue(), this.worker.client.chunkBuffer.getMaxRetries());
                // A null entity ends the message silently: nothing is queued, recorded or
                // reported.
                if (entity != null) {
                    this.worker.task.setIndex(num);
                    this.worker.task.setEntity(entity);
                    // Without a network connection, the task is never executed and the listener
                    // gets an error for the whole text.
                    if (ServerCommonUtility.isNetworkConnected(this.worker.client.context)) {
                        SynthesisClient.executor.execute(this.worker.task);
                        this.worker.client.pendingTasks.add(this.worker.task);
                        this.worker.client.pendingIndexes.add(num);
                        return;
                    }
                    this.worker.client.listener.onError(this.worker.client.chunkBuffer, 3004, this.worker.client.text);
                    return;
                }
                return;
            // a response has arrived
            case 2:
                AudioChunk audioData = (AudioChunk) msg.obj;
                // The chunk is released in the buffer before the error check, so this happens for
                // failed replies as well as successful ones.
                this.worker.client.chunkBuffer.release(audioData.sn);
                if (audioData.errNo != 0) {
                    // Server error numbers are offset before reporting, e.g. errNo 5 reaches the
                    // listener as SERVER_ERROR_START + 5, and the chunk is not stored.
                    this.worker.client.listener.onError(this.worker.client.chunkBuffer, audioData.errNo + SpeechConstants.SERVER_ERROR_START, this.worker.client.text);
                    SpeechLogger.logI("get response, err_no: " + audioData.errNo + ", error_msg: " + audioData.errMsg);
                    return;
                }
                // The index is made non-negative before removal, e.g. index -4 is removed as 4. A
                // negative index also makes the chunk's length the full text length.
                this.worker.client.pendingIndexes.remove(Math.abs(audioData.index));
                if (audioData.index < 0) {
                    audioData.length = this.worker.client.text.length();
                }
                this.worker.client.chunkBuffer.store(audioData);
                SpeechLogger.logI("get response, sn: " + audioData.sn + ", idx: " + audioData.index + ", err_no: " + audioData.errNo);
                return;
            // the request failed
            case 3:
                this.worker.client.pendingIndexes.remove(msg.obj);
                this.worker.client.listener.onError(this.worker.client.chunkBuffer, msg.arg1, this.worker.client.text);
                return;
            default:
                return;
        }
    }
}
