package com.ixvomex.same.walk

/**
 * A red-packet dialog callback under the names the main screen uses: [onConfirm] when the dialog is done with
 * (dismissed), [onFailure] when the user went on past a closed packet (the dialog's click). Their default reactions are
 * [DialogActions]'.
 */
abstract class DialogCallbackAdapter : LoadingCallback() {
    open fun onConfirm() = DialogActions.dismiss(this)

    open fun onFailure() = DialogActions.showLoadingDialog(this)

    override fun onDismiss() = onConfirm()

    override fun onClick() = onFailure()
}
