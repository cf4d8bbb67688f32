// Stand-in for MPAndroidChart's BarData: keeps the data sets and the bar width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** 柱状图的数据. */
public class BarData {

    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    /** 数据集个数. */
    public int getDataSetCount() {
        return dataSets.size();
    }

    /** 第 index 个数据集. */
    public IBarDataSet getDataSetByIndex(int index) {
        // Out of range throws here; the library returns null.
        return dataSets.get(index);
    }

    /** 数据已变; 这里没有缓存, 无需处理. */
    public void notifyDataChanged() {
    }

    /** 数值文字大小; 简化的图表不画数值. */
    public void setValueTextSize(float size) {
    }

    /** 是否画数值. */
    public void setDrawValues(boolean enabled) {
    }

    /** 柱宽, 占每格宽度的比例. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
