/*
 * Models a named group of child content models with a hidden flag. toContent turns the group into
 * a ShapeGroupContent bound to the given drawable and parent transform and passes this model along
 * with them. toString prints the name and each child through Arrays.toString.
 */
package com.ixvomex.same.walk;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

/**
 * Represents a composite shape. This contains other shapes.
 */
public class ShapeGroup implements ContentModel {
  public final String name;
  public final List<ContentModel> shapes;
  public final boolean hidden;

  public ShapeGroup(String name, List<ContentModel> shapes, boolean hidden) {
    this.name = name;
    // The caller's list is kept by reference with no copy, so later changes to it show through
    // getShapes and toContent.
    this.shapes = shapes;
    this.hidden = hidden;
  }

  @Override
  public DrawableContent toContent(LottieDrawable drawable,
      ContentTransform parent) {
    return new ShapeGroupContent(drawable, parent, this);
  }

  public List<ContentModel> getShapes() {
    return shapes;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override public String toString() {
    return "ShapeGroup{" +
        "name='" + name + '\'' +
        " Shapes: " + Arrays.toString(shapes.toArray()) +
        '}';
  }
}
