/*
 * Marker interface that adds nothing beyond the NetService contract.
 */
package com.didi.unifylogin.base.config;

import com.didi.unifylogin.base.net.NetService;

public interface LoginConfig  extends NetService {
}
