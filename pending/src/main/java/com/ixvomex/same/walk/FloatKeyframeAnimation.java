/*
 * Produces float values for a keyframe animation. getValue takes the current keyframe and progress
 * from the base class and hands them to interpolateValue, which getValueAt also uses. A registered
 * value callback gets the first chance to supply the value. When there is no callback, or it
 * returns null, the result comes from MathUtils.lerp with the keyframe progress as the fraction.
 */
package com.ixvomex.same.walk;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {

  public FloatKeyframeAnimation(List<Keyframe2<Float>> keyframes) {
    super(keyframes);
  }

  public float getValue() {
    return interpolateValue(getCurrentKeyframe(), getProgress());
  }

  public float interpolateValue(Keyframe2<Float> keyframe, float keyframeProgress) {
    // Both values must be present even when a callback would supply the result, because this check
    // runs before the callback is asked.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Float value =
          valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
              keyframe.endValue, keyframeProgress, getLinearProgress(), getInterpolatedProgress());
      // A null from the callback means it declines to override, so the default interpolation below
      // runs.
      if (value != null) {
        return value;
      }
    }

    return MathUtils.lerp(keyframe.getStartProgress(), keyframe.getEndProgress(), keyframeProgress);
  }

  @Override
  public Float getValueAt(Keyframe2<Float> keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress);
  }
}
