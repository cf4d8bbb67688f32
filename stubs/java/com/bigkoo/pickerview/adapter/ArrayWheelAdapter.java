// Stand-in for Android-PickerView's ArrayWheelAdapter: the items of a WheelView, from a list.
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** 以列表为数据的滚轮适配器. */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public T getItem(int index) {
        // Out of range throws here; the library returns an empty string.
        return items.get(index);
    }

    public int getItemsCount() {
        return items.size();
    }
}
