/*
 * Carries one answered chunk from the synthesis request through the buffer to a player, holding
 * either audio or a server error.
 */
package com.didi.speechsynthesizer.data;

/** One answered chunk of a text. */
public class AudioChunk {
    /**
     * Audio bytes; null when the server answered with a JSON error.
     */
    public byte[] data;
    /** Bytes stored in the buffer up to and including this chunk. */
    public int writtenCount;
    /** Chunk number from 1; negative for the last chunk of the text. */
    public int index;
    /** Chunk number from 1 (always positive). */
    public int sn;
    /**
     * 0 unless the server answered with a JSON error.
     */
    public int errNo;
    public String errMsg;
    /** Set on the last chunk: the whole text's length. */
    public int length;
}
