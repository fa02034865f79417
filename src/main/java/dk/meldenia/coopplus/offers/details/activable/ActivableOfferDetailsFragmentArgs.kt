/*
 * Packs and unpacks the four navigation arguments of the activable offer details screen to and
 * from a Bundle under fixed string keys. toBundle and fromBundle must use the same keys and types.
 * offer_id and offer_type are required, and the two flags fall back to false.
 */
package dk.meldenia.coopplus.offers.details.activable

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import java.io.Serializable

/**
 * Class representing the arguments for the activable offers details Screen
 *
 * @property offerId The id of the offer
 * @property offerType The [ActivableOfferType] offer type
 */

internal data class ActivableOfferDetailsFragmentArgs(
    val offerId: String,
    val offerType: ActivableOfferType,
    val isShoppingList: Boolean = false,
    val isListItem: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("offer_id", this.offerId)
        // The type is checked by reflection at run time. Parcelable wins when ActivableOfferType
        // implements both, and fromBundle accepts either form.
        if (Parcelable::class.java.isAssignableFrom(ActivableOfferType::class.java)) {
            result.putParcelable("offer_type", this.offerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActivableOfferType::class.java)) {
            result.putSerializable("offer_type", this.offerType as Serializable)
        } else {
            throw UnsupportedOperationException(ActivableOfferType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are always written, so fromBundle on this bundle never uses its false
        // defaults.
        result.putBoolean("is_shopping_list", this.isShoppingList)
        result.putBoolean("is_list_item", this.isListItem)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivableOfferDetailsFragmentArgs {
            // Sets the class loader so that a Parcelable or Serializable offer_type can be rebuilt
            // from the bundle.
            bundle.classLoader = ActivableOfferDetailsFragmentArgs::class.java.classLoader
            val offerId: String
            if (bundle.containsKey("offer_id")) {
                // Both a missing key and a key mapped to null throw IllegalArgumentException.
                offerId = bundle.getString("offer_id") ?: throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"offer_id\" is missing and does not have an android:defaultValue")
            }
            val offerType: ActivableOfferType?
            if (!bundle.containsKey("offer_type")) {
                throw IllegalArgumentException("Required argument \"offer_type\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(ActivableOfferType::class.java) && !Serializable::class.java.isAssignableFrom(ActivableOfferType::class.java)) {
                    throw UnsupportedOperationException(ActivableOfferType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The raw value is cast back whether it was stored as Parcelable or as
                // Serializable. A null result throws just below.
                offerType = bundle["offer_type"] as ActivableOfferType?
                if (offerType == null) {
                    throw IllegalArgumentException("Argument \"offer_type\" is marked as non-null but was passed a null value.")
                }
            }
            // Missing flag keys default to false, so a bundle holding only offer_id and offer_type
            // yields isShoppingList = false and isListItem = false.
            return ActivableOfferDetailsFragmentArgs(
                offerId,
                offerType,
                if (bundle.containsKey("is_shopping_list")) bundle.getBoolean("is_shopping_list") else false,
                if (bundle.containsKey("is_list_item")) bundle.getBoolean("is_list_item") else false
            )
        }
    }
}
