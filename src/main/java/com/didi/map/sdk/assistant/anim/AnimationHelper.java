/*
 * Runs a 300 ms integer animation from start to stop. Two listener adapters pass its start, each
 * frame's value and its end to one callback; a null callback is allowed and simply receives
 * nothing.
 */
package com.didi.map.sdk.assistant.anim;

import android.animation.ValueAnimator;

public class AnimationHelper {
    private static final int DURATION_MS = 300;

    public static void animate(int start, int stop, AnimationCallback callback) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, stop);

        valueAnimator.setDuration(DURATION_MS);
        valueAnimator.addUpdateListener(new CallbackUpdateListener(callback));
        valueAnimator.addListener(new CallbackAnimatorListener(callback));
        valueAnimator.start();
    }
}
