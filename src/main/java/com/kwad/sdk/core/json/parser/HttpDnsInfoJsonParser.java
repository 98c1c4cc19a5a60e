/*
 * Converts an HttpDnsInfo model to and from JSON, where the model holds three lists of
 * HttpDnsInfo.IpInfo entries. Reading builds each list from a JSON array and lets each IpInfo
 * parse its own element, while writing hands each whole list to JsonUtils.putValue. The JsonParser
 * methods cast the model and delegate to private static helpers, with keys supplied by
 * StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser implements JsonParser {
    @Override
    public final void parseFromJson(JsonModel paramHttpDnsInfo, JSONObject paramJSONObject) {
        parseHttpDnsInfo((HttpDnsInfo) paramHttpDnsInfo, paramJSONObject);
    }

    @Override
    public final JSONObject buildToJson(JsonModel paramHttpDnsInfo, JSONObject paramJSONObject) {
        return buildHttpDnsInfo((HttpDnsInfo) paramHttpDnsInfo, paramJSONObject);
    }
    /**
     * 解析json代码
     */
    private static void parseHttpDnsInfo(HttpDnsInfo outerClass, JSONObject json) {
        // A null source returns before the lists are touched, so they keep whatever they held.
        if (json == null) {
            return;
        }

        // The list is replaced before the array is read, so earlier contents are always dropped. A
        // missing or non-array key leaves an empty list rather than null.
        outerClass.recommendList = new ArrayList<>();
        JSONArray recommendListArray =
                json.optJSONArray(StringDecoder.decode(""));
        if(recommendListArray != null) {
            // One IpInfo is added per array slot, so the list length equals the array length. A
            // slot that is not a JSON object reaches parseJson as null, because optJSONObject
            // returns null for it. For example, an array of two objects and a number gives three
            // entries.
            for (int index = 0; index < recommendListArray.length(); index++) {
                HttpDnsInfo.IpInfo obj = new HttpDnsInfo.IpInfo();
                obj.parseJson(recommendListArray.optJSONObject(index));
                outerClass.recommendList.add(obj);
            }
        }

        // The backup list goes through the same steps, independent of what happened to
        // recommendList.
        outerClass.backUpList = new ArrayList<>();
        JSONArray backUpListArray =
                json.optJSONArray(StringDecoder.decode(""));
        if(backUpListArray != null) {
            for (int index = 0; index < backUpListArray.length(); index++) {
                HttpDnsInfo.IpInfo obj = new HttpDnsInfo.IpInfo();
                obj.parseJson(backUpListArray.optJSONObject(index));
                outerClass.backUpList.add(obj);
            }
        }

        // The third list is handled the same way, so after a non-null parse all three lists are
        // non-null.
        outerClass.otherList = new ArrayList<>();
        JSONArray otherListArray =
                json.optJSONArray(StringDecoder.decode(""));
        if(otherListArray != null) {
            for (int index = 0; index < otherListArray.length(); index++) {
                HttpDnsInfo.IpInfo obj = new HttpDnsInfo.IpInfo();
                obj.parseJson(otherListArray.optJSONObject(index));
                outerClass.otherList.add(obj);
            }
        }

    }

    /**
     * 构建 json 代码
     */
    private static JSONObject buildHttpDnsInfo(HttpDnsInfo outerClass, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Unlike the scalar fields in the other parsers, the lists are written with no empty
        // check. A model whose lists were filled by parsing therefore passes all three to
        // putValue, even when they are empty.
        JsonUtils.putValue(json,
                StringDecoder.decode(""),
                outerClass.recommendList);

        JsonUtils.putValue(json,
                StringDecoder.decode(""),
                outerClass.backUpList);

        JsonUtils.putValue(json,
                StringDecoder.decode(""),
                outerClass.otherList);

        // Returns the object that was filled.
        return json;
    }

}
