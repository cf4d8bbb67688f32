// Stand-in for ultra-ptr's default check helpers (in.srain.cube.views.ptr.b_2).
package in.srain.cube.views.ptr;

import android.view.View;

/** 判断内容能否被拉动. */
public class b_2 {

    /** 内容已在顶部, 可以下拉. */
    public static boolean a_(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    /** 内容已到底部, 可以上拉. */
    public static boolean c(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }
}
