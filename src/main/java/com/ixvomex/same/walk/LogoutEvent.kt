package com.ixvomex.same.walk

/** Posted on logout; it is an ExitLoginEvent, so the pages that close on an exit from login close on it. */
class LogoutEvent : ExitLoginEvent()
