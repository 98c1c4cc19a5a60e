/*
 * Two-step resume contract: tryResume suspends with a value, and completeResume takes a token.
 */
package com.ixvomex.same.walk

interface ResumeHandler {
    suspend fun tryResume(value: Any?)
    fun completeResume(token: Any?)
}
