package com.ixvomex.same.walk;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeValueAnimation<ShapePathData, Path> {
    public final ShapePathData shapeTemp = new ShapePathData();
    public final Path path = new Path();

    public PathKeyframeAnimation(List<Keyframe2<ShapePathData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe2<ShapePathData> keyframe, float keyframeProgress) {
        ShapePathData startValue = keyframe.startValue;
        ShapePathData endValue = keyframe.endValue;
        shapeTemp.interpolateBetween(startValue, endValue, keyframeProgress);
        MathUtils.fillPath(shapeTemp, path);
        return path;
    }
}
