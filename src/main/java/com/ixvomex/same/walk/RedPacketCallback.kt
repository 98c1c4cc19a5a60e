package com.ixvomex.same.walk

/** What the red-packet dialogs report to whoever opened them: the same callback as [AdInteractionCallback]. */
typealias RedPacketCallback = AdInteractionCallback
