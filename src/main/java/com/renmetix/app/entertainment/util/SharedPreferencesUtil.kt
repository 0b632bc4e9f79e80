package com.renmetix.app.entertainment.util

import android.content.Context
import android.content.SharedPreferences
import com.renmetix.app.settools.api.DataParser
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in the SharedPreferences file spName under key. Int, Long, Float, Boolean and
 * String are stored as themselves, other types as Gson JSON (read back as clazz). The file is
 * opened on first access, so the delegate can be created before the Context is attached.
 * Nothing stored gives default, except for an object type (not a list), which gives null;
 * assigning null removes the key.
 */
class SharedPreferencesUtil<T>(
    private val context: Context,
    private val spName: String,
    private val key: String,
    private val default: T,
    private val clazz: Class<*>? = null
) : ReadWriteProperty<Any?, T?> {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = with(prefs) {
        val value: Any? = when (default) {
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is Boolean -> getBoolean(key, default)
            is String -> getString(key, default)
            else -> {
                val json = getString(key, null)
                when {
                    json != null -> DataParser.gson.fromJson(json, clazz ?: (default as Any).javaClass)
                    default is Collection<*> -> default
                    else -> null
                }
            }
        }
        value as T?
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        prefs.edit().apply {
            when (value) {
                null -> remove(key)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                else -> putString(key, DataParser.gson.toJson(value))
            }
        }.apply()
    }

    companion object {
        const val _SP_TOKEN = "sp_token"
        const val _SP_SETTING = "sp_setting"
        const val PREF_KeycloakToken = "pref_keycloak_token"
        const val PREF_SeteToken = "pref_sete_token"
        const val PREF_FontSize = "pref_font_size"
        const val default_Layout = "default_layout"
    }
}
