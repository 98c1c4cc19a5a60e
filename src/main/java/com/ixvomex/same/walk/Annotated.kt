/*
 * Exposes the list of annotations an implementing object carries.
 */
package com.ixvomex.same.walk

public interface Annotated {

    public val annotations: List<Annotation>
}
