/*
 * Reads and writes the category screen's single required argument, a non-null type string stored
 * under the "type" key.
 */
package dk.meldenia.coopplus.faq.category

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaqCategoryArgs(val type: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqCategoryArgs {
            bundle.setClassLoader(FaqCategoryArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, so every
            // caller must supply a non-null type, as FaqDirections.actionToFaqCategory does.
            if (bundle.containsKey("type")) {
                val type: String? = bundle.getString("type")
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
                return FaqCategoryArgs(
                    type
                )
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
        }
    }

    fun toBundle(): Bundle = Bundle().apply {
        putString("type", this@FaqCategoryArgs.type)
    }

    override fun toString(): String = "FaqCategoryFragmentArgs(type=$type)"
}
