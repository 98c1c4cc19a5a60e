package com.ixvomex.same.walk

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sport timer's finished sports, kept per day in AppState. */
@RunWith(RobolectricTestRunner::class)
class SportRecordsTest {
    @Test
    fun eachDaysFinishedSportsAreKept() {
        val today = LocalDate.now()
        AppState.getInstance().saveRecords(listOf(
            DailyRecord(today.minusDays(1), arrayListOf(SportType.SWIM)),
            DailyRecord(today, arrayListOf(SportType.RUN, SportType.SIT_UPS)),
        ))
        val records = AppState.getInstance().records
        assertEquals(listOf(today.minusDays(1), today), records.map { it.date })
        assertEquals(listOf(SportType.RUN, SportType.SIT_UPS), records.single { it.date == today }.sports)
        assertEquals(emptyList<DailyRecord>(), AppState.getInstance().apply { saveRecords(emptyList()) }.records)
    }
}
