package com.ixvomex.same.walk

/** The signed-in user's profile as AppPrefs keeps it. */
data class UserProfile(val userId: Long = 0L)
