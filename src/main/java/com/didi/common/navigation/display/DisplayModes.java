/*
 * Declares mode constants and setters that apply a mode plainly, with a flag, or for a duration;
 * the _ALT constants reuse values 1 and 0.
 */
package com.didi.common.navigation.display;

public interface DisplayModes {
    int MODE_ZERO = 0;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_THREE = 3;
    int MODE_FOUR = 4;
    int MODE_FIVE = 5;
    int MODE_ONE_ALT = 1;
    int MODE_ZERO_ALT = 0;

    void setMode(int mode);

    void setModeWithFlag(int mode, int flag);

    void setModeForDuration(long duration, int mode);
}
