/*
 * Holds the navigation argument for the inspiration products screen and rebuilds it from a Bundle.
 * The single required CampaignWithCategory is read under the key "CampaignWithCategoryMeta", and
 * it must be present and non-null.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class InspirationProductsFragmentArgs(
	val CampaignWithCategoryMeta: CampaignWithCategory
) : androidx.navigation.NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): InspirationProductsFragmentArgs {
			// Uses this class's loader so the app's own Parcelable or Serializable types can be
			// restored from the bundle.
			bundle.classLoader = InspirationProductsFragmentArgs::class.java.classLoader
			val __campaignMeta : CampaignWithCategory?
			if (bundle.containsKey("CampaignWithCategoryMeta")) {
				// The type check runs at runtime, and a type that is neither Parcelable nor
				// Serializable ends in UnsupportedOperationException.
				if (Parcelable::class.java.isAssignableFrom(CampaignWithCategory::class.java) || Serializable::class.java.isAssignableFrom(CampaignWithCategory::class.java)) {
					__campaignMeta = bundle.get("CampaignWithCategoryMeta") as CampaignWithCategory?
				} else {
					throw UnsupportedOperationException(CampaignWithCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				// A present key that holds null is rejected just like a missing one.
				if (__campaignMeta == null) {
					throw IllegalArgumentException("Argument \"CampaignWithCategoryMeta\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"CampaignWithCategoryMeta\" is missing and does not have an android:defaultValue")
			}
			return InspirationProductsFragmentArgs(__campaignMeta)
		}
	}
}
