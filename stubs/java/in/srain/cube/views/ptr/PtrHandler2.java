// Stand-in for the load-more handler of ultra-ptr's load-more fork (PtrHandler2): what a pull may start.
package in.srain.cube.views.ptr;

import android.view.View;

/** 下拉刷新和上拉加载的处理者. */
public interface PtrHandler2 {

    /** 能否上拉加载更多. */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    /** 开始加载更多. */
    void onLoadMoreBegin(PtrFrameLayout frame);

    /** 能否下拉刷新. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** 开始刷新. */
    void onRefreshBegin(PtrFrameLayout frame);
}
