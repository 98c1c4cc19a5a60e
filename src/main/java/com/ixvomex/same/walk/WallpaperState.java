package com.ixvomex.same.walk;

public final class WallpaperState {
    private WallpaperState() {
    }

    public static boolean isWallpaperActive() {
        return WallpaperStore.getInstance().isWallpaperEnabled(AppContextHolder.appContext());
    }

    /** Told when the app's live wallpaper is set or unset. */
    public interface StateListener {
        void onStateChanged(boolean enabled);
    }
}
