package ms.bz.bd.c;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class o4Test {
    @Test
    public void invokeForwardsToTheJavaSideWithoutTheNativeLibrary() {
        Object payload = new Object();
        assertSame(payload, o4.invoke(1, 2, 3L, "", payload));
    }
}
