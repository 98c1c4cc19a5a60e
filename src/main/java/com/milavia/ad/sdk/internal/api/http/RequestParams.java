/*
 * Holds request parameters either as ready-made text, such as a serialized JSON value, or as a
 * key-value map, together with the content type to declare. flatToString returns the text as it
 * is, or builds an encoded key=value string from the map for use in URLs. flatToBytes turns only
 * the raw text into a body.
 */
package com.milavia.ad.sdk.internal.api.http;

import com.ixvomex.same.walk.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestParams {

    public final ContentType contentType;

    /**
     * Set only by the map constructor; if rawText is also set, flatToString uses rawText.
     */
    public Map<String, Object> mapParams;
    public String rawText;

    public RequestParams(ContentType contentType) {
        this.contentType = contentType;
    }

    public RequestParams(String rawText, ContentType contentType) {
        this.rawText = rawText;
        this.contentType = contentType;
    }

    /**
     * Copies the entries, so later changes to the caller's map are not seen; a null map makes
     * putAll throw NullPointerException.
     */
    public RequestParams(Map<String, Object> params) {
        this.contentType = ContentType.TEXT_PLAIN;
        mapParams = new HashMap<>();
        mapParams.putAll(params);
    }

    public RequestParams(JSONArray params) {
        // Serializes the JSON right away, so later changes to the array are not sent; a null
        // argument throws here.
        this(params.toString(), ContentType.JSON);
    }

    public RequestParams(JSONObject params) {
        this(params.toString(), ContentType.JSON);
    }

    public String flatToString() {
        if (rawText != null) {
            return rawText;
        }
        if (mapParams == null) {
            // Neither form was given, as happens with the constructor that takes only a content
            // type.
            throw new IllegalStateException();
        }
        StringBuilder result = new StringBuilder();
        // Same layout as FormedParams, but each value goes through toString before encoding; keys
        // are not encoded, and order follows the HashMap.
        for (String key : mapParams.keySet()) {
            if (result.length() > 0) {
                result.append(StringDecoder.decode(""));
            }
            result.append(key);
            Object value = mapParams.get(key);
            if (value != null) { // allows for key-only entries
                result.append(StringDecoder.decode(""));
                try {
                    result.append(URLEncoder.encode(value.toString(), StringDecoder.decode("")));
                } catch (UnsupportedEncodingException e) {}
            }
        }
        return result.toString();
    }

    public byte[] flatToBytes() {
        // Map parameters never become a body here: without rawText this returns null, and a
        // PostRequest built from such params sends nothing.
        return rawText == null ? null : rawText.getBytes(Charset.forName(StringDecoder.decode("")));
    }

    public String getContentType() {
        // Throws NullPointerException if the object was built with a null content type.
        return contentType.toString();
    }
}
