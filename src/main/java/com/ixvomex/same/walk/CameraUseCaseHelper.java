package com.ixvomex.same.walk;

import androidx.annotation.RestrictTo;
import androidx.camera.core.Camera;
import androidx.camera.core.UseCase;

public final class CameraUseCaseHelper {
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static boolean $default$isUseCasesCombinationSupported(Camera _this, UseCase... useCases) {
        return true;
    }
}
