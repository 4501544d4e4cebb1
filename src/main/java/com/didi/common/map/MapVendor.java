/*
 * Names four map engines as constants; the enum adds no fields or methods.
 */
package com.didi.common.map;

public enum MapVendor {
    GOOGLE, DMAP_ONLY, DIDI, TENCENT
}
