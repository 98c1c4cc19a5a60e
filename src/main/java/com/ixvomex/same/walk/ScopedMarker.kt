/*
 * Public marker interface that adds no members to Annotated.
 */
package com.ixvomex.same.walk

public interface ScopedMarker : Annotated
