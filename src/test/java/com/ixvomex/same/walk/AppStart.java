package com.ixvomex.same.walk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.BackendServer;
import androidx.startup.InitializationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of the app's start (README: mvn -B test -Pstart): Robolectric runs the Application that the manifest
 * names, then its launcher activity (until the launcher compiles, the first activity the manifest declares), lets the
 * main looper run, and follows each activity it starts. Each screen reached is written to target/start/ as a PNG and
 * a dump of its visible texts. The app's server is the stand-in in stubs/backend, started here on the loopback address
 * unless walk.backend.url already names one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AppStart {
    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        if (System.getProperty(ApiClient.BASE_URL_PROPERTY) == null) {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, BackendServer.start(0).url());
        }
        Application app = RuntimeEnvironment.getApplication();
        // A device creates the manifest's content providers before the app runs; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // A device grants the manifest's normal permissions at install; Robolectric grants none.
        shadowOf(app).grantPermissions(StandInServer.INSTALL_PERMISSIONS);
        File out = new File("target/start");
        out.mkdirs();
        Deque<Intent> next = new ArrayDeque<>();
        next.add(launchIntent(app));
        int screen = 0;
        while (!next.isEmpty() && screen < MAX_SCREENS) {
            Intent intent = next.poll();
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("start: " + type.getName());
            String name = String.format("%02d-%s", ++screen, type.getSimpleName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            try {
                controller.setup();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
            } catch (RuntimeException | LinkageError crash) {
                // On a device the app would stop here: the trace is written and the start goes on with what it started.
                try (PrintWriter trace = new PrintWriter(new File(out, name + "-crash.txt"), "UTF-8")) {
                    crash.printStackTrace(trace);
                }
                System.out.println("crash: " + crash);
            }
            Activity activity = controller.get();
            write(activity.getWindow().getDecorView(), new File(out, name));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                write(dialog.getWindow().getDecorView(), new File(out, name + "-dialog"));
            }
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                if (started.getComponent() != null) {
                    next.add(started);
                }
            }
        }
    }

    private static Intent launchIntent(Application app) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch != null) {
            return launch;
        }
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        return new Intent().setClassName(app, activities[0].name);
    }

    private static void write(View root, File base) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1560;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter text = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            dumpTexts(root, text);
        }
    }

    private static void dumpTexts(View view, PrintWriter text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpTexts(group.getChildAt(i), text);
            }
        }
    }
}
