package ms.bz.bd.c;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class O4Test {

    @Test
    public void invokeSurvivesTheMissingNativeLibrary() {
        assertNull(o4.invoke(1, 2, 3L, "m", "p"));
        assertNull(o4.invoke(1, 2, 3L, "m", "p"));
    }
}
