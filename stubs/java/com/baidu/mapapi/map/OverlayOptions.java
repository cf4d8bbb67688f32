// Stand-in for the Baidu Map SDK's OverlayOptions: the base of the builders BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /** 按这些选项做出覆盖物. */
    abstract Overlay newOverlay();
}
