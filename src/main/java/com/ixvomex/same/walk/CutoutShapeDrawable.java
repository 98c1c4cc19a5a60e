package com.ixvomex.same.walk;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Shape drawable with an optional rectangular cutout that is clipped out while drawing.
 */
public class CutoutShapeDrawable extends MaterialShapeDrawable {

  @NonNull public final Paint cutoutPaint;
  @NonNull public final RectF cutoutBounds;


  public CutoutShapeDrawable() {
    this(null);
  }

  public CutoutShapeDrawable(@Nullable ShapeAppearanceModel shapeAppearanceModel) {
    super(shapeAppearanceModel != null ? shapeAppearanceModel : new ShapeAppearanceModel());
    cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    initCutoutPaint();
    cutoutBounds = new RectF();
  }

  /**
   * Returns whether this drawable has a sized cutout.
   *
   * @return whether this drawable has a sized cutout
   */
  public boolean hasCutout() {
    return !cutoutBounds.isEmpty();
  }

  /** Clears the cutout region, if any. */
  public void clearCutout() {
    setCutout(0, 0, 0, 0);
  }

  /**
   * Sets a cutout region.
   *
   * @param left start of the left edge region
   * @param top start of the top edge region
   * @param right end of the right edge region
   * @param bottom end of the bottom edge region
   */
  public void setCutout(float left, float top, float right, float bottom) {
    if (left != cutoutBounds.left
        || top != cutoutBounds.top
        || right != cutoutBounds.right
        || bottom != cutoutBounds.bottom) {
      cutoutBounds.set(left, top, right, bottom);
      invalidateSelf();
    }
  }

  /**
   * Sets a rectangular cutout region.
   *
   * @param rect region
   */
  public void setCutoutRect(@NonNull RectF rect) {
    setCutout(rect.left, rect.top, rect.right, rect.bottom);
  }

  public final void initCutoutPaint() {
    cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    cutoutPaint.setColor(Color.WHITE);
    cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
  }

  @Override
  public void drawStrokeShape(@NonNull Canvas canvas) {
    if (cutoutBounds.isEmpty()) {
      super.drawStrokeShape(canvas);
    } else {
      canvas.save();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        canvas.clipOutRect(cutoutBounds);
      } else {
        canvas.clipRect(cutoutBounds, Region.Op.DIFFERENCE);
      }
      super.drawStrokeShape(canvas);
      canvas.restore();
    }
  }
}
