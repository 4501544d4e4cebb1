/*
 * An empty type of the login network layer that declares no methods.
 */
package com.didi.unifylogin.base.net;

public interface NetService {
}
