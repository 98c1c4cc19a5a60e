package com.ixvomex.same.walk;

import androidx.camera.core.CameraXConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraXConfigWrapper implements CameraXConfig.Provider {

    public final CameraXConfig cameraXConfig;

    public CameraXConfigWrapper(CameraXConfig config) {
        cameraXConfig = config;
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        CameraXConfig config = cameraXConfig;
        ProcessCameraProvider.a(config); return config;
    }
}
