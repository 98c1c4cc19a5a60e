package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * Reads a model from JSON and writes it back. The parsers name the pair in several ways; each default hands on to the
 * next name, so a call to parseJson / toJson reaches whichever pair a parser overrides.
 */
public interface JsonParser {
    default void parseJson(JsonModel model, JSONObject json) { parseFromJson(model, json); }

    default void parseFromJson(JsonModel model, JSONObject json) { fillFromJson(model, json); }

    default void fillFromJson(JsonModel model, JSONObject json) { readJson(model, json); }

    default void readJson(JsonModel model, JSONObject json) { readFromJson(model, json); }

    default void readFromJson(JsonModel model, JSONObject json) { fromJson(model, json); }

    default void fromJson(JsonModel model, JSONObject json) { }

    default JSONObject toJson(JsonModel model, JSONObject json) { return writeJson(model, json); }

    default JSONObject writeJson(JsonModel model, JSONObject json) { return writeToJson(model, json); }

    default JSONObject writeToJson(JsonModel model, JSONObject json) { return buildToJson(model, json); }

    default JSONObject buildToJson(JsonModel model, JSONObject json) { return json; }
}
