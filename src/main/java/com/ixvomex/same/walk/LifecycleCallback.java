/*
 * Declares a start and stop callback pair that implementers use to receive lifecycle changes.
 */
package com.ixvomex.same.walk;

public interface LifecycleCallback {
    void onStart();
    void onStop();
}
