package com.lorsalin.video.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/** Reads an Int field that the server may send as a number, a numeric string, or an empty string/null (read as 0). */
class IntJsonDeserializer : JsonDeserializer<Int> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int {
        if (json.isJsonNull) return 0
        val text = json.asString.trim()
        if (text.isEmpty()) return 0
        return text.toBigDecimalOrNull()?.toInt() ?: throw JsonParseException("Not a whole number: $text")
    }
}
