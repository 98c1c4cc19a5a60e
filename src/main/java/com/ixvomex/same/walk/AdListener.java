package com.ixvomex.same.walk;

/**
 * The events of one ad, as the ad loaders report them. A loader calls the first name of each event; every name hands
 * on to the other names the screens use for the same event, so a screen overrides whichever it likes.
 * <ul>
 * <li>load: {@link #onAdLoadStart}, {@link #onAdLoaded(boolean)} or {@link #onAdLoadFailed}</li>
 * <li>show: {@link #onAdShown(boolean)} or {@link #onAdShowFailed}; then {@link #onAdClicked},
 * {@link #onAdFinished} (a reward ad played to its end) and {@link #onAdClosed}</li>
 * <li>{@link #onAdError}: the request could not be made at all; {@link #onAdReady()}: the flow goes on with no ad</li>
 * </ul>
 */
public class AdListener {
    public void onAdLoadStart() {
    }

    public void onAdLoaded(boolean success) {
        onAdLoaded();
        onAdResult(success);
        onAdReady(success);
    }

    public void onAdLoaded() {
        onAdLoad();
    }

    public void onAdLoad() {
    }

    public void onAdResult(boolean success) {
    }

    public void onAdReady(boolean isReady) {
    }

    public void onAdReady() {
    }

    public void onAdLoadFailed(ResultStatus status) {
        onAdFailed(status);
    }

    public void onAdFailed(ResultStatus status) {
        onAdFailed();
    }

    public void onAdFailed() {
    }

    public void onAdError(ResultStatus status) {
    }

    public void onAdShown(boolean visible) {
        onAdShown();
        onAdVisible(visible);
        onAdDisplayed(visible);
    }

    public void onAdShown() {
        onAdShow();
    }

    public void onAdShow() {
    }

    public void onAdVisible(boolean visible) {
    }

    public void onAdDisplayed(boolean displayed) {
    }

    public void onAdShowFailed(ResultStatus status) {
        onAdShowError(status);
        onAdFailedToShow(status);
    }

    public void onAdShowError(ResultStatus status) {
    }

    public void onAdFailedToShow(ResultStatus status) {
    }

    public void onAdClicked() {
        onAdClick();
    }

    public void onAdClick() {
    }

    public void onAdFinished() {
    }

    public void onAdClosed() {
        onAdClose();
        onAdDismissed(null);
    }

    public void onAdClose() {
        onAdClose(false);
    }

    /** The same close with a flag; the loaders leave it false. */
    public void onAdClose(boolean flag) {
    }

    public void onAdDismissed(ResultStatus status) {
    }
}
