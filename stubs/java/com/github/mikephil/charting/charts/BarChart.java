// Stand-in for MPAndroidChart's BarChart: keeps its data, draws one bar per entry and reports a tapped bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Collections;
import java.util.List;

/**
 * 柱状图: 第一个数据集的每个条目画一根柱子, 按最大 y 值缩放到视图高度; 点击时把该列的条目交给监听器.
 */
public class BarChart extends View {

    private final ComponentBase description = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint();
    private BarData data;
    private OnChartValueSelectedListener listener;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * This and the value-count, pinch-zoom and grid-background setters are empty here; in the
     * library they change the drawing or the touch handling.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public ComponentBase getDescription() {
        return description;
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** 数据已变; 每次绘制都直接读数据, 无需处理. */
    public void notifyDataSetChanged() {
    }

    private List<BarEntry> entries() {
        return data != null && data.getDataSetCount() > 0 ? data.getDataSetByIndex(0).getValues() : Collections.<BarEntry>emptyList();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<BarEntry> entries = entries();
        if (entries.isEmpty()) {
            return;
        }
        float max = 0;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float slot = getWidth() / (float) entries.size();
        float barWidth = slot * data.getBarWidth();
        paint.setColor(data.getDataSetByIndex(0).getColor());
        for (int i = 0; i < entries.size(); i++) {
            // Bars are scaled from zero to the largest y, whereas the library follows the minimum
            // set on its Y axis.
            float top = max > 0 ? getHeight() * (1 - entries.get(i).getY() / max) : getHeight();
            float left = slot * i + (slot - barWidth) / 2;
            canvas.drawRect(left, top, left + barWidth, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            List<BarEntry> entries = entries();
            int index = getWidth() > 0 ? (int) (event.getX() * entries.size() / getWidth()) : -1;
            if (index >= 0 && index < entries.size()) {
                // The Highlight here is empty; the library's carries the x, y and data set index
                // of the tapped bar.
                listener.onValueSelected(entries.get(index), new Highlight());
            } else {
                listener.onNothingSelected();
            }
        }
        return true;
    }
}
