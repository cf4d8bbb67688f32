// Stand-in for MPAndroidChart's BarEntry.
package com.github.mikephil.charting.data;

/** 一根柱子. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
