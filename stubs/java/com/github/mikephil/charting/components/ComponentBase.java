// Stand-in for MPAndroidChart's ComponentBase (description, axes and legend of a chart).
package com.github.mikephil.charting.components;

/** 图表组件的公共部分. */
public class ComponentBase {

    /** 是否显示; 简化的图表不画组件, 只接受设置. */
    public void setEnabled(boolean enabled) {
    }

    /** 文字大小. */
    public void setTextSize(float size) {
    }
}
