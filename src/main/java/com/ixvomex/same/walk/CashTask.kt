package com.ixvomex.same.walk

/**
 * One task of the new-user cash programme: [status] 0 locked, 1 open (each reward ad advances [progress] towards
 * [total]), 2 done and claimable, 3 claimed; [reward] is what claiming it adds; [label] names it (empty: the count).
 */
class CashTask(
    var status: Int = 0,
    val label: String = "",
    val progress: Int = 0,
    val total: Int = 1,
    val reward: Int = 0,
)

/** One day of the programme: its tasks, and whether they were all done today. */
class CashTaskGroup(
    val day: Int = 0,
    val list: List<CashTask> = emptyList(),
    val doneToday: Boolean = false,
)
