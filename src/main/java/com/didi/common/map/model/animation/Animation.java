/*
 * Empty base class that AnimationSet extends without adding members.
 */
package com.didi.common.map.model.animation;

public class Animation {
}
