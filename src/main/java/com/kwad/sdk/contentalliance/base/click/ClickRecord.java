/*
 * Captures click facts of an ad template (photo id, click time, ad style and content type) and
 * serialises part of them to JSON. fromTemplate reads the click time through TemplateTimeUtils and
 * passes it to the two-argument constructor. That constructor reads the other three fields via
 * AdTemplateHelper.
 */
package com.kwad.sdk.contentalliance.base.click;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.TemplateTimeUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickRecord {
    public long photoId;

    /**
     * -1 marks a record made with the empty constructor, which has no click time.
     */
    public long clickTime = -1;

    public long adStyle;

    public int contentType;

    public ClickRecord() {
    }

    public ClickRecord(@NonNull AdTemplate adTemplate, long currentTimeMillis) {
        this.photoId =
                AdTemplateHelper.getPhotoId(adTemplate);
        this.clickTime = currentTimeMillis;
        this.adStyle =
                AdTemplateHelper.getAdStyle(adTemplate);
        this.contentType =
                AdTemplateHelper.getContentType(adTemplate);
    }

    @NonNull
    public static ClickRecord fromTemplate(@NonNull final AdTemplate adTemplate) {
        return new ClickRecord(
                adTemplate,
                TemplateTimeUtils.getClickTime(adTemplate)
        );
    }

    /**
     * Only contentType and adStyle are written; photoId and clickTime are left out. On a
     * JSONException the error is logged and the fields put so far are kept.
     */
    public final String toJsonString() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""),
                    contentType);
            jsonObject.put(StringDecoder.decode(""),
                    adStyle);
        } catch (final JSONException e) {
            Logger.printStackTrace(e);
        }

        return jsonObject.toString();
    }
}
