package com.kwad.framework.filedownloader;

/** Stand-in for the SDK framework's obfuscated download listener (not in the tree): a = failed, c = finished. */
public class m {
    public void a(a_2 task, Throwable e) {
    }

    public void c(a_2 task) {
    }
}
