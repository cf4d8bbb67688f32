// Stand-in for MPAndroidChart's Highlight (the selection handed to the value-selected listener).
package com.github.mikephil.charting.highlight;

/** 被选中的条目. */
public class Highlight {
}
