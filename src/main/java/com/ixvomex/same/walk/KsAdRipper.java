package com.ixvomex.same.walk;

import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.ripper.BaseAdRipper;
import com.milavia.ad.sdk.internal.api.ripper.RippedAd;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.reflect.Field;
import java.util.List;

public class KsAdRipper extends BaseAdRipper {

    public KsAdRipper(Ssp.Pid pid) {
        super(pid);
    }

    @Override
    public RippedAd getRippedAdInternal(Object ksAd) {
        try {
            KsAdWrapper wrapper = (KsAdWrapper) ksAd;
            if (wrapper == null) {
                return null;
            }
            Object ad = wrapper.ad;
            String[] fieldNames = {"mAdTemplate"};
            Field field = null;
            for (String fieldName : fieldNames) {
                try {
                    field = ad.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);
                    break;
                } catch (NoSuchFieldException e) {
                    // try the next candidate name
                }
            }
            if (field == null) {
                return null;
            }
            Object template = field.get(ad);
            if (template == null) {
                return null;
            }
            if (!(template instanceof AdTemplate)) {
                return null;
            }
            List<AdInfo> adInfoList = ((AdTemplate) template).adInfoList;
            if (adInfoList != null && !adInfoList.isEmpty()) {
                AdInfo adInfo = adInfoList.get(0);
                if (adInfo == null) {
                    return null;
                }
                return AdInfoConverter.toRippedAd(adInfo);
            }
            return null;
        } catch (Exception e) {
            LogPrinter.e(e);
            return null;
        }
    }

}
