/*
 * Holds a flat set of typed settings. Each is a property whose reads and writes go through a
 * SettingValue, built from a key returned by EncodedStrings.decode and a default value. The lower
 * section gives some settings the names callers use, either as getter and setter functions or as
 * properties delegated by reference. Each alias forwards to one backing property, so a write
 * through an alias is seen through the original name, and the reverse.
 */
package com.ixvomex.same.walk

/**
 * As an object it has a single instance, so every caller reads and writes the same delegates.
 */
object WalkSettings {
    // Constructed with the others but never read or written.
    private var booleanSetting00 by SettingValue(
        EncodedStrings.decode(""),
        false
    )

    @JvmStatic
    var longSetting01 by SettingValue(
        EncodedStrings.decode(""),
        0L
    )

    @JvmStatic
    var intSetting02 by SettingValue(
        EncodedStrings.decode(""),
        0
    )

    @JvmStatic
    var longSetting03 by SettingValue(
        EncodedStrings.decode(""),
        0L
    )

    @JvmStatic
    var intSetting04 by SettingValue(
        EncodedStrings.decode(""),
        0
    )

    @JvmStatic
    var longSetting05 by SettingValue(
        EncodedStrings.decode(""),
        0L
    )

    @JvmStatic
    var intSetting06 by SettingValue(
        EncodedStrings.decode(""),
        0
    )

    @JvmStatic
    var longSetting07 by SettingValue(
        EncodedStrings.decode(""),
        0L
    )

    @JvmStatic
    var intSetting08 by SettingValue(
        EncodedStrings.decode(""),
        0
    )

    @JvmStatic
    var longSetting09 by SettingValue(
        EncodedStrings.decode(""),
        0L
    )

    @JvmStatic
    var intSetting10 by SettingValue(
        EncodedStrings.decode(""),
        0
    )

    @JvmStatic
    var longSetting11 by SettingValue(
        EncodedStrings.decode(""),
        0L
    )

    @JvmStatic
    var intSetting12 by SettingValue(
        EncodedStrings.decode(""),
        0
    )

    @JvmStatic
    var longSetting13 by SettingValue(
        EncodedStrings.decode(""),
        0L
    )

    @JvmStatic
    var intSetting14 by SettingValue(
        EncodedStrings.decode(""),
        0
    )

    @JvmStatic
    var longSetting15 by SettingValue(
        EncodedStrings.decode(""),
        0L
    )

    /**
     * This setting and the four after it default to true. They back warningEnabled, masterEnabled,
     * highActivityEnabled, pauseReminderEnabled and longIdleEnabled at the end of the object.
     */
    @JvmStatic
    var booleanSetting16 by SettingValue(
        EncodedStrings.decode(""),
        true
    )

    @JvmStatic
    var booleanSetting17 by SettingValue(
        EncodedStrings.decode(""),
        true
    )

    @JvmStatic
    var booleanSetting18 by SettingValue(
        EncodedStrings.decode(""),
        true
    )

    @JvmStatic
    var booleanSetting19 by SettingValue(
        EncodedStrings.decode(""),
        true
    )

    @JvmStatic
    var booleanSetting20 by SettingValue(
        EncodedStrings.decode(""),
        true
    )

    @JvmStatic
    var stringSetting21 by SettingValue(
        EncodedStrings.decode(""),
        EncodedStrings.decode("")
    )

    @JvmStatic
    var booleanSetting22 by SettingValue(
        EncodedStrings.decode(""),
        false
    )

    @JvmStatic
    var longSetting23 by SettingValue(
        EncodedStrings.decode(""),
        0L
    )

    @JvmStatic
    var intSetting24 by SettingValue(
        EncodedStrings.decode(""),
        0
    )

    // The callers' names for the settings above.
    fun getLongSetting1() = longSetting01
    fun setLongSetting1(value: Long) { longSetting01 = value }
    fun getIntSetting2() = intSetting02
    fun setIntSetting2(value: Int) { intSetting02 = value }
    fun setLongSetting5(value: Long) { longSetting05 = value }
    fun getIntSetting6() = intSetting06
    fun setIntSetting6(value: Int) { intSetting06 = value }
    fun getLongSetting9() = longSetting09
    fun setLongSetting9(value: Long) { longSetting09 = value }
    val longSetting9 @JvmName("readLongSetting9") get() = longSetting09
    @JvmName("readIntSetting10")
    fun getIntSetting10() = intSetting10
    @JvmName("updateIntSetting10")
    fun setIntSetting10(value: Int) { intSetting10 = value }
    @JvmName("updateIntSetting24")
    fun setIntSetting24(value: Int) { intSetting24 = value }
    @JvmName("readBooleanSetting22")
    fun getBooleanSetting22() = booleanSetting22
    @JvmName("updateBooleanSetting22")
    fun setBooleanSetting22(value: Boolean) { booleanSetting22 = value }
    /**
     * Only a setter is given for longSetting03 here, under the name setLastShowTime.
     */
    fun setLastShowTime(value: Long) { longSetting03 = value }
    fun getShowCount() = intSetting04
    fun setShowCount(value: Int) { intSetting04 = value }
    /**
     * Delegating to a property reference forwards each get and set to longSetting07, so these
     * aliases hold no state of their own.
     */
    var launchSetting by ::longSetting07
    var launchCount by ::intSetting08
    var warningEnabled by ::booleanSetting16
    var masterEnabled by ::booleanSetting17
    var highActivityEnabled by ::booleanSetting18
    var pauseReminderEnabled by ::booleanSetting19
    var longIdleEnabled by ::booleanSetting20
}
