/*
 * Collects form fields as string pairs and turns them into a URL-encoded key=value text.
 * PostRequest uses flatToBytes for the body and getContentType for the header. Request's
 * constructor can call flatToString to append the fields to a URL instead.
 */
package com.milavia.ad.sdk.internal.api.http;

import com.ixvomex.same.walk.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class FormedParams extends RequestParams {

    /**
     * A HashMap, so fields come out in hash order, not the order they were put.
     */
    public final Map<String, String> formFields = new HashMap<>();

    public FormedParams() {
        super(ContentType.FORMED);
    }

    /**
     * A later put with the same key replaces the earlier value; a null value gives a key-only
     * entry.
     */
    public void put(String key, String value) {
        formFields.put(key, value);
    }

    public void put(Map<String, String> params) {
        formFields.putAll(params);
    }

    @Override
    public String getContentType() {
        return ContentType.FORMED.toString();
    }

    @Override
    public String flatToString() {
        StringBuilder result = new StringBuilder();

        // Puts a delimiter before every field except the first. Keys are appended without
        // encoding; only values go through URLEncoder.
        for (String key : formFields.keySet()) {
            if (result.length() > 0) {
                result.append(StringDecoder.decode(""));
            }
            result.append(key);
            String value = formFields.get(key);
            if (value != null) { // allows for key-only entries
                result.append(StringDecoder.decode(""));
                try {
                    // If the charset name is unsupported, the exception is swallowed and the key
                    // and separator stay with no value.
                    result.append(URLEncoder.encode(value, StringDecoder.decode("")));
                } catch (UnsupportedEncodingException e) {}
            }
        }
        return result.toString();
    }

    @Override
    public byte[] flatToBytes() {
        // Overrides the parent, which returns null when there is no rawText, so that form fields
        // can become a body.
        return flatToString().getBytes(Charset.forName(StringDecoder.decode("")));
    }
}
