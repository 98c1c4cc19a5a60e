package com.ixvomex.same.walk;

import java.util.ArrayList;
import java.util.List;

public class ShapeStrokeContent implements DrawableContent, ValueAnimation.Listener {

    public final List<ValueAnimation.Listener> listeners = new ArrayList<>();
    public final ValueAnimation<?, Float> startAnimation;
    public final ValueAnimation<?, Float> endAnimation;
    public final ValueAnimation<?, Float> offsetAnimation;
    public final boolean hidden;
    public final TrimPathSpec.Type trimPath;

    public ShapeStrokeContent(ContentTransform transform, TrimPathSpec trimPath) {
        trimPath.getName();
        this.hidden = trimPath.isHidden();
        this.trimPath = trimPath.getType();
        startAnimation = trimPath.getStart().createAnimation();
        endAnimation = trimPath.getEnd().createAnimation();
        offsetAnimation = trimPath.getOffset().createAnimation();
        transform.addAnimation(startAnimation);
        transform.addAnimation(endAnimation);
        transform.addAnimation(offsetAnimation);
        startAnimation.addListener(this);
        endAnimation.addListener(this);
        offsetAnimation.addListener(this);
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<DrawableContent> contentsBefore, List<DrawableContent> contentsAfter) {

    }

    public void addListener(ValueAnimation.Listener listener) {
        listeners.add(listener);
    }

    public ValueAnimation<?, Float> getEndAnimation() {
        return endAnimation;
    }

    public ValueAnimation<?, Float> getOffsetAnimation() {
        return offsetAnimation;
    }

    public ValueAnimation<?, Float> getStartAnimation() {
        return startAnimation;
    }

    public TrimPathSpec.Type getTrimPath() {
        return trimPath;
    }

    public boolean isHidden() {
        return hidden;
    }
}
