// Stand-in for the service-loader SDK (outside code, not served by a registry): names the service a class provides.
// Java callers name `service`, Kotlin callers pass it positionally (`value`).
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?> service() default Object.class;

    Class<?> value() default Object.class;
}
