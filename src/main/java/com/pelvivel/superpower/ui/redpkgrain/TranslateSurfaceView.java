/*
 * Draws falling red packet and coin images on a transparent SurfaceView placed above the window,
 * one frame per onStart call. loadBitmaps must run first: it starts a RainThread, builds the
 * RainHandler that the animation calls send messages to, and loads both bitmaps. setItems places
 * the items above the top edge and queues message 1. Each onStart paints a frame, moves items down
 * by their speed and queues message 1 again. A tap on an item reports its type and index to the
 * listener and moves the item off the bottom.
 */
package com.pelvivel.superpower.ui.redpkgrain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pelvivel.superpower.app.SuperPowerApplication;
import com.ixvomex.same.walk.BitmapUtils;
import com.ixvomex.same.walk.LifecycleCallback;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.RainHandler;
import com.ixvomex.same.walk.RainItem;
import com.ixvomex.same.walk.RainThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TranslateSurfaceView extends SurfaceView implements LifecycleCallback {
    public Bitmap packetBitmap;
    public Bitmap coinBitmap;
    /**
     * Taken from the packet bitmap and used as the hit box and stacking height for every item,
     * coins included.
     */
    public int itemHeight, itemWidth;
    public int viewWidth, viewHeight;
    public List<RainItem> items = new ArrayList<>();
    public OnItemHitListener listener;
    public TranslateSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TranslateSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSurface();
    }
    /**
     * Receives the tapped item's type and its index in items.
     */
    public interface OnItemHitListener {
        void onItemHit(int type, int index);
    }

    /**
     * Null until loadBitmaps runs; startAnimation, pauseAnimation, setItems and onStop call it
     * directly.
     */
    public RainHandler handler;



    @Override
    public void onStart() {
        SurfaceHolder holder = getHolder();
        // lockCanvas returns null while the surface isn't ready; the frame is then skipped and
        // message 1 is not queued again.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // PorterDuff CLEAR wipes the previous frame to full transparency, which the TRANSLUCENT
        // format set in initSurface lets show through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (RainItem item : items) {
            // Type 1 draws the packet bitmap; any other type draws the coin.
            Bitmap bitmap = item.type == 1 ? packetBitmap : coinBitmap;
            canvas.drawBitmap(bitmap, item.x, item.y, paint);
            // items that left the view stop falling
            if (!(item.x > viewWidth || item.y > viewHeight)) {
                item.y += item.speed;
            }
        }
        // Posts the frame, then queues message 1 again; onStop removes pending copies of it.
        holder.unlockCanvasAndPost(canvas);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onStop() {
        handler.removeMessages(1);
    }

    public final void initSurface() {
        SurfaceHolder holder = getHolder();
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
    }

    public void pauseAnimation() {
        handler.sendEmptyMessage(2);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void loadBitmaps() {
        RainThread thread = new RainThread();
        thread.start();
        // The handler is bound to the looper that the new RainThread hands back, so the thread
        // must be started before this call.
        handler = new RainHandler(thread.obtainLooper(), this);
        Drawable packetDrawable = SuperPowerApplication.getInstance().getResources().getDrawable(R.drawable.qt);
        Bitmap rawPacket = BitmapUtils.drawableToBitmap(packetDrawable);
        packetBitmap = rawPacket;
        itemWidth = packetBitmap.getWidth();
        itemHeight = packetBitmap.getHeight();

        Drawable coinDrawable = SuperPowerApplication.getInstance().getResources().getDrawable(R.drawable.g1);
        Bitmap rawCoin = BitmapUtils.drawableToBitmap(coinDrawable);
        coinBitmap = rawCoin;
        coinBitmap.getWidth();
        coinBitmap.getHeight();
    }

    public void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Also quits that looper, so this handler can't run messages afterwards; a later
            // loadBitmaps builds a new thread and handler.
            handler.getLooper().quit();
        }

    }

    public void startAnimation() {
        handler.sendEmptyMessage(1);
    }

    public void setListener(OnItemHitListener listener) {
        this.listener = listener;
    }

    public void setItems(List<RainItem> items) {
        this.items.clear();
        this.items.addAll(items);
        for (int i = 0; i < this.items.size(); i++) {
            Random r = new Random();
            //随机生成一个小红包出现的位置
            int position = r.nextInt(9);
            RainItem curItem = this.items.get(i);
            // Columns are a tenth of the width and position runs from 0 to 8. With viewWidth 1080
            // each column is 108 px, so x lands on 0, 108 and so on up to 864. If the view hasn't
            // been measured yet, every x is 0.
            curItem.x = position * (viewWidth / 10);
            int offset = 0;
            if (i == 0) {
                // The first item sits just above the top edge.
                curItem.y = -itemHeight;
            } else {
                int span = itemHeight + offset;
                int random = new Random().nextInt(20) + 20;
                // Each later item is stacked one more itemHeight higher, plus 20 to 39 px of
                // jitter; with itemHeight 100, the third item (i = 2) gets a y between -320 and
                // -339.
                curItem.y = -(span * (i + 1) + random);
            }

        }
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
            for (int i = 0; i < items.size(); i++) {
                RainItem item = items.get(i);
                // When boxes overlap, the first item in list order wins.
                Rect rect = new Rect((int) item.x, (int) item.y, (int) item.x + itemWidth, (int) item.y + itemHeight);
                if (rect.contains((int)event.getX(), (int)event.getY())){
                    if(listener!=null){
                        listener.onItemHit(item.type, i);
                    }
                    // move the hit item below the view
                    item.y = viewHeight;
                    return true;
                }
            }
            // A miss returns false, and so does any action other than ACTION_DOWN, leaving the
            // touch unconsumed.
            return false;
        }else{
            return false;
        }

    }


}
