/*
 * Declares a handler class that inherits all behavior from BaseHandler unchanged.
 */
package com.ixvomex.same.walk

class FallbackHandler : BaseHandler()
