/*
 * Holds one entry's score (kept as a string, not a number), name and BaiKeInfo details; only
 * baike_info is read-only.
 */
package com.pelvivel.superpower.scan.beans

data class Result(
        var score: String,
        var name: String,
        val baike_info: BaiKeInfo
)
