/*
 * Builds the navigation action that opens the detail screen for one inspiration item, carrying
 * that item in the argument bundle under the "item" key. The private constructor and private
 * action class leave toDetailScreen as the only way to create one.
 */
package dk.meldenia.coopplus.foodinspiration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration.InspirationItem
import java.io.Serializable

class FoodInspirationDirections private constructor() {
    private data class ToFoodInspirationDetailScreen(val item: InspirationItem) : NavDirections {
		override fun getActionId(): Int = R.id.toFoodInspirationDetailScreen
		
		override fun getArguments(): Bundle = Bundle().apply {
			// The check is made on the class, not the instance, so every item takes the same
			// branch. A class that implements neither interface throws here, when the arguments
			// are built.
			if (Parcelable::class.java.isAssignableFrom(InspirationItem::class.java)) {
				putParcelable("item", this@ToFoodInspirationDetailScreen.item as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(InspirationItem::class.java)) {
				putSerializable("item", this@ToFoodInspirationDetailScreen.item as Serializable)
			} else {
				throw UnsupportedOperationException(InspirationItem::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
		}
		
	}

    companion object {
		fun toDetailScreen(item: InspirationItem): NavDirections =
				ToFoodInspirationDetailScreen(item)
	}
}
