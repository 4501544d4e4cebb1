/*
 * Declares a listener that receives an on or off toggle state.
 */
package com.didi.common.navigation.display;

public interface ToggleListener {
    void onToggle(boolean aIsOn);
}
