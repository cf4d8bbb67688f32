// Stand-in for MPAndroidChart's Legend: accepts the legend settings the app makes.
package com.github.mikephil.charting.components;

/** 图例; 简化的图表不画图例, 设置只被接受. */
public class Legend extends ComponentBase {

    /**
     * These enums hold one constant each; the library's also have TOP, RIGHT, VERTICAL and CIRCLE.
     */
    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendForm {
        SQUARE
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setForm(LegendForm form) {
    }

    /** 是否画在图表内. */
    public void setDrawInside(boolean inside) {
    }

    /** 图例形状大小. */
    public void setFormSize(float size) {
    }

    /** 条目横向间距. */
    public void setXEntrySpace(float space) {
    }
}
