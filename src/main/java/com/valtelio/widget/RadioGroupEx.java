/*
 * A RadioGroup subclass that adds no behavior of its own and only forwards both standard
 * constructors, so it can be built in code or inflated from an XML layout.
 */
package com.valtelio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * RadioGroup that the maintenance list fills with checked project buttons.
 */
public class RadioGroupEx extends RadioGroup {

    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
