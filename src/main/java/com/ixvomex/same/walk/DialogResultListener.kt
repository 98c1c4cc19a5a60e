package com.ixvomex.same.walk

/**
 * A red-packet dialog callback under the names the home screen uses: [onShown] when the ad shows, [onContinue] when the
 * user went on past a closed packet (the dialog's click); the rest do nothing unless overridden.
 */
interface DialogResultListener : AdInteractionCallback {
    fun onShown() {}

    fun onContinue() {}

    override fun onAdShow() = onShown()

    override fun onClick() = onContinue()

    override fun onDismiss() {}

    override fun onReward() {}

    override fun onComplete() {}

    override fun onCancel() {}
}
