/*
 * Carries the single required url argument to LocalEventFragment, converting to and from a Bundle
 * under the "url" key. Equality, hash and text form depend on url alone.
 */
package dk.meldenia.coopplus.localstore.events

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocalEventFragmentArgs(
    val url: String
) : NavArgs {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocalEventFragmentArgs {
            bundle.classLoader = LocalEventFragmentArgs::class.java.classLoader
            // An absent key and a key holding null are both rejected with
            // IllegalArgumentException, so every built instance has a non-null url.
            return if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            } else {
                LocalEventFragmentArgs(
                    url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                )
            }
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            // Uses the same key that fromBundle reads, so toBundle followed by fromBundle gives
            // back an equal instance.
            putString("url", this@LocalEventFragmentArgs.url)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocalEventFragmentArgs
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "LocalEventFragmentArgs(url=$url)"
    }
}
