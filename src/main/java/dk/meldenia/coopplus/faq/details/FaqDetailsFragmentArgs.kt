/*
 * Carries the required url argument of the FAQ details screen in and out of a Bundle under the key
 * "url". fromBundle and toBundle use the same key, so a bundle written by one is read back by the
 * other.
 */
package dk.meldenia.coopplus.faq.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaqDetailsFragmentArgs(
    val url: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqDetailsFragmentArgs {
            bundle.setClassLoader(FaqDetailsFragmentArgs::class.java.getClassLoader())
            // A missing key and a key holding null are rejected as two separate errors, so the
            // constructor always gets a non-null url.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url: String? = bundle.getString("url")
            if (url == null) {
                throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            }
            return FaqDetailsFragmentArgs(url)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }
}
