/*
 * Draws a horizontal gauge: a gradient bar with dashed dividers and labels inside it, a row of
 * labels under it, and a rounded indicator with a small downward arrow and text that slides above
 * the bar by progress. onMeasure must run before onDraw, because it derives labelWidth from
 * labelText and onDraw offsets the bar by half of that width so the indicator can reach both ends
 * without being clipped. The setters only store values and return the view for chaining. refresh
 * asks for a new layout so that a changed labelText is measured again.
 */
package com.pelvivel.superpower.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvomex.same.walk.StringResolver;

public class RulerView extends View {
    //    ①指示条、
    //    ②尺子、
    //    ③指示条文字、
    //    ④尺子下方的文字、
    //    ⑤尺子刻度线、
    //    ⑥尺子内的文字。
    //    ➡️ 分别对应
    public   int indicatorColor = Color.parseColor(StringResolver.resolve(""));// ①
    /**
     * Field initializers run after View's constructor has returned, so getContext() is already
     * available when these dp and sp sizes are converted.
     */
    public   int scaleTop       = dpToPx( getContext(), 24 );// ②
    public   int scaleHeight    = dpToPx( getContext(), 37 );// ②
    /**
     * Zero until onMeasure runs, then the label's text width plus labelPadding on each side.
     */
    public   int labelWidth;// ③
    /**
     * Left at 0 by the initializers and set to 280dp in initPaints; it is also the distance the
     * indicator can travel.
     */
    public   int rulerWidth;// ②的宽度
    public   int labelTextSize       = spToPx( getContext(), 12 );// ③
    public   int labelPadding        = dpToPx( getContext(), 9 );// ③
    public   int scaleLabelTextSize  = spToPx( getContext(), 14 );// ④
    public   int tickLabelTextSize   = spToPx( getContext(), 14 );// ⑥
    /**
     * A fraction of rulerWidth. Keeping it within 0 to 1 keeps the indicator inside the measured
     * width, since its right edge index + labelWidth is then at most rulerWidth + labelWidth.
     */
    public   float  progress;// ①
    public   String        labelText    = StringResolver.resolve("");// ③
    public   Paint         paint;
    public   TextPaint     textPaint;
    public   Path          arrowPath;
    /**
     * The first entry is drawn left-aligned at the bar's start, and each later one is centred at i
     * / length of the bar's width.
     */
    public   String[]      scaleLabels  = { "", StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("") };
    public   String[]      tickLabels   = { StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("") };

    /**
     * Rounds half away from zero by adding ±0.5 before the int cast truncates. For example, 37dp
     * at density 1.5 gives 55.5 + 0.5 = 56, and -3dp gives -4.5 - 0.5, which truncates to -5.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 1 : -1) * 0.5f);
    }
    /**
     * Same rounding as dpToPx, but it uses scaledDensity, so the result also follows the user's
     * font-size setting.
     */
    public static int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) ( sp * scaledDensity + (sp >= 0 ? 1 : -1) * 0.5f );
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        super( context, attrs );
        initPaints();
    }

    public final void initPaints() {
        paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        paint.setStyle( Paint.Style.FILL );
        paint.setDither( true );

        rulerWidth = dpToPx( getContext(), 280 );
        textPaint = new TextPaint( Paint.ANTI_ALIAS_FLAG );
        arrowPath = new Path();// 箭头路径
    }

    /**
     * requestLayout makes onMeasure recompute labelWidth. This is needed after setLabelText,
     * because the view's measured width depends on it.
     */
    public void refresh() {
        requestLayout();
    }

    /**
     * Setters neither invalidate nor remeasure, and the arrays are kept by reference rather than
     * copied.
     */
    public RulerView setProgress(float progress) {
        this.progress = progress;
        return this;
    }

    public RulerView setScaleLabels(String[] scaleLabels) {
        this.scaleLabels = scaleLabels;
        return this;
    }

    public RulerView setTickLabels(String[] tickLabels) {
        this.tickLabels = tickLabels;
        return this;
    }

    public RulerView setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw( canvas );

        // The bar starts at markX, so at progress 0 the indicator's left edge sits at x = 0 while
        // its centre lies over the bar's start.
        int markX = labelWidth / 2;// 指示条宽度的一半，也是尺子的起始偏移
        // Truncated to whole pixels, e.g. rulerWidth 770 and progress 0.25 give 192. This is the
        // indicator's left edge, and its centre index + markX lies over the bar point at that
        // fraction.
        final int index = (int) ( rulerWidth * progress );// 指示条距离尺子的长度;
        // ① 指示条
        paint.reset();
        paint.setColor( indicatorColor );
        float offsetTop = 0;// 指示条顶部 no offset.
        float offsetRight = index + labelWidth;// 指示条的右边的像素点。
        float offsetBottom = dpToPx( getContext(), 18 );// 指示条的底部的像素点。
        RectF rectF = new RectF( index, offsetTop, offsetRight, offsetBottom );
        // The corner radii of 10 are raw pixels, not dp.
        canvas.drawRoundRect( rectF, 10, 10, paint );
        // ① 指示条的三角箭头
        arrowPath.reset();
        // The arrow is a triangle 20 raw pixels wide that hangs from the indicator's bottom edge
        // at 18dp down to a tip at 20dp, under the indicator's centre.
        int x1 = index + markX - 10;// 左边的点
        arrowPath.moveTo( x1, dpToPx( getContext(), 18 ) );
        int x2 = index + markX + 10;// 右边的点
        arrowPath.lineTo( x2, dpToPx( getContext(), 18 ) );
        int x = index + markX;// 底部的点
        arrowPath.lineTo( x, dpToPx( getContext(), 20 ) );
        arrowPath.close();
        canvas.drawPath( arrowPath, paint );
        // ③ 指示条文字
        {
            textPaint.setTextSize( labelTextSize );
            textPaint.setColor( Color.BLACK );
            textPaint.setFakeBoldText( false );
            // The baseline sits at 3dp + 10dp, each rounded on its own. The x offset by
            // labelPadding matches the padding counted into labelWidth in onMeasure.
            canvas.drawText( labelText, index + labelPadding, dpToPx( getContext(), 3 ) + dpToPx( getContext(), 10 ), textPaint );
        }
        // ② 尺子
        {
            paint.reset();
            // The gradient runs exactly from the bar's left edge to its right edge, so its two
            // resolved colours fall on the bar's two ends.
            LinearGradient lg = new LinearGradient( markX, 0, rulerWidth + markX, 0, new int[] { Color.parseColor( StringResolver.resolve("") ), Color.parseColor( StringResolver.resolve("") ) }, new float[] { 0, 1 }, Shader.TileMode.CLAMP );
            paint.setShader( lg );
            // A corner radius equal to the full bar height gives the bar fully rounded ends.
            canvas.drawRoundRect( new RectF( markX, scaleTop, rulerWidth + markX, scaleTop + scaleHeight ), scaleHeight, scaleHeight, paint );
        }
        // ④ ⑤ ⑥ 尺子上的文字与刻度线
        {
            {// ⑥ 先设置文字样式，再计算他需要的y值
                textPaint.setColor( Color.parseColor( StringResolver.resolve("") ) );
                textPaint.setTextSize( tickLabelTextSize );
                textPaint.setFakeBoldText( false );
            }
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            // Centres the text vertically: (scaleHeight - tickLabelTextSize) / 2 is the margin
            // above, and the baseline is pushed down by the text size less the font metrics'
            // bottom.
            final int tickLabelY = scaleTop + ( tickLabelTextSize - metrics.bottom ) + ( scaleHeight - tickLabelTextSize ) / 2;
            // The reset clears the gradient shader left from the bar, so the dividers are drawn as
            // plain white dashed strokes.
            paint.reset();
            paint.setStyle( Paint.Style.STROKE );// 设置为描边样式
            paint.setColor( Color.WHITE );
            paint.setStrokeWidth( dpToPx( getContext(), 1 ) );// 细线
            paint.setPathEffect( new DashPathEffect( new float[]{ dpToPx( getContext(), 2 ), dpToPx( getContext(), 2 ) }, 0 ) );// 创建一个虚线的 PathEffect, 两个值的数组构成回路，分别是线段长度、空白长度，0为起始偏移。
            for (int i = 0; i < tickLabels.length; i++) {// ⑥ 尺子内的文字，⑤ 刻度线
                String tickLabel = tickLabels[i];
                // The segment width uses integer division, e.g. 770 / 4 = 192, so four segments
                // cover 768 px. An empty tickLabels array skips the loop, so no division by zero
                // happens.
                float sX = ( rulerWidth / tickLabels.length ) * i + markX;
                sX += ( rulerWidth / tickLabels.length - textPaint.measureText( tickLabel ) ) / 2;// 在两条刻度线之间居中对齐
                canvas.drawText( tickLabel, sX, tickLabelY, textPaint );
                // Inside the loop i < length always holds, so only i > 0 matters. Dividers go on
                // inner boundaries only, three for four labels and none at the bar's ends.
                if (i > 0 && i < tickLabels.length) {// draw line
                    float startX = ( rulerWidth / tickLabels.length ) * i + markX;
                    canvas.drawLine( startX, scaleTop, startX, scaleTop + scaleHeight, paint );
                }
            }
            {// ④ 尺子下方的文字
                textPaint.setColor( Color.parseColor( StringResolver.resolve("") ) );
                textPaint.setTextSize( scaleLabelTextSize );
                textPaint.setFakeBoldText( true );
            }
            for (int i = 0; i < scaleLabels.length; i++) {// ④ ScaleLabels
                String scaleLabel = scaleLabels[i];
                // The multiply happens before the int division, e.g. 770 * 1 / 4 = 192, and half
                // the text width is subtracted to centre the label there. The first label is not
                // centred, so it cannot extend left of the bar.
                float startX = ( i == 0 ) ? 0 : ( ( rulerWidth * i / scaleLabels.length ) - ( textPaint.measureText( scaleLabel ) / 2 ) );
                // The baseline sits one text size plus 3dp below the bar. onMeasure reserves 6dp
                // beyond the text size, which leaves room under the baseline.
                canvas.drawText( scaleLabel, markX + startX, scaleTop + scaleHeight + scaleLabelTextSize + dpToPx( getContext(), 3 ), textPaint );
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call is overridden by setMeasuredDimension below, so the measure specs are
        // ignored and the view always takes this exact size.
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );

        { // 提前计算indicator的宽度，会影响整体宽度。
            textPaint.setTextSize( labelTextSize );
            // For example, text 40 px wide with an 18 px padding gives 40 + 36 = 76.
            labelWidth = (int) ( textPaint.measureText( labelText ) + labelPadding * 2 );// ③ IndicatorWidth
        }
        // 计算宽长
        int widthSize = rulerWidth + labelWidth;// ② ruler宽度 + ① indicator宽度
        int heightSize = scaleTop + scaleHeight + scaleLabelTextSize + dpToPx( getContext(), 6 );// ② ruler + ④ 底部文字
        setMeasuredDimension( widthSize, heightSize );
    }
}
