// Stand-in for ultra-ptr's PtrClassicFrameLayout.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

/** 布局里使用的下拉刷新容器. */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        // No header is added, unlike ultra-ptr's default classic header.
        super(context, attrs);
    }
}
