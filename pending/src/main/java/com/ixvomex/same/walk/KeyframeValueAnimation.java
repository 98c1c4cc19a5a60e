/*
 * Animates ColorValue keyframes by returning each keyframe's stored value unchanged, so values
 * step between keyframes instead of blending.
 */
package com.ixvomex.same.walk;

import java.util.List;

public class KeyframeValueAnimation extends BaseKeyframeAnimation<ColorValue> {

  public KeyframeValueAnimation(List<Keyframe2<ColorValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public ColorValue getValue(Keyframe2<ColorValue> keyframe, float keyframeProgress) {
      return keyframe.value;
  }
}
