package com.didi.unifylogin.base.net;

/** The host app's HTTP client handed to the login SDK at init. */
public interface HttpClient {
}
