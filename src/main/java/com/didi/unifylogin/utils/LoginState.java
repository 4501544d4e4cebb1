/*
 * Page states sent to the host; OneKeyLoginFragment sends name(), so renaming a constant changes
 * what the host receives.
 */
package com.didi.unifylogin.utils;

public enum LoginState {
    STATE_BIND_THIRD_PHONE,
    STATE_THIRD_ONE_KEY_BIND
}
