/*
 * Extracts the first AdInfo from a wrapped ad response and converts it with AdInfoConverter into a
 * RippedAd. The response object is read by reflection: the first of four candidate field names
 * found on its class is made accessible and read, and its value must be an AdResultData. From that
 * the first template's first AdInfo is taken. Each missing step returns null, and any exception is
 * logged and also returns null.
 */
package com.ixvomex.same.walk;

import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.ripper.BaseAdRipper;
import com.milavia.ad.sdk.internal.api.ripper.RippedAd;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.reflect.Field;
import java.util.List;

public class FunAdRipper extends BaseAdRipper {
    public FunAdRipper(Ssp.Pid pid) {
        super(pid);
    }

    @Override // com.milavia.ad.sdk.internal.api.ripper.BaseAdRipper
    public RippedAd getRippedAdInternal(Object obj) {
        AdInfo adInfo;
        try {
            // The cast comes before the null check; an object of another type throws
            // ClassCastException, which the outer catch turns into null.
            AdResponseHolder adResponseHolder = (AdResponseHolder) obj;
            if (adResponseHolder == null) {
                return null;
            }
            Object adResponse = adResponseHolder.response;
            Field declaredField = null;
            // Names are tried in order and the first present wins; getDeclaredField sees only
            // fields declared on the response's own class, not inherited ones, and a null response
            // throws and ends in the catch.
            for (String fieldName : new String[]{"BM", "Bu", "mAdResultData", "yJ"}) {
                try {
                    declaredField = adResponse.getClass().getDeclaredField(fieldName);
                    declaredField.setAccessible(true);
                    break;
                } catch (NoSuchFieldException ignored) {
                }
            }
            if (declaredField == null) {
                return null;
            }
            Object fieldValue = declaredField.get(adResponse);
            if (fieldValue == null) {
                return null;
            }
            // A field of another type counts the same as a missing one.
            AdResultData adResultData = fieldValue instanceof AdResultData ? (AdResultData) fieldValue : null;
            if (adResultData == null) {
                return null;
            }
            List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
            AdInfo firstAdInfo = null;
            // An empty or absent template list leaves firstAdInfo null and returns at the next
            // check, while a null template or an empty info list returns at once.
            if (adTemplateList != null && !adTemplateList.isEmpty()) {
                AdTemplate adTemplate = adTemplateList.get(0);
                List<AdInfo> list = adTemplate == null ? null : adTemplate.adInfoList;
                if (list == null || list.isEmpty()) {
                    return null;
                }
                firstAdInfo = list.get(0);
            }
            if (firstAdInfo == null) {
                return null;
            }
            adInfo = firstAdInfo;
            return AdInfoConverter.convert(adInfo);
        } catch (Exception e) {
            LogPrinter.e(e);
            return null;
        }
    }
}
