package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the ad SDK's commercial log entry builder (not in the tree): gathers one log line's parts. */
public class KCLogBuilder {
    public String category, subCategory, primaryKey, secondaryKey;
    public double sampleRate = 1.0;
    public BusinessType businessType = BusinessType.DEFAULT;
    public SubBusinessType subBusinessType;
    public JsonModel message;

    public static KCLogBuilder create() {
        return new KCLogBuilder();
    }

    public KCLogBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public KCLogBuilder setSubCategory(String subCategory) {
        this.subCategory = subCategory;
        return this;
    }

    public KCLogBuilder setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public KCLogBuilder setBusinessType(BusinessType businessType) {
        this.businessType = businessType;
        return this;
    }

    public KCLogBuilder setSubBusinessType(SubBusinessType subBusinessType) {
        this.subBusinessType = subBusinessType;
        return this;
    }

    public KCLogBuilder setTags(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        return this;
    }

    public KCLogBuilder setMessage(JsonModel message) {
        this.message = message;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", category).put("sampleRate", sampleRate).put("businessType", businessType)
                    .put("primaryKey", primaryKey).put("secondaryKey", secondaryKey)
                    .put("message", message == null ? null : message.toJson());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
