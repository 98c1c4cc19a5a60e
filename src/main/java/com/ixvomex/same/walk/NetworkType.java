package com.ixvomex.same.walk;

/** The kind of the active network. Y, the name its callers use, is a cellular connection. */
public enum NetworkType {
    UNKNOWN("unknown"), NONE("none"), WIFI("wifi"), Y("mobile");

    public final String label;

    NetworkType(String label) {
        this.label = label;
    }
}
