package com.ixvomex.same.walk

/** The default reactions of a [DialogCallbackAdapter]: the dialog has already closed itself, so there is nothing to do. */
object DialogActions {
    fun dismiss(callback: DialogCallbackAdapter) {}

    fun showLoadingDialog(callback: DialogCallbackAdapter) {}
}
