package com.sdk.poibase;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionProxyHandler implements InvocationHandler {

    private Object target;

    /**
     * Every proxied call is made on target, so target must implement the interface that declares
     * each called method.
     */
    public ReflectionProxyHandler(Object target) {
        this.target = target;
    }

    // Delegates the call to the target and returns its result.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // args is null for methods with no arguments, and Method.invoke accepts that. An exception
        // thrown by target arrives wrapped in InvocationTargetException and is rethrown unwrapped.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Not called anywhere; the inspection has no effect.
    private void inspectArguments(Method method, Object[] args) {
        String methodName = null;
        if (method != null) {
            methodName = method.getName();
        }
        int argc = args == null ? 0 : args.length;
        if (argc > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < argc; i++) {
                Object arg = args[i];
                if (arg == null) {
                    continue;
                }
                boolean isCallback = arg instanceof com.didichuxing.foundation.rpc.RpcService.Callback;
            }
        }
    }
}
