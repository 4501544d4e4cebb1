/*
 * Configures an Apache DefaultHttpClient with the library's default connect and read timeouts, an
 * 8 KB socket buffer, an optional user agent, and Expect: 100-continue switched off. The leakTrace
 * field works as an open flag. release() shuts the connection manager down once and clears it. If
 * the client is garbage-collected before release() is called, finalize() logs the exception's
 * message.
 */
package com.didi.speechsynthesizer.network;

import android.content.Context;
import android.text.TextUtils;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class ProxyHttpClient extends DefaultHttpClient {

    /**
     * Non-null until release(). The exception is only ever turned into a log string by finalize()
     * and is never thrown.
     */
    private RuntimeException leakTrace = new IllegalStateException(
            "ProxyHttpClient created and never closed");

    public ProxyHttpClient(Context context, String userAgent,
            final SynthesisClient.RequestWorker worker) {

        getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
                SpeechConstants.DEFAULT_CONNECTION_TIMEOUT);
        getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
                SpeechConstants.DEFAULT_SO_TIMEOUT);
        HttpConnectionParams.setSocketBufferSize(getParams(), 8192);
        // A null or empty user agent leaves the default parameters untouched.
        if (!TextUtils.isEmpty(userAgent)) {
            HttpProtocolParams.setUserAgent(getParams(), userAgent);
        }
    }

    public ProxyHttpClient(Context context, SynthesisClient.RequestWorker worker) {
        this(context, null, worker);
    }

    public ProxyHttpClient(Context context) {
        this(context, null, null);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (leakTrace != null) {
            SpeechLogger.logE("Leak found" + leakTrace.toString());
        }
    }

    public void release() {
        // Repeated calls do nothing, because leakTrace is already null after the first shutdown.
        if (leakTrace != null) {
            getConnectionManager().shutdown();
            leakTrace = null;
        }
    }

    @Override
    protected HttpParams createHttpParams() {
        final HttpParams params = super.createHttpParams();
        // With expect-continue off, request bodies are sent straight after the headers rather than
        // waiting for an interim 100 response.
        HttpProtocolParams.setUseExpectContinue(params, false);
        return params;
    }

}
