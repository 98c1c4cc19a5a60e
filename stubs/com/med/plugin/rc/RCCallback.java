package com.med.plugin.rc;

/** Stand-in for the risk-control plug-in's callback (not served). */
public interface RCCallback {
    void onWarnCtr(String arg0, String arg1);

    void onForbiddenCtr(String arg0, String arg1);

    void onEnable();
}
