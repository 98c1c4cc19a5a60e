package com.lorsalin.video.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a JSON object into a Map<String, Any> the way Gson would, except that whole numbers stay whole (Int, or
 * Long when too large) instead of becoming Doubles; nested objects and arrays are read the same way.
 */
class MapDeserializerDoubleAsIntFix : JsonDeserializer<Map<String, Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any> =
        read(json) as Map<String, Any>

    private fun read(json: JsonElement): Any? = when {
        json.isJsonArray -> json.asJsonArray.map { read(it) }
        json.isJsonObject -> LinkedHashMap<String, Any?>().apply {
            json.asJsonObject.entrySet().forEach { (key, value) -> put(key, read(value)) }
        }
        json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> {
            val number = json.asBigDecimal
            when {
                number.stripTrailingZeros().scale() > 0 -> number.toDouble()
                number.toLong() in Int.MIN_VALUE..Int.MAX_VALUE -> number.toInt()
                else -> number.toLong()
            }
        }
        json.isJsonPrimitive && json.asJsonPrimitive.isBoolean -> json.asBoolean
        json.isJsonPrimitive -> json.asString
        else -> null
    }
}
