/*
 * Draws a square ring progress indicator: a grey full circle with a gradient arc over it, starting
 * at the bottom and sweeping progress/max of 360 degrees. onMeasure fixes the square size and
 * scales the stroke, arc bounds and text sizes from a 500 px reference. setProgress recomputes
 * percent and the angle and redraws.
 */
package com.pelvivel.superpower.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.StringDecoder;

import java.text.DecimalFormat;

public class CircleProgressBar extends View {

    public int max;
    public int progress;

    public Paint progressPaint;//进度前端画笔
    public Paint backgroundPaint;//进度背景画笔
    public Paint textPaint; //数字 画笔
    public Paint bigTextPaint;  // 大数字 画笔
    public Paint hintTextPaint; //文字提示

    public float percent;

    public float strokeWidth;

    public float sweepAngle;
    /**
     * percent is formatted with this pattern and parsed back, so its precision follows the
     * pattern.
     */
    public DecimalFormat percentFormat = new DecimalFormat(StringDecoder.decode(""));

    public RectF arcBounds = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs, 0);
    }


    public final void initPaints(AttributeSet attrs, int styleId) {
        progressPaint = new Paint();
        int color = Color.rgb(100, 113, 205);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        int bColor = Color.rgb(243, 243, 243);
        backgroundPaint.setColor(bColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);

        bigTextPaint = new Paint();
        bigTextPaint.setAntiAlias(true);
        bigTextPaint.setColor(Color.WHITE);

        hintTextPaint = new Paint();
        hintTextPaint.setAntiAlias(true);
        hintTextPaint.setColor(Color.WHITE);
    }


    public void setMax(int max) {
        // Only stores max; nothing is recomputed or redrawn until setProgress runs.
        this.max = max;
        String text = String.valueOf(max);
    }

    /**
     * max must be set and non-zero first, because the angle uses int division, which throws
     * ArithmeticException when max is 0. With progress 30 and max 120, percent is 25 and
     * sweepAngle is 10800 / 120 = 90 degrees; with progress 1 and max 7 it is 360 / 7 = 51, the
     * fraction dropped.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        percent = Float.parseFloat(percentFormat.format((float) progress * 100 / (float) max));
        if (percent > 100){
            percent = 100;
        }
        sweepAngle = (this.progress * 360) / max;
        // postInvalidate queues the redraw, so this may be called off the UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Angles run clockwise from 3 o'clock, so a start of 90 is the bottom, and a 360 sweep
        // draws the whole ring.
        canvas.drawArc(arcBounds, 90, 360, false, backgroundPaint);

        // A new gradient is built for each draw, centred on the arc, so it follows the bounds
        // after any new measure.
        SweepGradient shader = new SweepGradient(arcBounds.centerX(), arcBounds.centerY(), getResources().getColor(R.color.lcf), getResources().getColor(R.color.lc2));
        progressPaint.setShader(shader);
        // Rotating by 90 moves both the arc's 0 degree start and the gradient's seam to the
        // bottom, so the colour runs from lcf at the arc's start towards lc2.
        canvas.rotate(90, arcBounds.centerX(), arcBounds.centerY());
        canvas.drawArc(arcBounds, 0, sweepAngle, false, progressPaint);



    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The smaller side is used for both sides, keeping the ring circular.
        width = Math.min(width, heightSize);
        setMeasuredDimension(width, width);
        float defaultProgressRadius = 45;
        strokeWidth = scale(defaultProgressRadius, width);
        // Insetting by a whole stroke keeps the stroke, which is centred on the oval's edge,
        // inside the view; at width 500 the stroke is 45 and the bounds run from 45 to 455.
        arcBounds.set(strokeWidth, strokeWidth, width - strokeWidth, width - strokeWidth);
        textPaint.setTextSize(scale(60, width));
        bigTextPaint.setTextSize(scale(120, width));
        hintTextPaint.setTextSize(scale(40, width));

        float radius = scale(170, width);

        float temPeratureTextTop = scale(300, width);

        float hintTextTop = scale(380, width);

        progressPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeWidth(strokeWidth);
    }

    // sizes are given relative to a 500px wide view
    public float scale(float size, float width) {
        // For example, scale(60, 250) = 30, so a 60 px size at the reference width is halved.
        return size / 500 * width;
    }


}
