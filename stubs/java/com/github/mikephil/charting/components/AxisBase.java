// Stand-in for MPAndroidChart's AxisBase: accepts the axis settings the app makes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** 坐标轴; 简化的图表不画坐标轴, 设置只被接受. */
public class AxisBase extends ComponentBase {

    /** 是否画网格线. */
    public void setDrawGridLines(boolean enabled) {
    }

    /** 刻度间隔. */
    public void setGranularity(float granularity) {
    }

    /** 网格线颜色. */
    public void setGridColor(int color) {
    }

    /** 刻度数量. */
    public void setLabelCount(int count, boolean force) {
    }

    /** 最小值. */
    public void setAxisMinimum(float min) {
    }

    /** 轴线颜色. */
    public void setAxisLineColor(int color) {
    }

    /**
     * The formatter is never called here, so no label text is made.
     */
    public void setValueFormatter(IAxisValueFormatter formatter) {
    }
}
