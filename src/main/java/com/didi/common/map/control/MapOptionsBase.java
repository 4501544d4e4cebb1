/*
 * Stores three map options with defaults of map type 0, enabled, and indoor off. The setters
 * return this typed as MapOptionsBase, so in a chain any subclass-only setter must be called
 * before them or needs a cast.
 */
package com.didi.common.map.control;

public abstract class MapOptionsBase {

    protected int mapType = 0;
    protected boolean enabled = true;
    protected boolean indoorEnabled = false;

    public MapOptionsBase setMapType(int mapType) {
        this.mapType = mapType;
        return this;
    }

    public int getMapType() {
        return mapType;
    }

    public MapOptionsBase setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public MapOptionsBase setIndoorEnabled(boolean indoorEnabled) {
        this.indoorEnabled = indoorEnabled;
        return this;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

}
