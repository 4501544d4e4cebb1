/*
 * Declares no members, so every instance behaves like a plain Object.
 */
package com.didi.common.map.model;

public class BitmapView {
}
