/*
 * Sends error and timing logs for an ad template, dropping any whose text contains a word from a
 * filter list fetched from ConfigService. Each public method builds an ErrorLogInfo with a type
 * number: 1 for a filtered error, 2 for timing, 3 for a request failure, 4 for a failure. It then
 * passes the log to send or sendChecked. sendChecked runs isBlocked on the message and reports one
 * log if it is not blocked. isBlocked calls loadConfig each time, and loadConfig replaces the
 * static cachedConfig only when the stored setting is non-empty. Every public method catches any
 * Throwable and hands it to ServiceProvider.reportException instead of throwing it to the caller.
 */
package com.kwad.sdk.commercial.filter;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.BusinessTypes;
import com.kwad.sdk.commercial.KCLogBuilder;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.List;

/**
 * Report Logs which indicate undesired situation,
 * with filters to filter some by settings
 */

public final class ErrorReporter {

	/**
	 * Holds the last parsed filter config. It stays in place when a later fetch returns an empty
	 * setting, and it is null until a non-empty setting has been parsed.
	 */
	private static ReportConfig cachedConfig;

	@KsJson
	public static class ReportConfig extends ResponseModel {

		/**
		 * Substrings to match. A message containing any one of them is not reported.
		 */
		public List<String> filterWords;
	}

	private static void send(final AdTemplate mAdTemplate, final ErrorLogInfo commercialInfo) {
		sendChecked(mAdTemplate, false, commercialInfo);
	}

	/**
	 * Returns true on the first filter word found in key. A null config or null list blocks
	 * nothing. For example, the words [timeout] block "socket timeout". An empty word matches
	 * every key, and a null key throws once the list is non-empty.
	 */
	private static boolean isBlocked(final String key) {
		final ReportConfig reportConfig = loadConfig();
		if (reportConfig == null) {
			return false;
		}

		final List<String> filterWords = reportConfig.filterWords;

		if (filterWords == null) {
			return false;
		}

		for (String filterWord : filterWords) {
			if (key.contains(filterWord)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Type 4 failure, sent on the flag-false path at 0.001. It is still subject to the filter
	 * check inside sendChecked.
	 */
	public static void reportFailure(final AdTemplate mAdTemplate, final int errorCode, final String errorInfo) {
		try {
			send(
					mAdTemplate,
					ErrorLogInfo
							.create()
							.setType(4)
							.setCode(errorCode)
							.setErrorInfo(errorInfo)
							.setAdTemplate(mAdTemplate)
			);
		} catch (final Throwable reportError) {
			ServiceProvider.reportException(reportError);
		}
	}

	public static void reportFilteredError(final AdTemplate mAdTemplate, final int errorCode, final String errorInfo) {
		try {
			// Filtered before the log is built. sendChecked checks the log's errorMsg again
			// afterwards.
			if (isBlocked(errorInfo)) {
				return;
			}

			send(
					mAdTemplate,
					ErrorLogInfo
							.create()
							.setType(1)
							.setCode(errorCode)
							.setErrorInfo(errorInfo)
							.setAdTemplate(mAdTemplate)
			);
		} catch (final Throwable reportError) {
			ServiceProvider.reportException(reportError);
		}
	}

	/**
	 * Fetches the setting string on every call. An empty string leaves the previously parsed
	 * cachedConfig as the result.
	 */
	private static ReportConfig loadConfig() {
		final ConfigService configService =
				ServiceProvider.get(ConfigService.class);

		final String cachedSetting =
				configService.getErrorFilterConfig();

		if (!TextUtils.isEmpty(cachedSetting)) {
			cachedConfig = JsonUtils.parseJson(cachedSetting, new JsonModelCreator() {
				@Override
				public final JsonModel createInstance() {
					return new ReportConfig();
				}
			});
		}

		return cachedConfig;
	}

	/**
	 * needCheck is true only for request failures. True gives sample rate 0.01 and its own
	 * category; false gives 0.001.
	 */
	private static void sendChecked(AdTemplate adTemplate, boolean needCheck, ErrorLogInfo log) {
		// Skip Errors matched in filters
		if (isBlocked(log.errorMsg)) {
			return;
		}

		KCLogReporter.report(
				com.kwad.sdk.commercial.KCLogBuilder.create()
						.setCategory(
								StringDecoder.decode(needCheck ? "" : "")
						)
						.setSampleRate(
								needCheck ? 0.01 : 0.001
						)
						.setBusinessType(
								com.kwad.sdk.commercial.BusinessTypes.fromTemplate(adTemplate)
						)
						.setTags(
								StringDecoder.decode(""),
								StringDecoder.decode("")
						)
						.setMessage(log)
		);
	}

	/**
	 * requestTime is stored as the detail code and retryTime as the retry count.
	 */
	public static void reportTiming(final AdTemplate mAdTemplate, final int errorCode, final String errorInfo, final int requestTime, final int retryTime) {
		try {
			send(
					mAdTemplate,
					ErrorLogInfo
							.create()
							.setType(2)
							.setCode(errorCode)
							.setErrorInfo(errorInfo)
							.setRetryCount(retryTime)
							.setDetailCode(requestTime)
							.setAdTemplate(mAdTemplate)
			);
		} catch (final Throwable reportError) {
			ServiceProvider.reportException(reportError);
		}
	}

	/**
	 * The only caller that passes needCheck as true. errorDetail becomes the detail code and
	 * requestTime the retry count.
	 */
	public static void reportRequestFailure(final AdTemplate mAdTemplate, final int errorCode, final String errorInfo,
								    final String url, final int errorDetail, final String redirectUrl, final int requestTime) {
		try {
			sendChecked(
					mAdTemplate,
					true,
					ErrorLogInfo
							.create()
							.setType(3)
							.setCode(errorCode)
							.setErrorInfo(errorInfo)
							.setUrl(url)
							.setDetailCode(errorDetail)
							.setRedirectUrl(redirectUrl)
							.setRetryCount(requestTime)
							.setAdTemplate(mAdTemplate)
			);
		} catch (final Throwable reportError) {
			ServiceProvider.reportException(reportError);
		}
	}
}
