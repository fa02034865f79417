/*
 * Reads the required offers_param entry from a navigation Bundle into a typed holder. It throws
 * IllegalArgumentException when the key is missing or maps to null.
 */
package dk.meldenia.coopplus.offers.details.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OffersDetailsListFragmentArgs(
  val offersParam: DetailsOffersParams
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OffersDetailsListFragmentArgs {
      // Uses this class's loader for the bundle so the parcelled DetailsOffersParams can be
      // rebuilt through its CREATOR.
      bundle.classLoader = OffersDetailsListFragmentArgs::class.java.classLoader
      val __offersParam : DetailsOffersParams?
      if (bundle.containsKey("offers_param")) {
        // Always true here because DetailsOffersParams implements Parcelable, so the
        // UnsupportedOperationException branch is not reached.
        if (Parcelable::class.java.isAssignableFrom(DetailsOffersParams::class.java) ||
            Serializable::class.java.isAssignableFrom(DetailsOffersParams::class.java)) {
          __offersParam = bundle.get("offers_param") as DetailsOffersParams?
        } else {
          throw UnsupportedOperationException(DetailsOffersParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__offersParam == null) {
          throw IllegalArgumentException("Argument \"offers_param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"offers_param\" is missing and does not have an android:defaultValue")
      }
      return OffersDetailsListFragmentArgs(__offersParam)
    }
  }
}
