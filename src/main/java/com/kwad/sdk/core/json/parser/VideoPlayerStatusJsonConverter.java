/*
 * Reads and writes the two integer fields of VideoPlayerStatus through static helpers, which
 * parseJson and toJson call after casting the model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readFields((VideoPlayerStatus) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((VideoPlayerStatus) model, json);
  }

  private static void readFields(VideoPlayerStatus obj, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt yields 0 when the key is absent or not numeric, which is the same zero that
    // writeFields skips.
    obj.mVideoPlayerType = json.optInt(StringDecoder.decode(""));
    // The fallback is parsed from a decoded string by the Integer constructor on every call,
    // before optInt runs, so a non-numeric decoded value throws NumberFormatException even when
    // the key is present.
    obj.mVideoPlayerBehavior = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
  }

  private static JSONObject writeFields(VideoPlayerStatus obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (obj.mVideoPlayerType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(""), obj.mVideoPlayerType);
    }
    JsonUtils.putValue(json, StringDecoder.decode(""), obj.mVideoPlayerBehavior);
    return json;
  }
}
