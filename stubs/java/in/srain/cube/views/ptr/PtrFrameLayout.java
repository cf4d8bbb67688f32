// Stand-in for ultra-ptr's PtrFrameLayout with load-more: a pull on the content starts a refresh or a load-more.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包着内容 (第一个子视图) 的容器: 在内容上下拉超过阈值, 处理者同意时开始刷新; 在内容底部上拉超过阈值,
 * 处理者同意时开始加载更多. 同一时间只做一件事, refreshComplete() 结束它. 触摸事件照常传给内容.
 */
public class PtrFrameLayout extends FrameLayout {

    private final float pullDistance;
    private PtrHandler2 handler;
    private boolean busy;
    private float downY;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setPtrHandler(PtrHandler2 handler) {
        this.handler = handler;
    }

    /** 立即开始刷新. */
    public void autoRefresh() {
        if (!busy && handler != null) {
            busy = true;
            handler.onRefreshBegin(this);
        }
    }

    /** 刷新或加载结束. */
    public void refreshComplete() {
        busy = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Decided only on release from the straight vertical distance; nothing moves while
            // pulling, unlike ultra-ptr, which drags header and content.
            pulled(event.getY() - downY);
        }
        return super.dispatchTouchEvent(event);
    }

    private void pulled(float distance) {
        View content = getChildAt(0);
        if (busy || handler == null || content == null) {
            return;
        }
        if (distance > pullDistance && handler.checkCanDoRefresh(this, content, null)) {
            busy = true;
            handler.onRefreshBegin(this);
        } else if (distance < -pullDistance && handler.checkCanDoLoadMore(this, content, null)) {
            busy = true;
            handler.onLoadMoreBegin(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
