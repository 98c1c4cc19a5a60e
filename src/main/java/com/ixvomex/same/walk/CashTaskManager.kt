package com.ixvomex.same.walk

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The new-user cash programme, kept by the server per account: the days' task groups and the cash collected.
 * Each change goes to the server, in the order made, and its answer (the whole programme) updates [cashListState]
 * and [cashCountState]; a change that fails loads the programme again, so that the screen shows what the server
 * holds.
 */
object CashTaskManager {
    private val requests = Schedulers.from(Executors.newSingleThreadExecutor { Thread(it, "cash-tasks").apply { isDaemon = true } })
    private val list = MutableStateFlow<List<CashTaskGroup>>(emptyList())
    private val count = MutableStateFlow(0)

    val cashListState: StateFlow<List<CashTaskGroup>> = list
    val cashCountState: StateFlow<Int> = count

    /** Opens the programme, as long as the plan chosen, on the server if the account has none yet, and loads it. */
    fun syncTasks() = send(service().syncCashTasks(ApiClient.deviceId(), NewUserCashConfig.getSelectedOption()))

    /** Loads the programme as the server has it. */
    fun refreshTasks() = send(service().getCashTasks(ApiClient.deviceId()), reload = false)

    /** A reward ad was watched for the day at [day] (an index into the list): its open tasks advance by one. */
    fun claimGroup(day: Int) = send(service().advanceCashGroup(ApiClient.deviceId(), day))

    /** Stores [task]'s status as task [index] of day [day]. */
    fun setTask(day: Int, index: Int, task: CashTask) {
        list.value = list.value.mapIndexed { i, group ->
            if (i != day) group
            else CashTaskGroup(group.day, group.list.mapIndexed { j, t -> if (j == index) task else t }, group.doneToday)
        }
        send(service().setCashTask(ApiClient.deviceId(), day, index, task.status))
    }

    /** Adds [amount] to the cash collected. */
    fun addCash(amount: Int) = send(service().addCash(ApiClient.deviceId(), amount))

    /** Whether the day before [day] was finished today, so that [day] opens only tomorrow. */
    fun isLastGroupComplete(day: Int): Boolean = day > 0 && list.value.getOrNull(day - 1)?.doneToday == true

    private fun service() = ApiClient.getInstance().service

    private fun send(call: Observable<ApiClient.Result<Plan>>, reload: Boolean = true) {
        call.map { ApiClient.unwrap(it) }
            .subscribeOn(requests)
            .subscribe({ plan ->
                list.value = plan.groups
                count.value = plan.cash
            }, { if (reload) refreshTasks() })
    }

    /** The programme as the server sends it. */
    class Plan(val groups: List<CashTaskGroup> = emptyList(), val cash: Int = 0)
}
