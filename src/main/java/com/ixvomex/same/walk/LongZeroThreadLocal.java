package com.ixvomex.same.walk;

public final class LongZeroThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return 0L;
    }
}
