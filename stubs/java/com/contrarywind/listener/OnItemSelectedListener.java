// Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind).
package com.contrarywind.listener;

/** 滚轮选中项变化的回调. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
