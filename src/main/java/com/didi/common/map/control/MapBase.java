/*
 * Declares the members every map object shares: visibility, zoom level, clickability, removal, an
 * id and a tag. All except getTag declare MapNotExistApiException, so callers must handle it.
 */
package com.didi.common.map.control;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapBase {
    public boolean isVisible() throws MapNotExistApiException;

    public int getZoomLevel() throws MapNotExistApiException;


    public void setZoomLevel(int zLevel) throws MapNotExistApiException;

    public boolean isClickable() throws MapNotExistApiException;

    public void remove() throws MapNotExistApiException;

    public String getId() throws MapNotExistApiException;

    public void setVisible(boolean isVisible) throws MapNotExistApiException;

    public Object getTag();
}
