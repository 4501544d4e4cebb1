// Stand-in for the service-loader SDK under its obfuscated name (outside code, not served by a registry):
// hands on to java.util.ServiceLoader.
package com.didichuxing.foundation.thirtytwookknisonc;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class thirtytwosglpppbn_2 {
    private thirtytwosglpppbn_2() {
    }

    public static <S> Iterable<S> thirtytwosglpppbn(Class<S> service) {
        return ServiceLoader.load(service);
    }
}
