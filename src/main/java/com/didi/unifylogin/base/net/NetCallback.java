package com.didi.unifylogin.base.net;

/** The host app's network callback handed to the login SDK at init. */
public interface NetCallback {
}
