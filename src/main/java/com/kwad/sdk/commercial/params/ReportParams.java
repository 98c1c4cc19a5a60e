/*
 * Holds a start value, a current value and an extra text for a report. loadCurrentValue fills
 * currentValue from ConfigService.
 */
package com.kwad.sdk.commercial.params;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.ixvomex.same.walk.StringDecoder;

public class ReportParams {

    public double startValue;

    public double currentValue;

    public String extraInfo = StringDecoder.decode("");

    public final void loadCurrentValue() {
        final ConfigService configService =
                ServiceProvider.get(ConfigService.class);
        // With no ConfigService, currentValue keeps its prior value, 0.0 by default.
        if (configService != null) {
            currentValue = configService.getCurrentValue();
        }
    }
}
