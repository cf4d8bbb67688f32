// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

/** Y 轴. */
public class YAxis extends AxisBase {

    /**
     * The library also has INSIDE_CHART.
     */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public void setPosition(YAxisLabelPosition position) {
    }
}
