package com.ixvomex.same.walk;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends ContentTransform {
  public final ShapeGroupContent compositionLayer;

  public ContainerLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
    super(lottieDrawable, layerModel);

    compositionLayer = new ShapeGroupContent(lottieDrawable, this,
        new ShapeGroupModel("__container", layerModel.getShapes(), false));
    compositionLayer.setContents(Collections.emptyList(), Collections.emptyList());
  }

  @Override
  public void resolveKeyPath(LayerKeyPath keyPath, int depth, List<LayerKeyPath> accumulator,
      LayerKeyPath currentPartialKeyPath) {
    compositionLayer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    compositionLayer.getBounds(outBounds, boundsMatrix, applyParents);
  }

  @Override
  public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    compositionLayer.draw(canvas, parentMatrix, parentAlpha);
  }
}
