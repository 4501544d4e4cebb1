/*
 * Declares a filter that judges a byte array, keyed by a long tag.
 */
package com.didi.common.navigation.display;

public interface ByteDataFilter {
    boolean filterBytes(long tag, byte[] data);
}
