// Stand-in for the default check helpers of ultra-ptr's load-more fork (PtrDefaultHandler2).
package in.srain.cube.views.ptr;

import android.view.View;

/** 判断内容能否被拉动. */
public class PtrDefaultHandler2 {

    /** 内容已在顶部, 可以下拉. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    /** 内容已到底部, 可以上拉. */
    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }
}
