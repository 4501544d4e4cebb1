/*
 * Plain JUnit checks, without Robolectric, that the POI callback classes pass each outcome on.
 * BaseCallback routes onSuccess and onFailure to its handle methods, and ResultCallbackWrapper
 * forwards both to the wrapped ResultCallback. ReflectionProxyHandler, used as a dynamic proxy's
 * handler, forwards calls, arguments, return values and thrown exceptions to its target. Each
 * outcome is appended to seen, and the tests check the order of that list.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.IntSupplier;

public class PoiCallbacksTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void callbacksRouteEachOutcome() {
        IOException failure = new IOException("down");
        BaseCallback<String> base = new BaseCallback<String>() {
            @Override
            public void handleSuccess(String s) {
                seen.add(s);
            }

            @Override
            public void handleFailure(IOException e) {
                seen.add(e);
            }
        };
        base.onSuccess("ok");
        base.onFailure(failure);
        HttpResultBase result = new HttpResultBase();
        ResultCallbackWrapper wrapper = new ResultCallbackWrapper(new PoiRequestManager(), new ResultCallback() {
            @Override
            public void onSuccess(HttpResultBase r) {
                seen.add(r);
            }

            @Override
            public void onFailure(IOException e) {
                seen.add(e);
            }
        });
        wrapper.onSuccess(result);
        wrapper.onFailure(failure);
        // With a null manager and a null callback, the wrapper's onSuccess is expected to do
        // nothing and not throw, so seen gains nothing.
        new ResultCallbackWrapper(null, null).onSuccess(result);
        // The same IOException instance appears twice, once through BaseCallback and once through
        // the wrapper, so neither of them replaces the exception.
        assertEquals(Arrays.asList("ok", failure, result, failure), seen);
    }

    /**
     * Casting the untyped proxy to Callback<String> is an unchecked cast.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void proxyForwardsCallsToTarget() {
        RpcService.Callback<String> target = new BaseCallback<String>() {
            @Override
            public void handleSuccess(String s) {
                seen.add(s);
            }

            @Override
            public void handleFailure(IOException e) {
                seen.add(e);
            }
        };
        RpcService.Callback<String> proxy = (RpcService.Callback<String>)
                Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{RpcService.Callback.class}, new ReflectionProxyHandler(target));
        proxy.onSuccess("poi");
        // A null argument reaches the target as null.
        proxy.onFailure(null);
        assertEquals(Arrays.asList("poi", null), seen);
    }

    @Test
    public void proxyReturnsTargetResultsAndThrowsItsExceptions() throws Exception {
        // The target's 7 comes back through the proxy's int-returning method.
        IntSupplier count = (IntSupplier) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IntSupplier.class}, new ReflectionProxyHandler((IntSupplier) () -> 7));
        assertEquals(7, count.getAsInt());
        IOException failure = new IOException("down");
        Callable<?> call = (Callable<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Callable.class}, new ReflectionProxyHandler((Callable<?>) () -> { throw failure; }));
        // The caller gets the very IOException the target threw, not a wrapper. The proxy may
        // throw it directly because Callable.call declares Exception.
        assertSame(failure, assertThrows(IOException.class, call::call));
    }
}
