package com.ixvomex.same.walk

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object GsonHolder {
    private val gsonLazy: Lazy<Gson> = lazy {
        GsonBuilder()
            .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, com.lorsalin.video.common.MapDeserializerDoubleAsIntFix())
            .registerTypeAdapter(Int::class.java, com.lorsalin.video.common.IntJsonDeserializer())
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create()
    }

    private val compactGsonLazy: Lazy<Gson> = lazy {
        GsonBuilder()
            .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, com.lorsalin.video.common.MapDeserializerDoubleAsIntFix())
            .registerTypeAdapter(Int::class.java, com.lorsalin.video.common.IntJsonDeserializer())
            .disableHtmlEscaping()
            .create()
    }

    fun getGson(): Gson {
             return gsonLazy.value
    }
}
