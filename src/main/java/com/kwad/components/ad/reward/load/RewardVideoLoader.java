/*
 * Loads reward video ads for a scene and reports to a KsLoadManager.RewardVideoAdListener. The
 * request goes through KsAdLoadManager; on success the returned templates are filtered to usable
 * ones, one RewardVideoAdImpl is built from the whole result, and the listener gets
 * onRewardVideoResult on the UI thread. onRewardVideoAdLoad follows, at once for preview, live or
 * image ads and otherwise after AdVideoCacher reports the video cached. RewardMonitor events mark
 * each stage from load start to finish or error.
 */
package com.kwad.components.ad.reward.load;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.cache.AdVideoCacher;
import com.kwad.components.ad.cache.VideoCacheCallback;
import com.kwad.components.ad.reward.RewardVideoAdImpl;
import com.kwad.components.ad.reward.monitor.RewardCacheMonitor;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.cache.AdCacheSwitch;
import com.kwad.components.core.request.AdLoadCallback;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.load.LoadRequestBuilder;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.core.config.ConfigDomains;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.info.AdInfoHelper;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.FlashSpeedUtil;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class RewardVideoLoader {
	/**
	 * The list is captured by reference, so ads added to loadedAds before the Runnable runs are
	 * visible to the listener.
	 */
	private static void postRewardVideoAdLoad(final KsLoadManager.RewardVideoAdListener listener, final List<KsRewardVideoAd> list) {
		ThreadUtils.postOnUiThread(new Runnable() {
			public final void run() {
				FlashSpeedUtil.flag(StringDecoder.decode(""), StringDecoder.decode(""));
				listener.onRewardVideoAdLoad(list);
			}
		});
	}

	@NonNull
	private static List<AdTemplate> filterTemplates(SceneImpl paramSceneImpl, List<AdTemplate> paramList) {
		ArrayList<AdTemplate> arrayList = new ArrayList();
		if (paramList.isEmpty())
			return arrayList;
		for (AdTemplate adTemplate : paramList) {
			if (adTemplate != null) {
				if (adTemplate.mAdScene == null)
					adTemplate.mAdScene = paramSceneImpl;
				AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
				int mateRial = AdInfoHelper.getMaterialType(adInfo);
				if (adTemplate.isNativeRewardPreview) {
					arrayList.add(adTemplate);
					continue;
				}
				if (AdInfoHelper.isUniverseLiveAd(adInfo)) {
					arrayList.add(adTemplate);
					continue;
				}
				if (1 == mateRial && !TextUtils.isEmpty(AdInfoHelper.getMaterialUrl(adInfo)))
					arrayList.add(adTemplate);
				else if (AdInfoHelper.isImageMaterial(adInfo)) {
					arrayList.add(adTemplate);
				}
			}
		}

		return arrayList;
	}

	public static void loadRewardVideoAd(final KsScene adScene, @NonNull final KsLoadManager.RewardVideoAdListener listener) {

		// Start time for the durations passed to reportDataLoaded and reportLoadFinished.
		final long start = SystemClock.elapsedRealtime();

		final SceneImpl sceneImpl = SceneImpl.covert(adScene);

		RewardMonitor.reportLoadStart(true, sceneImpl.getPosId());

		boolean localCacheSwitch = AdCacheSwitch.getInstance().isEnabled(sceneImpl, StringDecoder.decode(""));

		sceneImpl.setAdStyle(2);

		KsAdLoadManager.getInstance().loadAd(new LoadRequestBuilder()
				.setImpInfo(new ImpInfo(sceneImpl))
				.setLocalCacheEnabled(localCacheSwitch)
				.setRequestListener(new RequestStartListener() {
					@WorkerThread
					@Override
					public void onStartRequest() {
						RewardMonitor.reportRequestStart(true, sceneImpl.posId);
					}
				})
				.setLoadCallback(new AdLoadCallback() {
					@Override
					public void onSuccess(@NonNull AdResultData adResultData, boolean preloadResult) {

						RewardMonitor.reportRequestSuccess(true, sceneImpl.posId);

						List<AdTemplate> listData = adResultData.getProceedTemplateList();
						List<AdTemplate> filteredList = filterTemplates(sceneImpl, listData);
						// With no usable template the load fails as NO_AD_DATA; testErrorMsg
						// replaces the standard message when set.
						if (filteredList.isEmpty()) {

							onError(ErrorCode.NO_AD_DATA.errorCode,
									TextUtils.isEmpty(adResultData.testErrorMsg)
											? ErrorCode.NO_AD_DATA.msg
											: adResultData.testErrorMsg);

							FlashSpeedUtil.flag(StringDecoder.decode(""), StringDecoder.decode(""));

							return;
						}

						// Used by both RewardCacheMonitor and AdVideoCacher for this load.
						final AdVideoPreCacheConfig config = AdResultData.obtainVideoPreCacheConfig(adResultData, ConfigDomains.getVideoPreCacheConfig());

						List<KsRewardVideoAd> rewardAds = new ArrayList<>();
						// One ad wraps the whole result, so rewardAds always holds one element;
						// filteredList only gates the load and feeds monitoring.
						rewardAds.add(new RewardVideoAdImpl(adResultData));

						RewardCacheMonitor.report(filteredList.get(0), preloadResult, config);

						RewardMonitor.reportDataLoaded(true, filteredList.get(0), filteredList.size(), start);

						KCLogReporter.ReportClient.CORE_CONVERT
								.buildMethodCheck(BusinessType.AD_REWARD, StringDecoder.decode(""))
								.report();

						// Each listener call has its own try, so a throwing onRewardVideoResult
						// still lets the reflective call run.
						ThreadUtils.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									KsAdLoadManager.getInstance().addLoadedAds(rewardAds);
									listener.onRewardVideoResult(rewardAds);

								} catch (Throwable e) {

								}
								try {
									// Called by reflection, so a listener without this method only
									// causes a swallowed exception; the argument is 1.
									ReflectUtils.callMethod(listener, StringDecoder.decode(""), rewardAds.size());
								} catch (Throwable e) {

								}
							}
						});

						// Grows as ads become ready; every notify passes this same list.
						final List<KsRewardVideoAd> loadedAds = new ArrayList<>();

						RewardMonitor.reportCacheStart(true, filteredList.get(0));

						boolean isDirectlyInvoked = false;

						for (final KsRewardVideoAd rewardAd : rewardAds) {
							AdTemplate adTemplate = ((RewardVideoAdImpl) rewardAd).getAdTemplate();
							AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
							// these are delivered at once, the others only after their video is cached
							if (adTemplate.isNativeRewardPreview
									|| AdInfoHelper.isUniverseLiveAd(adInfo)
									|| AdInfoHelper.isImageMaterial(adInfo)) {
								loadedAds.add(rewardAd);
								notifyRewardVideoAdLoad(listener, loadedAds);
								// Records that the listener was notified without waiting for a
								// cache.
								isDirectlyInvoked = true;
								continue;
							}
							// Only onCached is handled, so this ad reaches the listener only once
							// its video is cached.
							AdVideoCacher.cacheVideo(adTemplate, true, config, new VideoCacheCallback() {
								@Override
								public void onCached() {
									Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
									loadedAds.add(rewardAd);
									notifyRewardVideoAdLoad(listener, loadedAds);
								}
							});
						}

						Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));

						// Example: a single video ad whose onCached has not run by now leaves
						// isDirectlyInvoked false and loadedAds empty, so the load fails as
						// AD_CACHE_FAILED.
						if (!isDirectlyInvoked && loadedAds.isEmpty()) {

							ErrorCode errorInfo = ErrorCode.AD_CACHE_FAILED;
							onError(errorInfo.errorCode, errorInfo.msg);

							FlashSpeedUtil.flag(StringDecoder.decode(""), StringDecoder.decode(""));

							return;
						}

						// Reached only when at least one ad is already delivered or cached.
						RewardMonitor.reportLoadFinished(true, filteredList.get(0), filteredList.size(), start);
					}

					@Override
					public void onError(final int code, final String msg) {

						// Monitoring runs on the calling thread; the listener is told on the UI
						// thread.
						RewardMonitor.reportLoadError(true, code, msg, sceneImpl.getPosId());

						ThreadUtils.runOnUiThread(new Runnable() {
							public void run() {
								String traceMsg = String.format(StringDecoder.decode(""), code, msg);
								Logger.d(StringDecoder.decode(""),
										StringDecoder.decode("") + traceMsg);
								listener.onError(code, msg);
							}
						});
					}
				})
				.build()
		);
	}

	/**
	 * Unchecked public entry to filterTemplates, with the same in-place scene assignment.
	 */
	public static List getFilteredTemplates(SceneImpl paramSceneImpl, List paramList) {
		return filterTemplates(paramSceneImpl, paramList);
	}

	/**
	 * Public entry used by the caching callback; it posts rather than calls directly.
	 */
	public static void notifyRewardVideoAdLoad(KsLoadManager.RewardVideoAdListener listener, List list) {
		postRewardVideoAdLoad(listener, list);
	}
}
