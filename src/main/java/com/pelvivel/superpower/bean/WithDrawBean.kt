/*
 * An immutable data holder made Parcelable by @Parcelize, which writes and reads all six fields.
 */
package com.pelvivel.superpower.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithDrawBean(val amount: Long,
                        val dailyWithdrawalTimes: Int,
                        val rightTip: String,
                        val number: Long,
                        val code: String,
                        val isSelect: Boolean): Parcelable
