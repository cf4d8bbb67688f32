/*
 * Draws a square ring gauge. It shows a background circle, a green-to-yellow arc for progress as a
 * share of maxProgress, the percentage in the middle, and a user count with a label below it.
 * setProgress stores a target and posts animationRunnable on the view's Handler. The runnable
 * moves currentProgress one step every 20 ms and redraws until it reaches the target. onDraw reads
 * currentProgress, not progress, so the numbers climb along with the arc.
 */
package com.valtelio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.valtelio.rccadmin.R;

public class RoundPercentView extends View {
    private int roundWidth, viewWidth, viewHeight;
    private Paint progressPaint, backgroundPaint, textPaint;

    /**
     * progress is the target and currentProgress is what gets drawn. animating is true while the
     * runnable is stepping the drawn value toward the target.
     */
    private int progress, currentProgress, maxProgress, userCount;
    private boolean animating;

    private static final int[] gradientColors = {Color.GREEN, Color.YELLOW};

    private Handler handler = new Handler();
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is queued before each step. Going from 0 to 50 therefore takes 50
            // passes, about one second.
            handler.postDelayed(this, 20);
            postInvalidate();
            animating = true;
            if (currentProgress < progress) {
                currentProgress += 1;
            } else if (currentProgress > progress) {
                currentProgress -= 1;
            } else {
                animating = false;
                // removeCallbacks drops the run queued at the top of this pass, which ends the
                // loop.
                handler.removeCallbacks(this);
            }
        }
    };

    public RoundPercentView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundPercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context ctx, AttributeSet attrs) {
        // 获取自定义属性和默认值
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.RoundPercentView);
        maxProgress = typedArray.getInteger(R.styleable.RoundPercentView_maxProgress, 100);
        currentProgress = typedArray.getInteger(R.styleable.RoundPercentView_currentProgress, 0);
        // The ring thickness comes from a dimension resource, not an XML attribute. The circle,
        // the arc and the two lower text sizes all derive from it.
        roundWidth = ctx.getResources().getDimensionPixelOffset(R.dimen.round_width);
        typedArray.recycle();

        // 圆环背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(roundWidth);
        backgroundPaint.setColor(ContextCompat.getColor(ctx, R.color.status_bar_color));

        // 进度画笔
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(roundWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(ctx, com.just.agentweb.R.color.white));
    }

    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Full line height from ascent to descent, rounded up and reduced by two pixels. It is
        // used only to place the text lines.
        return (float) Math.ceil(fm.descent - fm.ascent) - 2;
    }

    public void setUserCount(int count) {
        this.userCount = count;
        invalidate();
    }

    /**
     * 设置最大进度
     */
    public synchronized void setMaxProgress(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        // Neither progress nor currentProgress is clamped again here, and no redraw is requested,
        // so the new maximum takes effect on the next draw.
        this.maxProgress = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }

        // Values above the maximum are clamped, so with a maximum of 100 a call with 130 animates
        // to 100.
        if (progress > maxProgress) {
            progress = maxProgress;
        }

        if (progress != this.progress) {
            this.progress = progress;
            // A loop that is already running picks up the new target on its next pass, so no
            // second runnable is posted.
            if (!animating) {
                handler.post(animationRunnable);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides take the smaller of the two given sizes and ignore the spec modes, so the
        // view is square and the ring fits inside it.
        int widthSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(widthSize, widthSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // 绘制圆环
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - roundWidth, backgroundPaint);

        // 绘制进度
        LinearGradient linearGradient = new LinearGradient(
                viewWidth / 2,
                0,
                0,
                viewHeight / 2,
                gradientColors,
                null, Shader.TileMode.CLAMP);
        // A new gradient is built on each draw, running from the top centre toward the left
        // middle. Beyond that line, CLAMP keeps the end colours.
        progressPaint.setShader(linearGradient);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
        progressPaint.setMaskFilter(blurMaskFilter);

        // The arc's rect is inset by roundWidth, so its radius matches the background circle. With
        // width 200 and roundWidth 10, both have radius 90. The sweep starts at 12 o'clock and
        // uses integer degrees, so 25 of 100 gives 90. A maximum of 0 draws no arc and shows 0%.
        canvas.drawArc(new RectF(roundWidth, roundWidth, viewWidth - roundWidth, viewHeight - roundWidth), -90, maxProgress == 0 ? 0 : 360 * currentProgress / maxProgress, false, progressPaint);

        // 绘制文字，百分比
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(viewWidth / 4);
        float textHeight = getTextHeight(textPaint);
        // Integer division truncates, so 2 of 3 shows 66%.
        String text = (maxProgress == 0 ? 0 : 100 * currentProgress / maxProgress) + "%";
        float textWidth = textPaint.measureText(text);
        // The text is centred horizontally by its measured width, and its baseline sits one eighth
        // of a line height above the centre.
        canvas.drawText(text, viewWidth / 2 - textWidth / 2, viewHeight / 2 - textHeight / 8, textPaint);

        // 上线人数
        textPaint.setTextSize(roundWidth * 2);
        text = String.valueOf(userCount);
        textWidth = textPaint.measureText(text);
        float verticalOffset = getTextHeight(textPaint);
        // textHeight still holds the percentage font's line height. The count's baseline sits
        // three quarters of that below centre, moved up by half its own line height.
        canvas.drawText(text, viewWidth / 2 - textWidth / 2, viewHeight / 2 + textHeight * 3 / 4 - verticalOffset / 2, textPaint);

        // 上线率
        textPaint.setTextSize(roundWidth * 1.5f);
        textPaint.setColor(Color.parseColor("#F5F5F5"));
        text = "上线率";
        textWidth = textPaint.measureText(text);
        // The label's baseline is one full percentage-line height below centre, so it sits under
        // the count.
        canvas.drawText(text, viewWidth / 2 - textWidth / 2, viewHeight / 2 + textHeight, textPaint);
    }
}
