// Stand-in for the Baidu Map SDK's Polyline: a line overlay through its points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {

    private final List<LatLng> points;
    private final int width;
    private final int color;
    private final int zIndex;

    Polyline(List<LatLng> points, int width, int color, int zIndex) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
    }
}
