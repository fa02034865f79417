/*
 * Holds the leaflet screen's two navigation arguments and converts them to and from a Bundle under
 * the keys "catalogue" and "is_for_current_week". toBundle chooses Parcelable or Serializable
 * storage by checking the OfferCatalogue class at runtime. fromBundle throws if either key is
 * missing or if the catalogue value is null.
 */
package dk.meldenia.coopplus.offers.details.leaflet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.core.store.OfferCatalogue
import java.io.Serializable

data class LeafletOfferDetailsFragmentArgs(
        val catalogue: OfferCatalogue,
        val isForCurrentWeek: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance. If OfferCatalogue implements
        // both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(OfferCatalogue::class.java)) {
            result.putParcelable("catalogue", this.catalogue as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferCatalogue::class.java)) {
            result.putSerializable("catalogue", this.catalogue as Serializable)
        } else {
            // This is reached only when OfferCatalogue implements neither interface, so every call
            // fails the same way.
            throw UnsupportedOperationException(OfferCatalogue::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("is_for_current_week", this.isForCurrentWeek)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeafletOfferDetailsFragmentArgs {
            // The class loader of this class is set before reading, so the bundle can restore
            // OfferCatalogue from the app's own classes.
            bundle.setClassLoader(LeafletOfferDetailsFragmentArgs::class.java.classLoader)
            val __catalogue : OfferCatalogue?
            if (bundle.containsKey("catalogue")) {
                if (Parcelable::class.java.isAssignableFrom(OfferCatalogue::class.java) ||
                        Serializable::class.java.isAssignableFrom(OfferCatalogue::class.java)) {
                    // bundle.get returns the value however it was stored, so one cast covers both
                    // the Parcelable and the Serializable form.
                    __catalogue = bundle.get("catalogue") as OfferCatalogue?
                    if (__catalogue == null) {
                        throw IllegalArgumentException("Argument \"catalogue\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OfferCatalogue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalogue\" is missing and does not have an android:defaultValue")
            }
            // The key must be present even though getBoolean would fall back to false. A missing
            // flag therefore throws instead of silently meaning next week.
            if (bundle.containsKey("is_for_current_week")) {
                val isForCurrentWeek : Boolean = bundle.getBoolean("is_for_current_week")
                return LeafletOfferDetailsFragmentArgs(__catalogue, isForCurrentWeek)
            } else {
                throw IllegalArgumentException("Required argument \"is_for_current_week\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
