package com.ixvomex.same.walk;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The images the app's live wallpaper draws: a copy of the wallpaper the user had when the live wallpaper started
 * (kept in a file), or else the system's built-in wallpaper.
 */
public final class WallpaperStore {
    private static final WallpaperStore INSTANCE = new WallpaperStore();

    private WallpaperStore() {
    }

    public static WallpaperStore getInstance() {
        return INSTANCE;
    }

    private static File savedFile(Context context) {
        return new File(context.getFilesDir(), "wallpaper.png");
    }

    /** Whether the live wallpaper set now is this app's. */
    public boolean isWallpaperEnabled(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    /** The saved copy of the user's wallpaper; null if none was saved. */
    public Bitmap getCurrentBitmap() {
        File file = savedFile(AppContextHolder.appContext());
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public Bitmap getDefaultBitmap() {
        Bitmap saved = getCurrentBitmap();
        if (saved != null) {
            return saved;
        }
        Context context = AppContextHolder.appContext();
        Drawable builtIn = WallpaperManager.getInstance(context).getBuiltInDrawable();
        if (builtIn == null) {
            int width = ScreenUtil.getScreenWidth(context);
            int height = ScreenUtil.getScreenHeight(context);
            return Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        }
        return BitmapUtils.drawableToBitmap(builtIn);
    }

    /** The live wallpaper runs: keep a copy of the wallpaper image the system still holds, once. */
    public void onServiceAttached(WallpaperService service) {
        File file = savedFile(service);
        if (file.isFile()) {
            return;
        }
        try {
            Drawable drawable = WallpaperManager.getInstance(service).getDrawable();
            if (drawable == null) {
                return;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                BitmapUtils.drawableToBitmap(drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (SecurityException | IOException e) {
            file.delete();
        }
    }
}
