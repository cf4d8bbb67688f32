/*
 * Supplies MPAndroidChart's x-axis text from a fixed list of labels.
 */
package com.valtelio.rccadmin.bean;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 柱状图横轴标签：第i根柱子显示labels中的第i个.
 */
public class XAxisValueFormatter implements IAxisValueFormatter {
    private List<String> labels;

    public XAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.7 gives index 2 and -0.5 gives 0; positions past
        // either end yield an empty label instead of an exception.
        int index = (int) value;
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
