package com.ixvomex.same.walk;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeTrimPath implements ContentModel {

    public final String name;
    public final EdgeTreatment start;
    public final EdgeTreatment end;
    public final OffsetValue offset;
    public final boolean hidden;

    public ShapeTrimPath(String name, EdgeTreatment start, EdgeTreatment end, OffsetValue offset, boolean hidden) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    @Nullable
    @Override
    public DrawableContent toContent(LottieDrawable drawable, ContentTransform contentTransform) {
        return new ShapeTrimPathContent(drawable, contentTransform, this);
    }

    public EdgeTreatment getStart() {
        return start;
    }

    public String getName() {
        return name;
    }

    public EdgeTreatment getEnd() {
        return end;
    }

    public OffsetValue getOffset() {
        return offset;
    }

    public boolean isHidden() {
        return hidden;
    }
}
