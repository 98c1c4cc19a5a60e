package com.ixvomex.same.walk

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in SharedPreferences. Each owner (AppPrefs, WalkSettings, ...) keeps its values in a file named after
 * it; a property whose given key is empty (the hidden keys are) is kept under its own name. Values that
 * SharedPreferences can't hold are kept as JSON; [elementClass] names the element type of a list.
 */
class Pref<T>(private val key: String, private val default: T, private val elementClass: Class<*>? = null) :
    ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = prefsOf(thisRef)
        val name = key.ifEmpty { property.name }
        if (!prefs.contains(name)) return default
        return when (default) {
            is Boolean -> prefs.getBoolean(name, default)
            is Int -> prefs.getInt(name, default)
            is Long -> prefs.getLong(name, default)
            is Float -> prefs.getFloat(name, default)
            is String -> prefs.getString(name, default)
            is Set<*> -> LinkedHashSet(prefs.getStringSet(name, emptySet()).orEmpty())
            else -> gson.fromJson(prefs.getString(name, null), type()) ?: default
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefsOf(thisRef).edit()
        val name = key.ifEmpty { property.name }
        @Suppress("UNCHECKED_CAST")
        when (value) {
            is Boolean -> editor.putBoolean(name, value)
            is Int -> editor.putInt(name, value)
            is Long -> editor.putLong(name, value)
            is Float -> editor.putFloat(name, value)
            is String -> editor.putString(name, value)
            is Set<*> -> editor.putStringSet(name, (value as Set<String>).toSet())
            else -> editor.putString(name, gson.toJson(value, type()))
        }
        editor.apply()
    }

    private fun type(): Type {
        val rawType = default!!::class.java
        return if (elementClass == null) rawType else TypeToken.getParameterized(rawType, elementClass).type
    }

    companion object {
        private val gson = Gson()
        private var context: Context? = null

        /** The context to fall back on before the process has a current Application. */
        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
        }

        private fun prefsOf(owner: Any?): SharedPreferences =
            (ActivityThread.currentApplication() ?: context!!)
                .getSharedPreferences(owner?.javaClass?.simpleName ?: "Pref", Context.MODE_PRIVATE)
    }
}

typealias PrefDelegate<T> = Pref<T>

typealias SettingValue<T> = Pref<T>
