// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory: makes status updates from a status or a bounding box.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }

    /** 移到范围的中心; 替身不按范围改缩放. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(new MapStatus(bounds.getCenter(), Float.NaN));
    }
}
