/*
 * Gives login code a single static place to ask OneKeyTokenService whether one-key login can be
 * offered.
 */
package com.didi.unifylogin.api;

import onekeyauth.OneKeyTokenService;

public final class OneKeyApi {
    private OneKeyApi() {
    }

    /** One-key login is offered when the carrier's sign-in service supports this device. */
    public static boolean isOneKeyEnabled() {
        return OneKeyTokenService.isSupported();
    }
}
