// Stand-in for MPAndroidChart's IAxisValueFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** 把坐标轴上的值变成标签文字. */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
