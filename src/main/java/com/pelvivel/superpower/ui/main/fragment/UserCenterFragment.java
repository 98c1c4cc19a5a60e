/*
 * Builds the user center screen: it shows balance, red packet count, sync time, access token,
 * device name and avatar, and sends taps on its items to settings, withdrawal, web, contact, about
 * and widget guide screens or dialogs. onCreateView inflates the shared binding, and onViewCreated
 * shows one of two layouts chosen by AppPrefs.isDebugMode() and then runs onLazyLoad, which fills
 * the texts and attaches every click listener. onResume rebuilds the user info each time and, in
 * debug mode, shows a native ad. Three event subscribers rewrite the cash and red packet texts, so
 * every method here needs binding to be set first.
 */
package com.pelvivel.superpower.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentActivity;

import com.ad.FLAdLoader;
import com.milavia.ad.sdk.FunAdSdk;
import com.pelvivel.superpower.ad.view.CommonNativeAdView;
import com.pelvivel.superpower.app.SuperPowerApplication;
import com.pelvivel.superpower.common.core.base.BaseFragment;
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus;
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar;
import com.pelvivel.superpower.databinding.FragmentUserCenterBinding;
import com.pelvivel.superpower.ui.WebViewActivity;
import com.pelvivel.superpower.ui.activity.CNDCGJAboutUsActivity;
import com.pelvivel.superpower.ui.activity.CNDCGJContactUsActivity;
import com.pelvivel.superpower.ui.activity.CNDCGJSettingsActivity;
import com.pelvivel.superpower.ui.activity.CNDCGJWithdrawDetailActivity;
import com.pelvivel.superpower.ui.activity.WFBHWidgetGuideActivity;
import com.pelvivel.superpower.ui.withdraw.CashWithdrawDialog;
import com.ixvomex.same.walk.ImageLoader;
import com.ixvomex.same.walk.NativeAdViewBinder;
import com.ixvomex.same.walk.AppTracker;
import com.ixvomex.same.walk.AppPrefs;
import com.ixvomex.same.walk.AppState;
import com.ixvomex.same.walk.BalanceStore;
import com.ixvomex.same.walk.R;
import com.ixvomex.same.walk.CashEvent;
import com.ixvomex.same.walk.RewardEvent;
import com.ixvomex.same.walk.PageRefresher;
import com.ixvomex.same.walk.EventTracker;
import com.ixvomex.same.walk.ResUtilKt;
import com.ixvomex.same.walk.StringDecoder;
import com.ixvomex.same.walk.CashChangedEvent;
import com.ixvomex.same.walk.ToastKt;
import com.ixvomex.same.walk.RewardDialogHelper;
import com.ixvomex.same.walk.StatusBarHelper;
import com.ixvomex.same.walk.RequestOptions;
import com.ixvomex.same.walk.CustomDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
@BindStatusBar
public class UserCenterFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and read by every other method; it is null before that, so nothing
     * that touches views may run earlier.
     */
    public FragmentUserCenterBinding binding;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    /**
     * Returns quietly while the fragment is detached, because the Intent needs the activity as its
     * context; every navigation handler below uses the same guard.
     */
    private void openSettings(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent settingsIntent = new Intent(activity, CNDCGJSettingsActivity.class);
        startActivity(settingsIntent);
    }

    /**
     * Also refuses to run while the activity is destroyed or finishing, since the dialog goes
     * through that activity's fragment manager. When AppPrefs.isVibrateOn2() is true the click is
     * tracked and a CashWithdrawDialog is shown; otherwise the helper's withdraw dialog is shown
     * and no click is tracked.
     */
    private void onWithdrawClick(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (AppPrefs.isVibrateOn2()) {
            AppTracker.getInstance().trackWithdrawClick();
            new CashWithdrawDialog().show(activity.getSupportFragmentManager(), "");
        } else {
            RewardDialogHelper.INSTANCE.showWithdrawDialog(activity);
        }
    }

    /**
     * Bound to the red packet text; in debug mode the tap does nothing, otherwise it opens the
     * same helper dialog as the withdraw button's fallback.
     */
    private void onLoginClick(View view) {
        if (!AppPrefs.isDebugMode()) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            RewardDialogHelper.INSTANCE.showWithdrawDialog(activity);
        }
    }

    private void openWithdrawDetail(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent withdrawDetailIntent = new Intent(activity, CNDCGJWithdrawDetailActivity.class);
        startActivity(withdrawDetailIntent);
    }

    private void showCustomDialog(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        new CustomDialog(activity).show();
    }

    /**
     * Opens WebViewActivity with a decoded address and a title from resources; openPrivacyPolicy
     * differs only in its title resource.
     */
    private void openUserAgreement(View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        WebViewActivity.start(activity, StringDecoder.decode(""),
                activity.getResources().getString(R.string.jc), "");
    }

    private void openPrivacyPolicy(View view) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        WebViewActivity.start(activity, StringDecoder.decode(""),
                activity.getResources().getString(R.string.cq), "");
    }

    private void openContactUs(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent contactUsIntent = new Intent(activity, CNDCGJContactUsActivity.class);
        startActivity(contactUsIntent);
    }

    private void openAboutUs(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent aboutUsIntent = new Intent(activity, CNDCGJAboutUsActivity.class);
        startActivity(aboutUsIntent);
    }

    private void openWidgetGuide(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent guideIntent = new Intent(activity, WFBHWidgetGuideActivity.class);
        guideIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        startActivity(guideIntent);
    }

    /**
     * Rewrites every user field from stored values, so it can run any number of times; onLazyLoad
     * and onResume both call it. Both modes format the balance with the same 10000L argument, and
     * the red packet text is the count put into a decoded pattern by String.format.
     */
    public final void refreshUserInfo() {
        String redpkgResFormat;
        if (AppPrefs.isDebugMode()) {
            binding.cashText.setText(ToastKt.formatRatio(BalanceStore.getBalance(), 10000L));
            redpkgResFormat = StringDecoder.decode("");
        } else {
            binding.cashText.setText(ToastKt.formatRatio(BalanceStore.getBalance(), 10000L));
            redpkgResFormat = StringDecoder.decode("");
        }

        binding.redPacketText.setText(String.format(redpkgResFormat, AppState.getState().getRedPacketCount()));
        binding.syncTimeText.setText(getString(R.string.l0, AppPrefs.getLastSyncTime2()));
        binding.syncTimeSubText.setText(getString(R.string.ca, AppPrefs.getLastSyncTime2()));
        binding.accessTokenText.setText(AppPrefs.getAccessToken());
        binding.deviceNameText.setText(SuperPowerApplication.getInstance().getResources().getString(R.string.c4, AppPrefs.getDeviceName()));
        // The avatar loads only when AppPrefs.isAutoUpdate() is true; the value of
        // AppPrefs.getUserName() is the image source, and one drawable serves as placeholder and
        // error image, so a failed load still shows it.
        if (AppPrefs.isAutoUpdate()) {
            ImageLoader.with(binding.avatarImage)
                    .load(AppPrefs.getUserName())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.zo)
                            .error(R.drawable.zo))
                    .into(binding.avatarImage);
        }
        binding.deviceNameSubText.setText(SuperPowerApplication.getInstance().getResources().getString(R.string.c4, "" + AppPrefs.getDeviceName()));
    }

    /**
     * Makes adContainer visible before anything loads. Each call builds a new loader, sized by a
     * dimension resource in pixels and given decoded position and scene ids. If the ad factory
     * already holds a ready ad for the decoded id, that ad is shown at once; otherwise one is
     * loaded and then shown. onResume calls this on every resume in debug mode.
     */
    public final void loadNativeAd() {
        if (getActivity() == null) {
            return;
        }
        binding.adContainer.setVisibility(View.VISIBLE);
        FLAdLoader.FLAdLoaderBuilder builder = new FLAdLoader.FLAdLoaderBuilder(getActivity());
        builder.setWidth(ResUtilKt.dimenResToPx(R.dimen.gn2));
        builder.setPosId(StringDecoder.decode(""));
        builder.setSceneId(StringDecoder.decode(""));
        FLAdLoader flAdLoader = builder.build();
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            flAdLoader.showReadyAd(getActivity(), binding.adContainer, new NativeAdViewBinder(new CommonNativeAdView(getActivity())));
        } else {
            flAdLoader.loadAndShowAd(getActivity(), binding.adContainer, new NativeAdViewBinder(new CommonNativeAdView(getActivity())));
        }
    }

    /**
     * The decoded text set on redPacketText right after refreshUserInfo replaces the count that
     * call wrote, until a RewardEvent or the next resume writes it again.
     */
    @Override
    public void onLazyLoad() {
        EventTracker.trackEvent(StringDecoder.decode(""));
        refreshUserInfo();
        binding.redPacketText.setText(StringDecoder.decode(""));
        binding.withdrawButton.setText(StringDecoder.decode(""));
        binding.tipText.setText(StringDecoder.decode(""));
        // Each listener forwards to one private handler, and setting a listener again replaces the
        // old one, so repeated calls do not stack listeners.
        binding.settingsItem.setOnClickListener(view -> openSettings(view));
        binding.withdrawButton.setOnClickListener(view -> onWithdrawClick(view));
        binding.redPacketText.setOnClickListener(view -> onLoginClick(view));
        binding.withdrawDetailItem.setOnClickListener(view -> openWithdrawDetail(view));
        binding.customDialogItem.setOnClickListener(view -> showCustomDialog(view));
        binding.userAgreementItem.setOnClickListener(view -> openUserAgreement(view));
        binding.privacyPolicyItem.setOnClickListener(view -> openPrivacyPolicy(view));
        binding.contactUsItem.setOnClickListener(view -> openContactUs(view));
        binding.aboutUsItem.setOnClickListener(view -> openAboutUs(view));
        binding.widgetGuideItem.setOnClickListener(view -> openWidgetGuide(view));
        // When AppPrefs.isVibrateOn2() is false the red packet text is hidden and the header gets
        // a fixed height; the params must be set back with setLayoutParams so the view is laid out
        // again.
        if (AppPrefs.isVibrateOn2()) {
            binding.redPacketText.setVisibility(View.VISIBLE);
        } else {
            binding.redPacketText.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = binding.headerLayout.getLayoutParams();
            layoutParams.height = SuperPowerApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.j6);
            binding.headerLayout.setLayoutParams(layoutParams);
        }
        // Hidden in every mode; the core-ktx setter with false uses View.GONE, so these items take
        // no space.
        ViewKt.setVisible(binding.hiddenItem, false);
        ViewKt.setVisible(binding.secondHiddenItem, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageRefresher.refresh(this);
        refreshUserInfo();
        if (AppPrefs.isDebugMode()) {
            loadNativeAd();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.apply(this, false, false);
        // Exactly one of the two layouts is visible, chosen by debug mode; onLazyLoad runs after
        // this, once the binding exists.
        if (AppPrefs.isDebugMode()) {
            binding.debugModeLayout.setVisibility(View.VISIBLE);
            binding.normalModeLayout.setVisibility(View.GONE);
        } else {
            binding.debugModeLayout.setVisibility(View.GONE);
            binding.normalModeLayout.setVisibility(View.VISIBLE);
        }
        onLazyLoad();
    }

    /**
     * With no thread mode, EventBus delivers on the posting thread, and this method writes to a
     * view, so CashEvent must be posted on the main thread. Debug mode shows the online balance
     * and other modes the cash amount, both passed straight to setText.
     */
    @Subscribe
    public void updateCash(CashEvent event) {
        if (AppPrefs.isDebugMode()) {
            binding.cashText.setText(AppState.getState().getCashBalanceOnline());
        } else {
            binding.cashText.setText(AppState.getState().getCashAmount());
        }
    }

    /**
     * Builds the text the same way as refreshUserInfo; the main thread rule for CashEvent holds
     * here too.
     */
    @Subscribe
    public void updateRedPkg(RewardEvent event) {
        String redpkgResFormat;
        if (AppPrefs.isDebugMode()) {
            redpkgResFormat = StringDecoder.decode("");
        } else {
            redpkgResFormat = StringDecoder.decode("");
        }
        binding.redPacketText.setText(String.format(redpkgResFormat, AppState.getState().getRedPacketCount()));
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posts. This overload shows the
     * BalanceStore balance formatted as in refreshUserInfo, not the AppState values used by the
     * CashEvent overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCash(CashChangedEvent event) {
        binding.cashText.setText(ToastKt.formatRatio(BalanceStore.getBalance(), 10000L));
    }
}
