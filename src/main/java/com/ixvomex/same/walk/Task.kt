package com.ixvomex.same.walk

/** A piece of out-of-app work whose shows AccessChecker checks against the permission and the show limits. */
open class Task
