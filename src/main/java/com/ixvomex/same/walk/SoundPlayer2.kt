package com.ixvomex.same.walk

/** The dialogs' name for [SoundPlayer]. */
typealias SoundPlayer2 = SoundPlayer
