/*
 * Converts an HttpDnsInfo.IpInfo, made of an IP string and an int weight, to and from a
 * JSONObject. parseJson fills both fields, treating the JSON null form of the IP as empty. toJson
 * writes the IP only when it is non-empty and the weight only when it is non-zero. A missing key
 * in the input therefore stays missing in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseHttpDnsIpInfo((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildHttpDnsIpInfoJson((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
    }

    private static void parseHttpDnsIpInfo(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The IP is stored as text; an absent key yields "".
        ipInfo.ip = jsonObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        // A weight of 2.8 is truncated to 2 by optInt; an absent or non-numeric value gives 0.
        ipInfo.weight = jsonObject.optInt(StringDecoder.a(""));
    }

    private static JSONObject buildHttpDnsIpInfoJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A weight of 0 is omitted just like an empty IP, so an entry with both at their defaults
        // serializes to the input object unchanged.
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), ipInfo.ip);
        }
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.a(""), ipInfo.weight);
        }
        return jsonObject;
    }

}
