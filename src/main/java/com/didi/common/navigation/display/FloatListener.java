/*
 * Declares a listener that receives a single float value.
 */
package com.didi.common.navigation.display;

public interface FloatListener {
    void onFloatValue(float value);
}
