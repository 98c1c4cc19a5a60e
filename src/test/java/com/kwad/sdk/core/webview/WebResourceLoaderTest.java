package com.kwad.sdk.core.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.kwad.sdk.apkinfo.ApkPackageInfo;
import com.kwad.sdk.core.webview.cache.WebResourceLoader;
import com.kwad.sdk.core.webview.stats.LoadReporter;
import com.kwad.sdk.core.webview.stats.OfflinePackageFiles;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page's resource is looked up in the offline package's manifest and served only with a whitelisted mime type.
 * The whitelist's entries are hidden (""), so a found resource is refused with its mime type.
 */
@RunWith(RobolectricTestRunner.class)
public class WebResourceLoaderTest {
    @Test
    public void manifestResourceIsCheckedAgainstTheMimeWhitelist() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApkPackageInfo pkg = new ApkPackageInfo();
        pkg.appId = "scene";
        pkg.md5 = "pkg1";
        LoadReporter.LoadResult missing = new LoadReporter.LoadResult();
        assertNull(WebResourceLoader.loadResponse(app, "http://h/index.html", pkg, missing, true));
        assertEquals(OfflinePackageFiles.getSubResourcePath(app, "pkg1"), missing.msg);

        File manifest = new File(OfflinePackageFiles.getSubResourcePath(app, "pkg1"));
        try (FileWriter writer = new FileWriter(manifest)) {
            writer.write("{\"null/index.html\":{\"mimeType\":\"text/html\"}}");
        }
        LoadReporter.LoadResult result = new LoadReporter.LoadResult();
        assertNull(WebResourceLoader.loadResponse(app, "http://h/index.html", pkg, result, true));
        assertEquals("text/html", result.msg);
    }
}
