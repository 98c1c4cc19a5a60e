/*
 * Draws a horizontal ruler whose ticks slide under the view's center, and turns drags and flings
 * into a value snapped to the nearest tick. setValue must run first: it sets tickCount, which
 * otherwise stays 0 so that nothing is drawn, and it sets the range of offset. offset is the
 * shared state: onTouchEvent and computeScroll feed pixel deltas into updateOffset, settle snaps
 * it to a tick, and onDraw reads it to place the ticks. After setValue, step holds ten times the
 * value per tick, so every value formula divides by 10 again.
 */
package com.pelvivel.superpower.ui.organ.record;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.pelvivel.superpower.R;

public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    // current value
    public float currentValue = 50; // 当前值

    // minimum value
    public float minValue = 100; // 最小值

    /**
     * After setValue this holds ten times the value per tick, truncated to int: 0.5 becomes 5 and
     * 0.25 becomes 2.
     */
    public float step = 1; // 最小刻度

    // interval of ticks
    public float tickSpacing = 5; // 每个刻度间距

    // number of ticks
    public int tickCount; // 总刻度数

    // width of the ruler
    public int viewWidth;

    /**
     * Pixel shift of tick 0 from the center, kept between minOffset and 0; 0 centers minValue, and
     * more negative means a higher value.
     */
    public float offset; // 滑动偏移值

    // stroke width of ticks
    public float strokeWidth = 4; // 刻度线的画笔大小

    // length of the long tick
    public float longTickLength = 420; // 长刻度线长度

    // length of the medium tick
    public float mediumTickLength = 30; // 中间刻度线长度

    // length of the short tick
    public float shortTickLength2 = 17; // 短刻度线长度

    // offset of the value text
    public float textOffset = 10; // 长刻度下方文本距离刻度线的间距

    // height of the value text
    public float textSize = 30; // 数字文本大小

    /**
     * When true, onDraw fades ticks and labels, with alpha falling with the square of the distance
     * from the center.
     */
    public boolean shortTickLength = false;// 是否渐变

    /**
     * Equals -(tickCount - 1) * tickSpacing truncated to int, the offset that puts the last tick
     * at the center.
     */
    public int minOffset; // 最小可滑动位置

    // previous coordinates
    public int touchX;

    // offset variable
    public int dragDelta;

    public int lineColor = Color.GRAY;

    public int textColor = Color.BLACK;

    public float textHeight; // 文本高度

    public Paint textPaint;

    public Paint linePaint;

    public Scroller scroller;

    /**
     * Obtained on the first touch event and reused for later gestures; startFling reads its
     * velocity.
     */
    public VelocityTracker velocityTracker;

    public int minFlingVelocity;

    public OnValueChangeListener listener;

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public float getSelectedValue() {
        return currentValue;
    }

    /**
     * Sets pixel defaults, lets XML attributes read by index from R.styleable.d override them,
     * then builds both paints so they use the final sizes and colors.
     */
    public void init(Context context, AttributeSet attrs) {
        scroller = new Scroller(context);
        tickSpacing = dpToPx(25);
        strokeWidth = dpToPx(2);
        longTickLength = dpToPx(100);
        mediumTickLength = dpToPx(60);
        shortTickLength2 = dpToPx(40);
        textHeight = dpToPx(40);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.d);
        shortTickLength = array.getBoolean(0, shortTickLength);
        tickSpacing = array.getDimension(5, tickSpacing);
        strokeWidth = array.getDimension(6, strokeWidth);
        longTickLength = array.getDimension(2, longTickLength);
        mediumTickLength = array.getDimension(3, mediumTickLength);
        shortTickLength2 = array.getDimension(4, shortTickLength2);
        lineColor = array.getColor(1, lineColor);
        textSize = array.getDimension(13, textSize);
        textColor = array.getColor(11, textColor);
        textOffset = array.getDimension(12, textOffset);
        currentValue = array.getFloat(10, 0);
        minValue = array.getFloat(8, 0);
        array.getFloat(7, 100);
        step = array.getFloat(9, 0.1f);

        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textHeight = textHeight(textPaint);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(lineColor);
    }

    // Uses a fixed density of 1.
    public static int dpToPx(float dp) {
        return (int) (dp * 1.0f + 0.5f);
    }

    public final float textHeight(Paint p) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        // ascent is negative, so this difference is the full line height.
        return fontMetrics.descent - fontMetrics.ascent;
    }

    public final void notifyListener() {
        if (listener != null) {
            listener.onValueChange(currentValue);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener l) {
        listener = l;
    }

    /**
     * Example: setValue(60, 40, 120, 0.5) gives step 5, tickCount (1200 - 400) / 5 + 1 = 161,
     * minOffset -160 * tickSpacing, and offset (40 - 60) / 5 * tickSpacing * 10 = -40 *
     * tickSpacing, which centers tick 40, worth 40 + 40 * 5 / 10 = 60.
     */
    public void setValue(float value, float minValue, float maxValue, float step) {
        currentValue = value;
        this.minValue = minValue;
        this.step = (int) (10 * step);
        tickCount = ((int) ((maxValue * 10 - minValue * 10) / this.step)) + 1;
        minOffset = (int) (-(tickCount - 1) * tickSpacing);
        offset = (minValue - currentValue) / this.step * tickSpacing * 10;
        invalidate();
        setVisibility(VISIBLE);
    }

    /**
     * Places tick i at offset + viewWidth / 2 + i * tickSpacing and draws only ticks inside the
     * width. With fading on, alpha is 255 * (1 - d / center)², so a tick halfway to the edge gets
     * 63.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xPos;
        float yPos = 0;
        float fadeScale;
        int fadeAlpha = 0;
        int centerX = viewWidth / 2;
        for (int i = 0; i < tickCount; i++) {
            xPos = offset + centerX + tickSpacing * i;

            // 如果是可绘制区域
            if (xPos >= 0 && xPos <= viewWidth) {
                float paintHeight;
                // Multiples of 10 are tested first, so they get the long tick and a label; other
                // multiples of 5 get the medium one.
                if ((i % 10) == 0) {
                    paintHeight = longTickLength;
                } else if (i % 5 == 0) {
                    paintHeight = mediumTickLength;
                } else {
                    paintHeight = shortTickLength2;
                }
                if (shortTickLength) {
                    float d = Math.abs(xPos - centerX);
                    fadeScale = (1.0f - d * 1.0f / (centerX));
                    fadeAlpha = (int) (255 * fadeScale * fadeScale);
                    linePaint.setAlpha(fadeAlpha);
                }
                canvas.drawLine(xPos, yPos, xPos, paintHeight, linePaint);

                // draw text
                if ((i % 10) == 0) {
                    // Tick value truncated to int: with minValue 40 and step 5, tick 10 reads 45.
                    String text = String.valueOf((int) (minValue + (step * i / 10f)));
                    if (shortTickLength) {
                        textPaint.setAlpha(fadeAlpha);
                    }
                    canvas.drawText(text, xPos - textPaint.measureText(text) / 2,
                            paintHeight + textOffset + textHeight, textPaint);
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            viewWidth = w;
        }
    }

    /**
     * A move sets dragDelta to the old x minus the new x, so dragging right gives a negative
     * delta, raises offset and lowers the value. Up and cancel snap with settle, then fling from
     * the release velocity. Returning true on down is needed to receive the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                touchX = x;
                dragDelta = 0;
                return true;
            case MotionEvent.ACTION_UP:
                settle();
                startFling();
                return false;
            case MotionEvent.ACTION_MOVE:
                dragDelta = touchX - x;
                updateOffset();
                touchX = x;
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                startFling();
                return false;
            default:
                touchX = x;
                return true;
        }
    }

    /**
     * 更新滑动的位移
     */
    public final void updateOffset() {
        // Hitting either end clamps offset and stops the scroller, which ends a fling there. Value
        // uses the nearest tick: with tickSpacing 25, offset -112 is 4.48 ticks, rounded to 4, so
        // minValue 40 and step 5 give 42.
        offset -= dragDelta;
        if (offset <= minOffset) {
            offset = minOffset;
            dragDelta = 0;
            scroller.forceFinished(true);
        } else if (offset >= 0) {
            offset = 0;
            dragDelta = 0;
            scroller.forceFinished(true);
        }
        currentValue = minValue + (Math.round(Math.abs(offset) * 1.0f / tickSpacing) * step / 10f);
        notifyListener();
        postInvalidate();
    }

    /**
     * offset is rebuilt from the snapped value so that the chosen tick sits exactly at the center:
     * 42 gives (40 - 42) * 10 / 5 * 25 = -100. touchX is reset to 0 because a fling starts at
     * scroller x 0, and computeScroll measures its deltas from touchX.
     */
    public final void settle() {
        offset -= dragDelta;
        if (offset <= minOffset) {
            offset = minOffset;
        } else if (offset >= 0) {
            offset = 0;
        }
        touchX = 0;
        dragDelta = 0;
        currentValue = minValue + (Math.round(Math.abs(offset) * 1.0f / tickSpacing) * step / 10f);
        offset = (minValue - currentValue) * 10 / step * tickSpacing;
        notifyListener();
        postInvalidate();
    }

    /**
     * Units of 1000 give pixels per second; slower releases only snap. The fling starts at x 0
     * with no bounds, since updateOffset clamps offset itself.
     */
    public final void startFling() {
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        if (Math.abs(xVelocity) > minFlingVelocity) {
            scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    /**
     * While the scroller runs, each change in its x goes to updateOffset as a drag delta, and that
     * method's postInvalidate triggers the next call; when x reaches the final x, settle snaps to
     * a tick.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() == scroller.getFinalX()) {
                settle();
            } else {
                int currX = scroller.getCurrX();
                dragDelta = touchX - currX;
                updateOffset();
                touchX = currX;
            }
        }
    }
}
