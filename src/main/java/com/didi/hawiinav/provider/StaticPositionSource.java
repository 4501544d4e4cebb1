/*
 * Keeps the Location given at construction in a final field, so the reference never changes
 * afterwards.
 */
package com.didi.hawiinav.provider;

import android.location.Location;

/**
 * Gives one fixed position when no track is being recorded.
 */
public class StaticPositionSource implements PositionProvider {
    final Location position;

    public StaticPositionSource(Location position) {
        this.position = position;
    }
}
