/*
 * Read-only view of a page's POI data: a point list, origin, destination and page id.
 */
package com.didi.map.sdk.assistant.page;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

public interface PoiPageInfo {
    List<RpcPoiBaseInfo> getPoiList();

    RpcPoiBaseInfo getOriginPoi();

    RpcPoiBaseInfo getDestPoi();

    String getPageId();
}
