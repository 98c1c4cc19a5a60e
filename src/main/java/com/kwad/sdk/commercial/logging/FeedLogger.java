/*
 * Logs feed detail and summary entries for an ad template at sample rate 0.01. Both public methods
 * return early on a null template, then start from buildBaseLog. buildBaseLog fixes the category,
 * the sub-category, the business type derived from the template and the COMMON sub-business type.
 * Each method then adds its own tags and a TextPairData message.
 */
package com.kwad.sdk.commercial.logging;

import androidx.annotation.NonNull;

import com.kwad.sdk.commercial.BusinessTypes;
import com.kwad.sdk.commercial.KCLogBuilder;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.ixvomex.same.walk.StringDecoder;

public final class FeedLogger {
	private static KCLogBuilder buildBaseLog(@NonNull final AdTemplate adTemplate) {
		return KCLogBuilder.create()
				.setCategory(StringDecoder.decode(""))
				.setSampleRate(0.01)
				.setSubCategory(StringDecoder.decode(""))
				.setBusinessType(
						BusinessTypes.fromTemplate(adTemplate)
				)
				.setSubBusinessType(
						com.kwai.adclient.kscommerciallogger.model.SubBusinessType.COMMON
				);
	}

	public static void reportDetail(final AdTemplate adTemplate, final String name) {
		if (adTemplate == null) {
			return;
		}

		KCLogReporter.report(
				buildBaseLog(adTemplate)
						.setTags(
								StringDecoder.decode(""),
								StringDecoder.decode("")
						)
						.setMessage(
								TextPairData.create()
										.setAdTemplate(adTemplate)
										.setPair(StringDecoder.decode(""), name)
						)
		);
	}

	/**
	 * The name is used both as the second tag and as the pair key, and the pair value is null.
	 */
	public static void reportSummary(final AdTemplate adTemplate, final String name) {
		if (adTemplate == null) {
			return;
		}

		KCLogReporter.report(buildBaseLog(adTemplate)
				.setTags(
						StringDecoder.decode(""),
						name
				)
				.setMessage(TextPairData.create()
						.setAdTemplate(adTemplate)
						.setPair(name, null)
				)
		);
	}
}
