/*
 * Converts an AdTemplateConfig to and from JSON: parseJson and toJson cast the model and pass it
 * to static readFields and writeFields. These map two array keys to the names list of strings and
 * the items list of AdTemplateConfig.Item objects. Reading always installs fresh lists, so a
 * missing key leaves an empty list rather than the earlier contents.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.theme.model.AdTemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTemplateJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((AdTemplateConfig)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((AdTemplateConfig)model, json);
  }

  private static void readFields(AdTemplateConfig obj, JSONObject json) {
    if (json == null) {
      return;
    }
    obj.names = new ArrayList();
    JSONArray nameArray = json.optJSONArray(StringDecoder.decode("ADAOQAM="));
    if (nameArray != null) {
      for (int i = 0; i < nameArray.length(); i++) {
        // opt(i) returns an Object, and an element that is not a String makes this cast throw
        // ClassCastException.
        obj.names.add((String)nameArray.opt(i));
      }
    }
    obj.items = new ArrayList();
    JSONArray itemArray = json.optJSONArray(StringDecoder.decode("EDAOQAM="));
    if (itemArray != null)
      for (int j = 0; j < itemArray.length(); j++) {
        AdTemplateConfig.Item item = new AdTemplateConfig.Item();
        // Each element is parsed by Item itself, and optJSONObject gives null for an element that
        // is not a JSON object.
        item.parseJson(itemArray.optJSONObject(j));
        obj.items.add(item);
      }
  }

  private static JSONObject writeFields(AdTemplateConfig obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    JsonUtils.putValue(json, StringDecoder.decode("ADAOQAM="), obj.names);
    JsonUtils.putValue(json, StringDecoder.decode("EDAOQAM="), obj.items);
    return json;
  }
}
