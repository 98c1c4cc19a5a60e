package com.ixvomex.same.walk

import java.time.LocalDate

/** The sports finished on one day (the sport timer marks them; AppState keeps the days). */
class DailyRecord(val date: LocalDate, val sports: MutableList<SportType>) {

    /** One line: the date, then the sports' names. */
    fun encode(): String = (listOf(date.toString()) + sports.map { it.name }).joinToString(" ")

    companion object {
        @JvmStatic
        fun decode(line: String): DailyRecord {
            val parts = line.split(" ")
            return DailyRecord(LocalDate.parse(parts[0]), parts.drop(1).mapTo(ArrayList()) { SportType.valueOf(it) })
        }
    }
}
