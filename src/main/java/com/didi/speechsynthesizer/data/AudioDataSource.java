/*
 * Shares the chunks of one text between the synthesis worker and a player under this object's
 * lock. The worker calls allocate to pick a chunk to request, release when it is answered, and
 * store when its audio arrives. The player polls hasNext and takes chunks with nextChunk strictly
 * in number order, so a missing chunk holds back later ones that are already stored. isDone
 * becomes true once all count chunks have been taken; with count 0 it is true at once and allocate
 * returns 0.
 */
package com.didi.speechsynthesizer.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Chunk buffer of one text: the synthesis client stores answered chunks, players take them in
 * order. Chunk numbers run from 1 to count.
 */
public class AudioDataSource {
    private final int count;
    private final int maxRetries;
    private final Map<Integer, AudioChunk> chunks = new HashMap<>();
    private final Map<Integer, Integer> tries = new HashMap<>();
    /**
     * The next chunk number the player takes; numbers below it are consumed.
     */
    private int next = 1;
    /**
     * Running byte total, in store order rather than chunk order.
     */
    private int stored;

    public AudioDataSource(int count, int maxRetries) {
        this.count = count;
        this.maxRetries = maxRetries;
    }

    /** Lowest chunk number neither taken, stored nor pending, with one more try counted; 0 if none. */
    public synchronized Integer allocate(Collection<Integer> pending) {
        for (int sn = next; sn <= count; sn++) {
            if (!chunks.containsKey(sn) && !pending.contains(sn)) {
                tries.merge(sn, 1, Integer::sum);
                return sn;
            }
        }
        return 0;
    }

    public synchronized int getTries(int sn) {
        return tries.getOrDefault(sn, 0);
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /** The server answered chunk sn: its tries are no longer kept. */
    public synchronized void release(int sn) {
        tries.remove(sn);
    }

    public synchronized void store(AudioChunk chunk) {
        // With chunks of 3200 and 6400 bytes stored in that order, the second gets writtenCount
        // 9600.
        stored += chunk.data.length;
        chunk.writtenCount = stored;
        chunks.put(chunk.sn, chunk);
    }

    public synchronized boolean hasNext() {
        return chunks.containsKey(next);
    }

    public synchronized AudioChunk nextChunk() {
        // Removes chunk next and advances next even when that chunk is missing, so call hasNext
        // first.
        return chunks.remove(next++);
    }

    /** Every chunk of the text has been taken. */
    public synchronized boolean isDone() {
        return next > count;
    }
}
