package com.ixvomex.same.walk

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

}
