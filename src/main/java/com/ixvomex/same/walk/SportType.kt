package com.ixvomex.same.walk

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The sport timer's exercises: each one's countdown length in milliseconds, icon, colour and name. */
enum class SportType(val time: Long, @DrawableRes val icon: Int, val color: String, @StringRes private val titleRes: Int) {
    RUN(20 * 60_000L, R.drawable.sport_run, "#EF5350", R.string.sport_run),
    SWIM(30 * 60_000L, R.drawable.sport_swim, "#42A5F5", R.string.sport_swim),
    PUSH_UPS(3 * 60_000L, R.drawable.sport_push_ups, "#FFA726", R.string.sport_push_ups),
    SQUAT(3 * 60_000L, R.drawable.sport_squat, "#66BB6A", R.string.sport_squat),
    SIT_UPS(3 * 60_000L, R.drawable.sport_sit_ups, "#AB47BC", R.string.sport_sit_ups);

    val title: String
        get() = AppContextHolder.appContext().getString(titleRes)
}
