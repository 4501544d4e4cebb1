/*
 * Passes each animation frame's current value to the callback's onUpdate.
 */
package com.didi.map.sdk.assistant.anim;

import android.animation.ValueAnimator;

final class CallbackUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimationCallback callback;

    CallbackUpdateListener(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (this.callback != null) {
            // The Integer cast holds because AnimationHelper builds the animator with
            // ValueAnimator.ofInt, whose animated values are Integers.
            this.callback.onUpdate((Integer) animation.getAnimatedValue());
        }
    }
}
