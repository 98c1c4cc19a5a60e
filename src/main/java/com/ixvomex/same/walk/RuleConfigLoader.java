package com.ixvomex.same.walk;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RuleConfigLoader {

    public static RuleSet primaryConfig;
    public static RuleMap primaryRules;

    public static RuleSet secondaryConfig;
    public static RuleMap secondaryRules;

    static {
        StringDecoder.decode("");
        primaryConfig = new RuleSet();
        primaryRules = new RuleMap();
        secondaryConfig = new RuleSet();
        secondaryRules = new RuleMap();
    }

    public static RuleSet getConfig() {
        if (SdkManager.getInstance().getConfig().isEnabled()) {
            return primaryConfig;
        } else {
            return secondaryConfig;
        }
    }

    public static Rule getRule(String ssp) {
        if (SdkManager.getInstance().getConfig().isEnabled()) {
            return primaryRules.find(ssp);
        } else {
            return secondaryRules.find(ssp);
        }
    }

    public static void parseConfig(String configs) {
        if (!TextUtils.isEmpty(configs)) {
            try {
                JSONObject json = new JSONObject(configs);
                if (json.has(StringDecoder.decode(""))) {
                    JSONArray array = json.optJSONArray(StringDecoder.decode(""));
                    parseRules(array, true);
                }
                if (json.has(StringDecoder.decode(""))) {
                    JSONArray array = json.optJSONArray(StringDecoder.decode(""));
                    parseRules(array, false);
                }
            } catch (Exception e) {
                // malformed configuration is ignored
            }
        }
    }

    public static void parseRules(JSONArray array, boolean secondary) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                String ssp = json.optString(StringDecoder.decode(""));
                if (StringDecoder.decode("").equals(ssp)) {
                    RuleSet set = new RuleSet();
                    if (json.has(StringDecoder.decode(""))) {
                        set.setEnabled(json.optBoolean(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        set.setInterval(json.optInt(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        set.setUpperBound(json.optInt(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        set.setLowerBound(json.optInt(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        set.setPattern(json.optString(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        set.setDuration(json.optInt(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        set.setThreshold(json.optInt(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        set.setTag(json.optString(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        set.setLevel(json.optInt(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        set.setCount(json.optInt(StringDecoder.decode("")));
                    }
                    if (secondary) {
                        secondaryConfig = set;
                    } else {
                        primaryConfig = set;
                    }
                } else {
                    Rule rule;
                    if (StringDecoder.decode("").equals(ssp)) {
                        rule = ConfigurableRule.fromJson(json);
                    } else if (StringDecoder.decode("").equals(ssp)) {
                        rule = JsonRule.fromJson(json);
                    } else if (StringDecoder.decode("").equals(ssp)) {
                        rule = new BasicRule();
                    } else if (StringDecoder.decode("").equals(ssp)) {
                        rule = new SimpleRule();
                    } else if (StringDecoder.decode("").equals(ssp)) {
                        rule = new PlainRule();
                    } else {
                        rule = new Rule();
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        rule.setLimit(json.optInt(StringDecoder.decode("")));
                    }
                    if (json.has(StringDecoder.decode(""))) {
                        rule.setRate(json.optInt(StringDecoder.decode("")));
                    }
                    if (secondary) {
                        secondaryRules.put(ssp, rule);
                    } else {
                        primaryRules.put(ssp, rule);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
