package com.ixvomex.same.walk

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    @JvmStatic
    fun show(context: Context, @StringRes resId: Int) = SafeToast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
