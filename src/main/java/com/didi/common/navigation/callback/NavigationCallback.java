/*
 * Declares a status callback that takes one of three state constants and a message.
 */
package com.didi.common.navigation.callback;

public interface NavigationCallback {
    int STATE_ONE = 1;

    int STATE_TWO = 2;

    int STATE_THREE = 3;

    void onStatusChanged(int state, String msg);
}
