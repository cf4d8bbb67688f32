// Stand-in for the Baidu Location SDK's BDLocation: one fix, taken from Android's own GPS location (coordinates as Android gives them).
package com.baidu.location;

import android.location.Location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;

    BDLocation(Location fix) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        radius = fix.getAccuracy();
        direction = fix.getBearing();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** 精度半径, 米. */
    public float getRadius() {
        return radius;
    }

    /** 方向, 度. */
    public float getDirection() {
        return direction;
    }
}
