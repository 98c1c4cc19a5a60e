package com.ixvomex.same.walk;

import org.json.JSONObject;

/**
 * An upgrade check's answer, as the server sent it.
 */
public class UpgradeResult {
    private final JSONObject json;

    private UpgradeResult(JSONObject json) {
        this.json = json;
    }

    public static UpgradeResult fromJson(JSONObject json) {
        return new UpgradeResult(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
