package com.ixvomex.same.walk

/** The function marker that TriFunction extends: Kotlin's own Function type. */
typealias BM<R> = Function<R>
