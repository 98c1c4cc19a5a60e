package com.ixvomex.same.walk;

/** An ad listener that takes a click as {@link #a()} and a show as {@link #h()}. */
public class A7 extends AdListener {
    public void a() {
    }

    public void h() {
    }

    @Override
    public void onAdClick() {
        a();
    }

    @Override
    public void onAdShow() {
        h();
    }
}
