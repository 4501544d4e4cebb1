/*
 * Extends MapBase with layer placement: priority, group and order as ints, plus adding a Layer;
 * each declares MapNotExistApiException.
 */
package com.didi.common.map.control;

import com.didi.common.map.model.Layer;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapLayer extends MapBase{

    void setLayerPriority(int priority) throws MapNotExistApiException;

    void setLayerGroup(int groupId) throws MapNotExistApiException;

    void setLayerOrder(int order) throws MapNotExistApiException;

    void addLayer(Layer layer) throws MapNotExistApiException;

}
