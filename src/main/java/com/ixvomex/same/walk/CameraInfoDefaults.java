/*
 * Supplies a static fallback body for CameraInfo's focus-metering check that takes the instance as
 * a parameter and always reports no support.
 */
package com.ixvomex.same.walk;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;

/** Default body of {@link CameraInfo#isFocusMeteringSupported}. */
public final class CameraInfoDefaults {
    public static boolean $default$isFocusMeteringSupported(
            CameraInfo thiz, FocusMeteringAction action) {
        return false;
    }
}
