/*
 * Holds the gift selector screen's one required navigation argument, the ticket id, and rebuilds
 * it from a Bundle.
 */
package dk.meldenia.coopplus.gifts.selector

import android.os.Bundle
import androidx.navigation.NavArgs

data class GiftSelectorFragmentArgs(
  val ticketId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GiftSelectorFragmentArgs {
      bundle.classLoader = GiftSelectorFragmentArgs::class.java.classLoader
      val __ticketId : String?
      if (bundle.containsKey("ticketId")) {
        __ticketId = bundle.getString("ticketId")
        if (__ticketId == null) {
          throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      }
      return GiftSelectorFragmentArgs(__ticketId)
    }
  }
}
