/*
 * Stamps each stored value with the time it was put. get returns a value only while it is younger
 * than ttlMillis, otherwise null, without removing the entry.
 */
package dk.meldenia.coopplus.coopfood.utils

import timber.log.Timber

/**
 * Simple cache, where entries expire after a specific period of time
 */

class TimedCache<T, C>(private val ttlMillis: Long) {
    private val entries = mutableMapOf<T, Pair<Long, C>>()

    private fun isFresh(entry: Pair<Long, C>): Boolean {
        val age = System.currentTimeMillis() - entry.first
        // With ttlMillis of 0 or less, no entry is ever fresh.
        return age < ttlMillis
    }

    fun clear() {
        Timber.d("Cache $this cleared")
        entries.clear()
    }

    operator fun get(key: T): C? {
        val changelog = entries[key]
        return if (changelog != null && isFresh(changelog)) {
            changelog.second
        } else {
            null
        }
    }

    fun put(key: T, value: C) {
        Timber.d("Updating cache by key $key")
        // Overwrites any earlier value for the key and restarts its clock. Expired entries stay
        // here until they are overwritten or cleared.
        entries[key] = Pair(System.currentTimeMillis(), value)
    }
}
