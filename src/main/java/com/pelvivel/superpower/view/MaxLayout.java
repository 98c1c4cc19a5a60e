/*
 * A CardView that caps its measured height. On each measure it reads the parent's height, or the
 * display height when it has no parent. It then either derives the cap as a ratio of that height
 * or keeps a pixel cap from XML. A larger incoming height size is replaced by the cap, and the
 * spec mode is kept.
 */
package com.pelvivel.superpower.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import com.pelvivel.superpower.R;
import com.ixvomex.same.walk.StringDecoder;

public class MaxLayout extends CardView {
    public MaxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public int parentHeight;


    public float maxHeightRatio = -1;
    public float maxHeightPx = -1;
    public boolean useRatio = true;


    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.b);
        if (array != null) {
            // styleable indices: 0 use ratio, 3 height ratio, 2 height in px
            useRatio = array.getBoolean(0, true);
            maxHeightRatio = array.getFloat(3, -1);
            maxHeightPx = array.getDimension(2, -1);
            array.recycle();
        }
    }


    public final void updateParentHeight() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // getHeight reflects the parent's last layout, so it reads 0 before the parent has
            // been laid out once.
            parentHeight = parent.getHeight();
        } else {
            WindowManager wm = (WindowManager) getContext().getSystemService(StringDecoder.decode(""));
            DisplayMetrics outMetrics = new DisplayMetrics();
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(outMetrics);
                parentHeight = outMetrics.heightPixels;
            }
        }

    }


    public final void computeMaxHeight() {
        // In ratio mode with a positive ratio, the cap is recomputed on every measure from the
        // current parent height and replaces any XML pixel value; ratio 0.6 with a parent of 1000
        // gives 600. In pixel mode the XML value is kept unless none was given.
        if((useRatio&&maxHeightRatio>0)||(!useRatio&&maxHeightPx<0)){
            maxHeightPx = maxHeightRatio * parentHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        updateParentHeight();
        computeMaxHeight();


        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With a cap of 600, an incoming 800 becomes 600 and an incoming 500 stays as it is.
        int newHeightSpec = heightSize <= maxHeightPx ? heightSize : (int)maxHeightPx;
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeightSpec,heightMode);



        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }


}
