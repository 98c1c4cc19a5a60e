package com.ixvomex.same.walk

/** The shake tab's name for [LoadingCallback]. */
typealias LoadingDialogCallback = LoadingCallback
