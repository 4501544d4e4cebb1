/*
 * Empty class that nests an empty static PatternItem; neither holds state.
 */
package com.didi.common.map.model;

public class OverlayOptions {
    public static class PatternItem {
    }
}
