package com.ixvomex.same.walk

/** The event the main screen answers with an interstitial: the same empty event as [EmptyHolder]. */
typealias EmptyHolder2 = EmptyHolder
