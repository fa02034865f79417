/*
 * Holds the four navigation arguments of the e-paper details screen and converts them to and from
 * a Bundle under fixed keys. catalogue, catalogue_id and catalogue_page must be present when
 * reading. is_for_current_week falls back to true when it is absent, matching the constructor
 * default. catalogue is written as a Parcelable or a Serializable, chosen at runtime by which
 * interface OfferCatalogue implements.
 */
package dk.meldenia.coopplus.offers.details.epaper

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.core.store.OfferCatalogue
import java.io.Serializable

data class EpaperOfferDetailsFragmentArgs(
    val catalogue: OfferCatalogue,
    val catalogueId: String?,
    val cataloguePage: Int,
    val isForCurrentWeek: Boolean = true
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins if OfferCatalogue implements both interfaces. If it implements neither,
        // the call throws instead of writing an incomplete bundle.
        if (Parcelable::class.java.isAssignableFrom(OfferCatalogue::class.java)) {
            result.putParcelable("catalogue", this.catalogue as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferCatalogue::class.java)) {
            result.putSerializable("catalogue", this.catalogue as Serializable)
        } else {
            throw UnsupportedOperationException(
                OfferCatalogue::
                class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The key is written even when catalogueId is null, so fromBundle's containsKey check
        // still passes and reads back null.
        result.putString("catalogue_id", this.catalogueId)
        result.putInt("catalogue_page", this.cataloguePage)
        result.putBoolean("is_for_current_week", this.isForCurrentWeek)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpaperOfferDetailsFragmentArgs {
            // The class loader is set so a Parcelable catalogue can be unmarshalled using this
            // module's classes.
            bundle.classLoader = EpaperOfferDetailsFragmentArgs::class.java.classLoader
            val __catalogue: OfferCatalogue?
            if (bundle.containsKey("catalogue")) {
                if (Parcelable::class.java.isAssignableFrom(OfferCatalogue::class.java) || Serializable::class.java.isAssignableFrom(
                        OfferCatalogue::class.java
                    )
                ) {
                    __catalogue = bundle.get("catalogue") as OfferCatalogue?
                } else {
                    throw UnsupportedOperationException(
                        OfferCatalogue::
                        class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected, because catalogue is non-null
                // in the constructor.
                if (__catalogue == null) {
                    throw IllegalArgumentException("Argument \"catalogue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalogue\" is missing and does not have an android:defaultValue")
            }
            val __catalogueId: String?
            if (bundle.containsKey("catalogue_id")) {
                // Unlike catalogue, a null value stored under this key is accepted and becomes a
                // null catalogueId.
                __catalogueId = bundle.getString("catalogue_id")
            } else {
                throw IllegalArgumentException("Required argument \"catalogue_id\" is missing and does not have an android:defaultValue")
            }
            val __cataloguePage: Int
            if (bundle.containsKey("catalogue_page")) {
                __cataloguePage = bundle.getInt("catalogue_page")
            } else {
                throw IllegalArgumentException("Required argument \"catalogue_page\" is missing and does not have an android:defaultValue")
            }
            return EpaperOfferDetailsFragmentArgs(
                catalogue = __catalogue,
                catalogueId = __catalogueId,
                cataloguePage = __cataloguePage,
                isForCurrentWeek = if (bundle.containsKey("is_for_current_week")) bundle.getBoolean("is_for_current_week") else true
            )
        }
    }
}
