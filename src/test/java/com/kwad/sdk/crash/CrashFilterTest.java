package com.kwad.sdk.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.crash.filter.StackTraceFilter;
import com.kwad.sdk.crash.storage.CrashStorage;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A crash counts when a frame's class names an included keyword and none an excluded one; the crash dir is made where set. */
@RunWith(RobolectricTestRunner.class)
public class CrashFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stackTraceMatchesByKeywords() {
        Throwable crash = new RuntimeException(new IllegalStateException());
        CrashConfig.getInstance().init(new String[] {"CrashFilterTest"}, new String[] {"nowhere"});
        assertTrue(StackTraceFilter.matchesThrowable(crash));
        CrashConfig.getInstance().init(new String[] {"CrashFilterTest"}, new String[] {"com.kwad.sdk.crash"});
        assertFalse(StackTraceFilter.matchesThrowable(crash));
        CrashConfig.getInstance().init(new String[] {"nowhere"}, new String[0]);
        assertFalse(StackTraceFilter.matchesThrowable(crash));
    }

    @Test
    public void crashFilesLiveInTheCrashDir() {
        File dir = new File(folder.getRoot(), "crash");
        CrashStorage.init(RuntimeEnvironment.getApplication(), dir.getPath());
        assertEquals(dir, CrashStorage.getCrashDir());
        assertTrue(dir.isDirectory());
        assertTrue(CrashStorage.ensureDir(new File(dir, "a/b")));
        assertTrue(new File(dir, "a/b").isDirectory());
    }
}
