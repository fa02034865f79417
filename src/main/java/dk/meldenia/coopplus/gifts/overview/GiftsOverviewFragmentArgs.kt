/*
 * Holds the navigation argument startTab, which defaults to VOUCHERS, and converts it to and from
 * a Bundle under the key "startTab".
 */
package dk.meldenia.coopplus.gifts.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.gifts.overview.model.GiftTab
import java.io.Serializable

data class GiftsOverviewFragmentArgs(
	val startTab: GiftTab = GiftTab.VOUCHERS
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		// GiftTab is an enum, and enums are Serializable, so the serializable branch is used
		// unless GiftTab also implements Parcelable.
		if (Parcelable::class.java.isAssignableFrom(GiftTab::class.java)) {
			result.putParcelable("startTab", this.startTab as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(GiftTab::class.java)) {
			result.putSerializable("startTab", this.startTab as Serializable)
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): GiftsOverviewFragmentArgs {
			// The bundle needs this class loader to unmarshal the stored tab value.
			bundle.classLoader = GiftsOverviewFragmentArgs::class.java.classLoader
			val __startTab : GiftTab
			if (bundle.containsKey("startTab")) {
				if (Parcelable::class.java.isAssignableFrom(GiftTab::class.java) ||
						Serializable::class.java.isAssignableFrom(GiftTab::class.java)) {
					// A key that is present but holds null throws; it does not fall back to the
					// default.
					__startTab = bundle.get("startTab") as GiftTab?
							?: throw IllegalArgumentException("Argument \"startTab\" is marked as non-null but was passed a null value.")
				} else {
					throw UnsupportedOperationException(GiftTab::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// A missing key gives VOUCHERS, the same value as the constructor default.
				__startTab = GiftTab.VOUCHERS
			}
			return GiftsOverviewFragmentArgs(__startTab)
		}
	}
}
