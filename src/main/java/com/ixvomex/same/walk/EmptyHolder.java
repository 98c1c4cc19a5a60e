/*
 * An empty class with no fields or methods, so its instances carry no state.
 */
package com.ixvomex.same.walk;

public class EmptyHolder {
}
