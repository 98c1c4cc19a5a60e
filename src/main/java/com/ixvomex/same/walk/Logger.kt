package com.ixvomex.same.walk

import android.util.Log

/**
 * The app's log: a tag is set (setTag/tag), then messages are written under it to the Android log.
 * Logger2 is this same logger under another name.
 */
object Logger {
    private var currentTag: String = javaClass.simpleName

    @JvmStatic
    fun setTag(tag: String) {
        currentTag = tag
    }

    @JvmStatic
    fun tag(tag: String) = setTag(tag)

    @JvmStatic
    fun d(message: String) {
        Log.d(currentTag, message)
    }

    @JvmStatic
    fun debug(message: String) = d(message)

    @JvmStatic
    fun info(message: String) {
        Log.i(currentTag, message)
    }

    @JvmStatic
    fun log(message: String) = info(message)

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String, extra: String) {
        Log.i(tag, "$message $extra")
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun error(e: Throwable, message: String) {
        Log.e(currentTag, message, e)
    }
}

typealias Logger2 = Logger
