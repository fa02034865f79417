/*
 * Carries the product search screen's navigation arguments, an optional search term and a required
 * campaign category id, into and out of a Bundle.
 */
package dk.meldenia.coopplus.coopfood.products

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductSearchFragmentArgs(
    val searchTerm: String?,
    val campaignCategoryId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchTerm", this.searchTerm)
        result.putInt("campaignCategoryId", this.campaignCategoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSearchFragmentArgs {
            bundle.classLoader = ProductSearchFragmentArgs::class.java.classLoader
            // A missing searchTerm key gives null rather than failing.
            val searchTerm = if (bundle.containsKey("searchTerm")) bundle.getString("searchTerm") else null
            // campaignCategoryId has no default, so a bundle without it is rejected with an
            // exception.
            if (bundle.containsKey("campaignCategoryId")) {
                val campaignCategoryId = bundle.getInt("campaignCategoryId")
                return ProductSearchFragmentArgs(searchTerm, campaignCategoryId)
            } else {
                throw IllegalArgumentException("Required argument \"campaignCategoryId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
