package com.ixvomex.same.walk

import com.google.gson.Gson

/** JSON text to and from the app's model classes (Gson). */
object JsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
