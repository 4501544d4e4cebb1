/*
 * Turns a NetRequest into one HTTP exchange. The public send overloads read the callback's type
 * argument, and a worker thread runs execute. execute resolves the url, adds the token, sends a
 * GET query or a POST form, and parses the JSON with Gson. The outcome is posted to the main
 * looper as a Result, which goes to the success method when its error is null and to the error
 * method otherwise. The singleton's baseUrl is shared by every request, and setBaseUrl can replace
 * it at any time.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.tools.utils.ThreadUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Sends requests over HTTP on a worker thread and answers on the main thread. A url starting with "/" goes to the
 * base url, which starts from the System property "driver.server.url".
 */
public class NetClient {
    private static final NetClient INSTANCE = new NetClient();
    /**
     * Applied separately to connecting and to each read, so a slow answer may take up to 15
     * seconds per stalled read rather than 15 seconds in total.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final Gson gson = new Gson();
    /**
     * volatile so a value set on any thread is seen by the worker threads that run execute; while
     * it is null, every url starting with "/" fails.
     */
    private volatile String baseUrl = System.getProperty("driver.server.url");

    public static NetClient getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> void send(NetRequest request, NetCallback<T> callback) {
        // The callback's declared T decides the Gson parse type. On error the body is either null
        // or the BaseNetResponse whose errno was nonzero, so the cast holds.
        send(request, typeArgument(callback, NetCallback.class), result -> {
            if (result.error == null) {
                callback.onSuccess(result.message, (T) result.body);
            } else {
                callback.onError(result.error, (BaseNetResponse) result.body);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T> void send(NetRequest request, NetRequestCallback<T> callback) {
        // Both methods get the request url as id. onReceiveError gets the parsed body as T, or
        // null when the request failed before parsing.
        send(request, typeArgument(callback, NetRequestCallback.class), result -> {
            if (result.error == null) {
                callback.onReceiveResponse(request.url, (T) result.body);
            } else {
                callback.onReceiveError(request.url, (T) result.body);
            }
        });
    }

    /**
     * execute blocks on the network, so it runs through ThreadUtil.execute; the answer is posted
     * to the main looper so callbacks may touch views.
     */
    private void send(NetRequest request, Type type, Consumer<Result> answer) {
        ThreadUtil.execute(() -> {
            Result result = execute(request, type);
            new Handler(Looper.getMainLooper()).post(() -> answer.accept(result));
        });
    }

    private Result execute(NetRequest request, Type type) {
        String url = request.url;
        if (url != null && url.startsWith("/")) {
            if (baseUrl == null) {
                return new Result("no server url set for " + url, null, null);
            }
            url = baseUrl + url;
        }
        // Copied so the token is not written into the request's own map; a caller param named
        // token is overwritten by it.
        Map<String, Object> params = new LinkedHashMap<>(request.params);
        String token = DriverInfoService.getInstance().getToken();
        if (request.commonParams && token != null) {
            params.put("token", token);
        }
        try {
            String query = encode(params);
            boolean post = request.requestType == NetRequestType.POST;
            // GET appends the query: "/a?x=1" with {y=2} becomes "/a?x=1&y=2", and "/a" becomes
            // "/a?y=2". POST sends the query as the form body instead.
            if (!post && !query.isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setRequestMethod(request.requestType.name());
            if (request.commonHeaders) {
                conn.setRequestProperty("Accept", "application/json");
            }
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            // Any status outside 200–299 is an error, so 204 passes and 304 fails; the body is not
            // read in that case.
            if (code / 100 != 2) {
                conn.disconnect();
                return new Result("HTTP " + code + " " + conn.getResponseMessage(), null, null);
            }
            String text;
            try (InputStream in = conn.getInputStream()) {
                text = read(in);
            }
            Object body = gson.fromJson(text, type);
            // A server-side failure; the parsed body is kept so the error callback can read errno
            // and errmsg.
            if (body instanceof BaseNetResponse && ((BaseNetResponse) body).errno != 0) {
                return new Result(((BaseNetResponse) body).errmsg, null, body);
            }
            // On success the message is the HTTP reason phrase of the answer.
            return new Result(null, conn.getResponseMessage(), body);
        } catch (IOException | JsonParseException e) {
            return new Result(String.valueOf(e), null, null);
        }
    }

    /**
     * Form-encodes in map order with UTF-8: {a="x y", b=null} gives "a=x+y&b=null", because null
     * values pass through String.valueOf.
     */
    private static String encode(Map<String, Object> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies until read returns -1 at end of stream. The bytes are decoded as UTF-8 only once
        // complete, so multi-byte characters split across reads stay intact.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * The type argument the callback's class gives the callback interface; BaseNetResponse if it gives none.
     */
    private static Type typeArgument(Object callback, Class<?> callbackInterface) {
        // Looks only at interfaces each class in the superclass chain lists directly. class Cb
        // implements NetCallback<Foo> or new NetCallback<Foo>() {} both yield Foo, while a lambda,
        // a raw type or a type variable falls back to BaseNetResponse.
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == callbackInterface) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A type variable such as T cannot guide Gson, so only concrete classes and
                    // parameterized types like List<Foo> are returned.
                    if (arg instanceof Class || arg instanceof ParameterizedType) {
                        return arg;
                    }
                }
            }
        }
        return BaseNetResponse.class;
    }

    /**
     * Outcome of execute: a null error means success. body holds the parsed answer, also on an
     * errno failure, and is null on transport errors.
     */
    private static final class Result {
        final String error;
        final String message;
        final Object body;

        Result(String error, String message, Object body) {
            this.error = error;
            this.message = message;
            this.body = body;
        }
    }
}
