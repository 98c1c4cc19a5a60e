/*
 * Declares an open internal session class that adds nothing to AbstractSession.
 */
package com.ixvomex.same.walk

internal open class BaseSession : AbstractSession()
