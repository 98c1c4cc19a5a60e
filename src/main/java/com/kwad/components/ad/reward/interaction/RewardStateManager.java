/*
 * Process-wide singleton holding the reward state of the current session and pushing each change
 * to registered status handlers. setStatus and updateState store the RewardInfo, fire the
 * extra-reward callback and a report the first time it turns verified, then notify each handler
 * still alive. reset clears the state, both once-flags and the caller context, so it must run
 * between sessions for the once-only steps to happen again.
 */
package com.kwad.components.ad.reward.interaction;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.components.core.webview.jshandler.RewardStatusHandler;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.AdReporter;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtil;
import com.ixvomex.same.walk.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardStateManager {
	private static volatile RewardStateManager instance;

	/**
	 * Weak references keep handlers collectable; the copy-on-write list lets updateState remove
	 * cleared entries while iterating over it.
	 */
	private List<WeakReference<RewardStatusHandler>> listeners = new CopyOnWriteArrayList();

	private RewardCallerContext callerContext;

	/**
	 * Guards the toast in notifyRewardVerified so it shows once until reset.
	 */
	private volatile boolean rewardShown = false;

	/**
	 * Guards the extra-reward callback and report in updateState so they fire once until reset.
	 */
	private volatile boolean verifyNotified = false;

	@Nullable
	private RewardInfo rewardState;

	private RewardStateManager() {
	}

	private boolean isNeoScan() {
		AdGlobalConfigInfo adGlobalConfigInfo = callerContext == null ? null : callerContext.mAdResultData.adGlobalConfigInfo;
		return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
	}

	private synchronized boolean isRewardReady() {
		return this.rewardState != null && this.rewardState.status == RewardInfo.STATUS_VERIFIED;
	}

	public static RewardStateManager getInstance() {
		// Double-checked locking; the volatile field makes the fully built instance visible to
		// other threads.
		if (instance == null) {
			synchronized (RewardStateManager.class) {
				if (instance == null) {
					instance = new RewardStateManager();
				}
			}
		}
		return instance;
	}

	public final void addListener(RewardStatusHandler listener) {
		Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + listener);
		if (listener != null)
			this.listeners.add(new WeakReference(listener));
	}

	@NonNull
	public final synchronized RewardInfo getState() {
		// Lazily creates the state with status 0, so callers never get null.
		if (this.rewardState == null) {
			this.rewardState = RewardListenerHelper.createState();
			this.rewardState.status = 0;
		}
		Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + this.rewardState.status);
		return this.rewardState;
	}

	public final void notifyRewardVerified(Context paramContext) {
		boolean bool = isRewardReady();
		String str1 = StringDecoder.decode("");
		String str2 = StringDecoder.decode("") + bool + StringDecoder.decode("") + this.rewardShown;
		Logger.d(str1, str2);
		if (!this.rewardShown) {
			// If the state is not verified the flag stays false, so a later call can still show
			// the toast.
			if (!bool)
				return;
			this.rewardShown = true;
			ToastUtil.show(paramContext, StringDecoder.decode(""));
		}
	}

	public final synchronized void reset() {
		this.rewardState = null;
		this.rewardShown = false;
		this.verifyNotified = false;
		this.callerContext = null;
	}

	public final void setCallerContext(RewardCallerContext paramRewardCallerContext) {
		this.callerContext = paramRewardCallerContext;
	}

	public final synchronized void setStatus(AdTemplate paramAdTemplate, int paramInt) {
		Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + paramInt);
		RewardCallerContext context = this.callerContext;
		// While the caller context reports a lock, a STATUS_NONE update is dropped and the stored
		// state kept; other values pass through.
		if (context != null && context.isStatusLocked() && paramInt == RewardInfo.STATUS_NONE) {
			Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
			return;
		}
		// getInstance() is this same object and the lock is reentrant, so calling these
		// synchronized methods from here is allowed.
		RewardInfo rewardInfo = getInstance().getState();
		rewardInfo.updateStatus(paramInt);
		getInstance().updateState(paramAdTemplate, rewardInfo);
	}

	public final synchronized void updateState(AdTemplate paramAdTemplate, RewardInfo paramRewardInfo) {
		if (paramAdTemplate == null)
			return;
		Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + paramRewardInfo.toJson().toString());
		this.rewardState = paramRewardInfo;
		if (this.rewardState.status == RewardInfo.STATUS_VERIFIED && !this.verifyNotified) {
			this.verifyNotified = true;
			RewardListenerHelper.notifyExtraRewardVerify(this.rewardState, RewardListenerRegistry.getListener(paramAdTemplate.getUniqueId()));
			AdReporter.reportRewardVerified(paramAdTemplate, isNeoScan());
		}
		for (WeakReference<RewardStatusHandler> weakReference : this.listeners) {
			if (weakReference.get() == null) {
				this.listeners.remove(weakReference);
				continue;
			}
			// getState returns the rewardState just stored, so each handler receives the same
			// object.
			ResponseModel responseModel = getState();
			Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + responseModel.toJson().toString());
			((RewardStatusHandler) weakReference.get()).notifyStatus(responseModel);
		}
	}
}
