/*
 * Subclass of Animation that adds no members, so it behaves like its parent.
 */
package com.didi.common.map.model.animation;

public class AnimationSet extends Animation {
}
