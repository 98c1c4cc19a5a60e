package com.ixvomex.same.walk

/** The function marker that QuadFunction extends: Kotlin's own Function type. */
typealias ResultFunction<R> = Function<R>
