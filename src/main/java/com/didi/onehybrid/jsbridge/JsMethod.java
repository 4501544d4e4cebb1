/*
 * Annotation kept at runtime that lists the JavaScript names under which MethodRegistry exposes a
 * method.
 */
package com.didi.onehybrid.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsMethod {

	String[] names();

}
