// Stand-in for the service-loader SDK (outside code, not served by a registry): hands on to java.util.ServiceLoader,
// which reads the registrations in META-INF/services.
package com.didichuxing.foundation.spi;

import java.util.Iterator;

public final class ServiceLoader<S> implements Iterable<S> {
    private final java.util.ServiceLoader<S> loader;

    private ServiceLoader(Class<S> service) {
        loader = java.util.ServiceLoader.load(service, service.getClassLoader());
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    @Override
    public Iterator<S> iterator() {
        return loader.iterator();
    }
}
