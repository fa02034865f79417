/*
 * Builds navigation directions from the main screen. Three actions carry no arguments, and the
 * category search action packs a category and two flags into a Bundle. The private data class can
 * only be built through the companion factory, whose defaults are onlyOffers false and
 * flagLaunchSameFragmentOnTop true.
 */
package dk.meldenia.coopplus.coopfood.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.Category
import java.io.Serializable

class MainDirections private constructor() {
  companion object {
    fun toContactScreen(): NavDirections = ActionOnlyNavDirections(R.id.toContactScreen)

    fun toOrderHistoryScreen(): NavDirections = ActionOnlyNavDirections(R.id.toOrderHistoryScreen)

    fun toPopularItemsScreen(): NavDirections = ActionOnlyNavDirections(R.id.toPopularItemsScreen)

    fun toCategorySearchScreen(
      category: Category,
      onlyOffers: Boolean = false,
      flagLaunchSameFragmentOnTop: Boolean = true
    ): NavDirections = ToCategorySearchScreen(category, onlyOffers, flagLaunchSameFragmentOnTop)
  }

  /**
   * As a data class, two directions with equal arguments compare equal.
   */
  private data class ToCategorySearchScreen(
    val category: Category,
    val onlyOffers: Boolean,
    val flagLaunchSameFragmentOnTop: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toCategorySearchScreen

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The category goes into the Bundle as Parcelable if its class implements Parcelable,
      // otherwise as Serializable; if it implements neither, every call throws
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
        result.putParcelable("category", this.category as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
        result.putSerializable("category", this.category as Serializable)
      } else {
        throw UnsupportedOperationException(Category::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("onlyOffers", this.onlyOffers)
      result.putBoolean("flag.launchSameFragmentOnTop", this.flagLaunchSameFragmentOnTop)
      return result
    }
  }
}
