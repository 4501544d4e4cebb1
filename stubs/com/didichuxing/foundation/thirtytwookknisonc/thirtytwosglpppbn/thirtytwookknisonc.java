// Stand-in for the service-loader SDK under its obfuscated name (outside code, not served by a registry):
// marks an interface loaded through the service loader.
package com.didichuxing.foundation.thirtytwookknisonc.thirtytwosglpppbn;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface thirtytwookknisonc {
}
