// Stand-in for MPAndroidChart's BarDataSet: keeps the entries and the bar colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** 一组柱子及其颜色. */
public class BarDataSet implements IBarDataSet {

    private List<BarEntry> values;
    private int color = Color.GRAY;

    public BarDataSet(List<BarEntry> values, String label) {
        // The label is ignored here; the library keeps it for the legend.
        this.values = values;
    }

    /** 换成新的条目. */
    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    /** 图例文字; 简化的图表不画图例. */
    public void setLabel(String label) {
    }

    /** 是否画图标. */
    public void setDrawIcons(boolean enabled) {
    }

    /** 柱子颜色. */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public List<BarEntry> getValues() {
        return values;
    }

    @Override
    public int getColor() {
        return color;
    }
}
