package com.ixvomex.same.walk

/** The red-packet result's name for [AppState] (the signed-in user's id). */
typealias AppConfig = AppState
