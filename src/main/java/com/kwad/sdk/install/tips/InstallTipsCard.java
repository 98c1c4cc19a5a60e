/*
 * Shows a prompt card that offers to install a downloaded app or to launch an installed one, built
 * from an AdTemplate. The constructor inflates one of two layouts and binds the icon, text and
 * click handling. attachTo adds the card to a FrameLayout with a slide-in animation and schedules
 * dismiss after 10 seconds. dismiss slides the card back out, removes it, and tells
 * InstallTipsManager. A bottom layout that slides horizontally is used only when both
 * isInstallTips and isBottomStyle are true; every other combination uses a top layout that slides
 * vertically.
 */
package com.kwad.sdk.install.tips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.sdk.R;
import com.kwad.sdk.commercial.install.InstallReporter;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.report.ReportParams;
import com.kwad.sdk.core.response.info.AdInfoHelper;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.theme.Environment2;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.ScreenUtils;
import com.ixvomex.same.walk.StringDecoder;

/**
 * One onClick handler serves both the close view and the install button.
 */
public final class InstallTipsCard implements View.OnClickListener {

    private final boolean isInstallTips;
    private final boolean isBottomStyle;
    private final AdInfo mAdInfo;
    @NonNull
    private View mRootView;
    @NonNull
    private final Context mContext;
    @NonNull
    private final AdTemplate mAdTemplate;
    private View closeView;
    private ImageView iconView;
    private TextView contentView;
    private Button installButton;
    /**
     * Computed in addTopCard or addBottomCard; show and createExitAnimator both use it, so the
     * exit ends at the same off-screen spot the entry started from.
     */
    private int slideOffsetY;
    private int slideOffsetX;
    /**
     * Changes which click report onClick sends: a detail-page ad click or a tips-action code.
     */
    private boolean isDetailPage;

    public InstallTipsCard(@NonNull Context context, @NonNull AdTemplate adTemplate,
                           boolean isInstallTips, boolean isBottomStyle, boolean isDetailPage) {
        mContext = context;
        mAdTemplate = adTemplate;
        mAdInfo = AdTemplateHelper.getAdInfo(adTemplate);
        this.isInstallTips = isInstallTips;
        this.isBottomStyle = isBottomStyle;
        // inflateRootView also assigns mRootView and the four child views, and bindData needs
        // those views, so it must run after inflation.
        mRootView = inflateRootView();
        this.isDetailPage = isDetailPage;
        bindData();
    }

    @SuppressLint("InflateParams")
    private View inflateRootView() {
        if (isInstallTips && isBottomStyle) {
            mRootView = Environment2.inflate(mContext, R.layout.ksad_install_tips_bottom, null);
        } else {
            mRootView = Environment2.inflate(mContext, R.layout.ksad_install_tips, null);
        }
        float elevation = mContext.getResources().getDimension(R.dimen.ksad_install_tips_card_elevation);
        ViewCompat.setElevation(mRootView, elevation);
        closeView = mRootView.findViewById(R.id.ksad_install_tips_close);
        iconView = mRootView.findViewById(R.id.ksad_install_tips_icon);
        contentView = mRootView.findViewById(R.id.ksad_install_tips_content);
        installButton = mRootView.findViewById(R.id.ksad_install_tips_install);
        return mRootView;
    }

    /**
     * Returns early once the card has a parent, so repeat calls neither add it twice nor schedule
     * a second timer. The 10-second dismiss is posted on the card itself.
     */
    public void attachTo(FrameLayout root) {
        if (mRootView.getParent() != null) {
            return;
        }
        if (isInstallTips && isBottomStyle) {
            addBottomCard(root);
        } else {
            addTopCard(root);
        }
        // 10s 后消失
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 10000L);
    }

    /**
     * slideOffsetY is height plus margin. For example, with an 80px height and a 12px margin the
     * card starts at translationY -92, just above the top edge. Layout params the view already has
     * are reused; otherwise new MATCH_PARENT × height params are created.
     */
    private void addTopCard(FrameLayout root) {
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_card_height);
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_card_margin);
        slideOffsetY = height + margin;
        ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
        FrameLayout.LayoutParams lParams;
        if (lp instanceof FrameLayout.LayoutParams) {
            lParams = (FrameLayout.LayoutParams) lp;
        } else {
            lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lParams.gravity = Gravity.TOP;
        lParams.leftMargin = margin;
        lParams.rightMargin = margin;
        lParams.topMargin = margin;
        // 先移出屏幕
        mRootView.setTranslationY(-slideOffsetY);
        root.addView(mRootView, lParams);
        // 做入场动画
        show();
    }

    /**
     * slideOffsetX is screen width minus the left margin. For example, 1080 - 40 gives 1040, which
     * pushes a card that starts 40px from the left just past the right edge. The right margin is
     * 0, so the card reaches that edge.
     */
    private void addBottomCard(FrameLayout root) {
        int screenW = ScreenUtils.getScreenWidth(mContext);
        int marginV = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_bottom_margin_left);
        int marginH = mContext.getResources().getDimensionPixelSize(R.dimen.ksad_install_tips_bottom_margin_bottom);
        int height = mContext.getResources().getDimensionPixelOffset(R.dimen.ksad_install_tips_bottom_height);

        slideOffsetX = screenW - marginV;
        ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
        FrameLayout.LayoutParams lParams;
        if (lp instanceof FrameLayout.LayoutParams) {
            lParams = (FrameLayout.LayoutParams) lp;
        } else {
            lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lParams.gravity = Gravity.BOTTOM;
        lParams.leftMargin = marginV;
        lParams.rightMargin = 0;
        lParams.bottomMargin = marginH;
        // 先移出屏幕
        mRootView.setTranslationX(slideOffsetX);
        root.addView(mRootView, lParams);
        // 做入场动画
        show();
    }

    /**
     * Animates from the off-screen offset to 0 over 300 ms along a cubic-bezier curve, on the same
     * axis that createExitAnimator later uses.
     */
    private void show() {
        Animator showAnim;
        if (isInstallTips && isBottomStyle) {
            showAnim = ObjectAnimator.ofFloat(mRootView, View.TRANSLATION_X, slideOffsetX, 0f);
        } else {
            showAnim = ObjectAnimator.ofFloat(mRootView, View.TRANSLATION_Y, -slideOffsetY, 0f);
        }
        showAnim.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.27f, 0.87f));
        showAnim.setDuration(300L);
        showAnim.start();
    }

    /**
     * Does nothing once the card has no parent. The parent is captured now because the view is
     * removed only in onAnimationEnd. InstallTipsManager is notified when the exit starts, not
     * when it ends.
     */
    public void dismiss() {
        if (mRootView.getParent() == null) {
            return;
        }
        final ViewGroup parentView = (ViewGroup) mRootView.getParent();
        Animator exitAnim = createExitAnimator(mRootView);
        exitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parentView.removeView(mRootView);
            }
        });
        exitAnim.start();
        InstallTipsManager.getInstance().onDismiss();
    }

    /**
     * The reverse of show: it moves from 0 to the off-screen offset over 260 ms.
     */
    private Animator createExitAnimator(View target) {
        ObjectAnimator moveAnim;
        if (isInstallTips && isBottomStyle) {
            moveAnim = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0f, slideOffsetX);
        } else {
            moveAnim = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, -slideOffsetY);
        }
        moveAnim.setInterpolator(PathInterpolatorCompat.create(0f, 0.42f, 0.85f, 0.64f));
        moveAnim.setDuration(260);
        return moveAnim;
    }

    /**
     * The button label depends on isInstallTips. App names of 8 or more characters keep their
     * first 7 and get a suffix; a 10-character name, for example, is cut to 7. The name is then
     * formatted into the install or launch string resource.
     */
    private void bindData() {
        installButton.setText(StringDecoder.decode(isInstallTips ? "hsHkxtPp" : "heb+y8zs"));
        closeView.setOnClickListener(this);
        installButton.setOnClickListener(this);

        String logoUrl = AdInfoHelper.getAdIconUrl(AdTemplateHelper.getAdInfo(mAdTemplate));
        KSImageLoader.loadAppIcon(iconView, logoUrl, mAdTemplate, 8);

        String appName = AdInfoHelper.getAppName(AdTemplateHelper.getAdInfo(mAdTemplate));
        if (appName.length() >= 8) {
            appName = appName.substring(0, 7) + StringDecoder.decode("TUFD");
        }
        final String content = mContext.getString(isInstallTips ? R.string.ksad_install_tips : R.string.ksad_launch_tips, appName);
        contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.ksad_install_tips_install) {
            if (isInstallTips) {
                if (isDetailPage) {
                    final ReportParams elementInfo = new ReportParams();
                    elementInfo.setElementType(29);
                    elementInfo.setSceneType(23);
                    AdReportManager.reportAdClick(mAdTemplate, null, elementInfo);
                } else {
                    AdReportManager.reportInstallTipsAction(mAdTemplate, 45);
                }
                AppUtils.installApk(AdInfoHelper.getDownloadFilePath((mAdInfo)), new AppUtils.InstallCallback() {
                    @Override
                    public void onFailure(Throwable e) {
                        // Install failure is reported together with the exception's stack trace.
                        InstallReporter.reportInstallFailed(mAdTemplate, 100003, Log.getStackTraceString(e));
                    }

                    @Override
                    public void onSuccess() {
                        AdReportManager.reportInstallResult(mAdTemplate, 1);
                        InstallReporter.reportInstallSuccess(mAdTemplate);
                    }
                });
            } else {
                // The launched event is reported only when launchApp returns true, while the
                // launch-tips action below is reported either way.
                if (AppUtils.launchApp(mContext, AdInfoHelper.getAppPackageName(mAdInfo))) {
                    AdReportManager.reportAppLaunched(mAdTemplate);
                }
                AdReportManager.reportLaunchTipsAction(mAdTemplate, 47);
            }
        } else if (v.getId() == R.id.ksad_install_tips_close) {
            if (isInstallTips) {
                if (isDetailPage) {
                    final ReportParams elementInfo = new ReportParams();
                    elementInfo.setElementType(69);
                    elementInfo.setSceneType(23);
                    elementInfo.setExtraType(1);
                    AdReportManager.reportAdClick(mAdTemplate, null, elementInfo);
                } else {
                    AdReportManager.reportInstallTipsAction(mAdTemplate, 46);
                }
            } else {
                AdReportManager.reportLaunchTipsAction(mAdTemplate, 48);
            }
        }
    }
}
