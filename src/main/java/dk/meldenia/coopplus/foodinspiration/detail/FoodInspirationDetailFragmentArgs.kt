/*
 * Reads the detail screen's required item back out of an argument bundle under the "item" key, the
 * key FoodInspirationDirections writes. fromBundle throws instead of returning a partial object. A
 * missing key or a null value raises IllegalArgumentException, and an item class that is neither
 * Parcelable nor Serializable raises UnsupportedOperationException.
 */
package dk.meldenia.coopplus.foodinspiration.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration.InspirationItem
import java.io.Serializable

data class FoodInspirationDetailFragmentArgs(
	val item: InspirationItem
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): FoodInspirationDetailFragmentArgs {
			// Uses this class's loader so the stored item's class can be resolved when it is read
			// back.
			bundle.classLoader = FoodInspirationDetailFragmentArgs::class.java.classLoader
			val __item : InspirationItem?
			if (bundle.containsKey("item")) {
				if (Parcelable::class.java.isAssignableFrom(InspirationItem::class.java) ||
						Serializable::class.java.isAssignableFrom(InspirationItem::class.java))
				{
					// bundle.get returns whichever form was stored, and the nullable cast lets an
					// explicit null reach the check below.
					__item = bundle.get("item") as InspirationItem?
				} else {
					throw UnsupportedOperationException(InspirationItem::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__item == null) {
					throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
			}
			return FoodInspirationDetailFragmentArgs(__item)
		}
	}
}
