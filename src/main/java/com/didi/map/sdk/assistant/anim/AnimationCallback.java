/*
 * Base callback whose hooks do nothing, so subclasses override only the stages they need.
 */
package com.didi.map.sdk.assistant.anim;

public class AnimationCallback {

    public void onStart() {

    }

    public void onEnd() {

    }

    public void onUpdate(int value) {

    }

}
