// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

/** X 轴. */
public class XAxis extends AxisBase {

    /**
     * The library also has TOP and others.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
