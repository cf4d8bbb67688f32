// Stand-in for MPAndroidChart's Entry (one x/y value of a chart).
package com.github.mikephil.charting.data;

/** 图表上的一个点. */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** y 值. */
    public float getY() {
        return y;
    }

    /** x 值. */
    public float getX() {
        return x;
    }
}
