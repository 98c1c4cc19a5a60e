// Stand-in for the GroMore mediation SDK's view binder (not served by any registry): the layout and the ids a native ad binds.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public final int layoutId, titleId, sourceId, descriptionTextId, mediaViewId, iconImageId, logoLayoutId, callToActionId;

    MediationViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        sourceId = b.sourceId;
        descriptionTextId = b.descriptionTextId;
        mediaViewId = b.mediaViewId;
        iconImageId = b.iconImageId;
        logoLayoutId = b.logoLayoutId;
        callToActionId = b.callToActionId;
    }

    public static class Builder {
        final int layoutId;
        int titleId, sourceId, descriptionTextId, mediaViewId, iconImageId, logoLayoutId, callToActionId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder sourceId(int id) {
            sourceId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            descriptionTextId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder logoLayoutId(int id) {
            logoLayoutId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public MediationViewBinder build() {
            return new MediationViewBinder(this);
        }
    }
}
