// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the asked location with an address made from its coordinates.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class ReverseGeoCodeResult extends SearchResult {

    private final LatLng location;

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        error = ERRORNO.NO_ERROR;
    }

    /** 替身没有地名库, 地址就是坐标 "纬度, 经度". */
    public String getAddress() {
        return String.format(Locale.US, "%.5f, %.5f", location.latitude, location.longitude);
    }

    /** 语义描述: 替身没有, 为空串. */
    public String getSematicDescription() {
        return "";
    }

    public LatLng getLocation() {
        return location;
    }
}
