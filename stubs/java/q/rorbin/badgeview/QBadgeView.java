// Stand-in for QBadgeView: a small number label laid over its target view (hidden for 0).
package q.rorbin.badgeview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标: 绑定时把目标视图放进一个 FrameLayout (已放过的直接复用, 原来的角标留着), 角标贴在其右上角.
 */
public class QBadgeView extends TextView implements Badge {

    public QBadgeView(Context context) {
        super(context);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(padding * 2, padding, padding * 2, padding);
    }

    /** 绑定目标视图. */
    @Override
    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup box;
        if (parent.getTag() == QBadgeView.class) {
            box = parent;
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            box = new FrameLayout(getContext());
            box.setTag(QBadgeView.class);
            box.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(box, index, params);
        }
        box.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Above a raised target such as a Button, which would otherwise cover it.
        ViewCompat.setElevation(this, 8 * getResources().getDisplayMetrics().density);
        return this;
    }

    /** 角标数字, 0 时不显示. */
    @Override
    public Badge setBadgeNumber(int number) {
        // Shows the number as given, unlike the library, which draws a dot for negatives and 99+
        // above 99.
        setText(String.valueOf(number));
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }

    /** 背景颜色. */
    @Override
    public Badge setBadgeBackgroundColor(int color) {
        // A square fill, unlike the library's rounded badge.
        setBackgroundColor(color);
        return this;
    }

    /** 文字颜色. */
    @Override
    public Badge setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    /** 离右上角的偏移, isDp 为 false 时单位是像素. */
    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDp) {
        float scale = isDp ? getResources().getDisplayMetrics().density : 1;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.rightMargin = (int) (offsetX * scale);
        params.topMargin = (int) (offsetY * scale);
        setLayoutParams(params);
        return this;
    }
}
