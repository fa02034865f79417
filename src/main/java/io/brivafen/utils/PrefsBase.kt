/*
 * Base for typed preference holders: subclasses declare properties with intPref, stringPref and
 * the other factories, and each nested delegate reads SharedPreferences on every get and writes on
 * every set. The delegates cache nothing, so each get sees the value currently in the store.
 * Writes use apply, so they show at once in memory and reach disk in the background; clearAll
 * removes every key the same way.
 */
package io.brivafen.utils

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class PrefsBase(private val prefs: SharedPreferences) {

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    /**
     * Protected but reachable from the nested delegate classes, which get the owner as thisRef and
     * use this to reach the store.
     */
    protected fun getPrefs(): SharedPreferences {
        return prefs
    }

    /**
     * Each factory returns a new delegate tied to one key; two properties given the same key share
     * one stored value.
     */
    protected fun booleanPref(key: String, defaultValue: Boolean): BooleanPreference {
        return BooleanPreference(key, defaultValue)
    }

    protected fun floatPref(key: String, defaultValue: Float): FloatPreference {
        return FloatPreference(key, defaultValue)
    }

    protected fun intPref(key: String, defaultValue: Int): IntPreference {
        return IntPreference(key, defaultValue)
    }

    protected fun longPref(key: String, defaultValue: Long): LongPreference {
        return LongPreference(key, defaultValue)
    }

    /**
     * Uses null as the default, so a missing key reads as null.
     */
    protected fun nullableStringPref(key: String): NullableStringPreference {
        return NullableStringPreference(key, null)
    }

    protected fun stringSetPref(key: String, defaultValue: Set<String>): StringSetPreference {
        return StringSetPreference(key, defaultValue)
    }

    protected fun stringPref(key: String, defaultValue: String): StringPreference {
        return StringPreference(key, defaultValue)
    }

    class IntPreference(
        private val key: String,
        private val defaultValue: Int
    ) : ReadWriteProperty<PrefsBase, Int> {

        override fun getValue(
            thisRef: PrefsBase,
            property: KProperty<*>
        ): Int = thisRef.getPrefs().getInt(key, defaultValue)

        override fun setValue(
            thisRef: PrefsBase,
            property: KProperty<*>,
            value: Int
        ) {
            // apply returns before the disk write finishes, yet the new value can be read right
            // away from this SharedPreferences.
            thisRef.getPrefs().edit().putInt(key, value).apply()
        }
    }

    class LongPreference(
        private val key: String,
        private val defaultValue: Long
    ) : ReadWriteProperty<PrefsBase, Long> {

        override fun getValue(
            thisRef: PrefsBase,
            property: KProperty<*>
        ): Long = thisRef.getPrefs().getLong(key, defaultValue)

        override fun setValue(
            thisRef: PrefsBase,
            property: KProperty<*>,
            value: Long
        ) {
            thisRef.getPrefs().edit().putLong(key, value).apply()
        }
    }

    class FloatPreference(
        private val key: String,
        private val defaultValue: Float
    ) : ReadWriteProperty<PrefsBase, Float> {

        override fun getValue(
            thisRef: PrefsBase,
            property: KProperty<*>
        ): Float = thisRef.getPrefs().getFloat(key, defaultValue)

        override fun setValue(
            thisRef: PrefsBase,
            property: KProperty<*>,
            value: Float
        ) {
            thisRef.getPrefs().edit().putFloat(key, value).apply()
        }
    }

    class BooleanPreference(
        private val key: String,
        private val defaultValue: Boolean
    ) : ReadWriteProperty<PrefsBase, Boolean> {

        override fun getValue(
            thisRef: PrefsBase,
            property: KProperty<*>
        ): Boolean = thisRef.getPrefs().getBoolean(key, defaultValue)

        override fun setValue(
            thisRef: PrefsBase,
            property: KProperty<*>,
            value: Boolean
        ) {
            thisRef.getPrefs().edit().putBoolean(key, value).apply()
        }
    }

    class NullableStringPreference(
        private val key: String,
        private val defaultValue: String?
    ) : ReadWriteProperty<PrefsBase, String?> {

        override fun getValue(
            thisRef: PrefsBase,
            property: KProperty<*>
        ): String? = thisRef.getPrefs().getString(key, defaultValue)

        override fun setValue(
            thisRef: PrefsBase,
            property: KProperty<*>,
            value: String?
        ) {
            // Writing null removes the key, so the next read returns defaultValue.
            thisRef.getPrefs().edit().putString(key, value).apply()
        }
    }

    class StringSetPreference(
        private val key: String,
        private val default: Set<String>
    ) : ReadWriteProperty<PrefsBase, Set<String>> {

        override fun getValue(
            thisRef: PrefsBase,
            property: KProperty<*>
        ): Set<String> = thisRef.getPrefs().getStringSet(key, default)!!

        override fun setValue(
            thisRef: PrefsBase,
            property: KProperty<*>,
            value: Set<String>
        ) {
            thisRef.getPrefs().edit().putStringSet(key, value).apply()
        }
    }

    class StringPreference(
        private val key: String,
        private val default: String
    ) : ReadWriteProperty<PrefsBase, String> {

        override fun getValue(
            thisRef: PrefsBase,
            property: KProperty<*>
        ): String =
            thisRef.getPrefs().getString(key, default)!!

        override fun setValue(
            thisRef: PrefsBase,
            property: KProperty<*>,
            value: String
        ) {
            thisRef.getPrefs().edit().putString(key, value).apply()
        }
    }
}
