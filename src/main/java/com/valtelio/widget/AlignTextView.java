/*
 * A TextView subclass that adds no behavior; both standard constructors pass straight to TextView,
 * so it can be created in code or inflated from XML.
 */
package com.valtelio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for long explanation text.
 */
public class AlignTextView extends TextView {

    public AlignTextView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor is the one that layout inflation uses.
     */
    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
