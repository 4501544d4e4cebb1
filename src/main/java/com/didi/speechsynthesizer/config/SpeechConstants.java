/*
 * Shared numbers of the speech synthesizer: two timeouts and the error codes of failed synthesis.
 */
package com.didi.speechsynthesizer.config;

public final class SpeechConstants {
    public static final int DEFAULT_CONNECTION_TIMEOUT = 5000;
    public static final int DEFAULT_SO_TIMEOUT = 10000;
    /** Added to the server's err_no before it reaches the listener. */
    public static final int SERVER_ERROR_START = 5000;
    /** A request that got no usable answer (connection or HTTP error). */
    public static final int ERROR_REQUEST = 3001;

    private SpeechConstants() {
    }
}
