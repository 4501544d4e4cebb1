/*
 * Adapts Android animator lifecycle events to an AnimationCallback, forwarding only start and end,
 * and skipping both when no callback was given.
 */
package com.didi.map.sdk.assistant.anim;

import android.animation.Animator;

final class CallbackAnimatorListener implements Animator.AnimatorListener {
    final AnimationCallback callback;

    CallbackAnimatorListener(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.callback != null) {
            this.callback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.callback != null) {
            this.callback.onEnd();
        }
    }

    /**
     * Cancel is not forwarded, but Android still calls onAnimationEnd after a cancel, so onEnd
     * fires then too.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
