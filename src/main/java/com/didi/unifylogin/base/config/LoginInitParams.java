/*
 * Plain holder for the settings passed to LoginInitializer.init; debug defaults to false and the
 * other fields to null.
 */
package com.didi.unifylogin.base.config;

import com.didi.unifylogin.base.log.LogPrinter;
import com.didi.unifylogin.base.net.HttpClient;
import com.didi.unifylogin.base.net.NetCallback;

public class LoginInitParams {

    public LogPrinter logPrinter;
    public boolean debug = false;

    public NetCallback netCallback;

    public HttpClient httpClient;

}
