/*
 * Declares an empty class with no members or behavior.
 */
package com.ixvomex.same.walk

class UnusedPlaceholder
