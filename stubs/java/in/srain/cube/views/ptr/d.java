// Stand-in for the load-more handler of ultra-ptr (in.srain.cube.views.ptr.d): what a pull may start.
package in.srain.cube.views.ptr;

import android.view.View;

/** 下拉刷新和上拉加载的处理者. */
public interface d {

    /** 能否上拉加载更多. */
    boolean a(PtrFrameLayout frame, View content, View footer);

    /** 开始加载更多. */
    void a(PtrFrameLayout frame);

    /** 能否下拉刷新. */
    boolean b(PtrFrameLayout frame, View content, View header);

    /** 开始刷新. */
    void b(PtrFrameLayout frame);
}
