/*
 * Carries the overview's start tab in a Bundle under "tabToShow". toBundle writes the value and
 * fromBundle reads it back. A missing key throws IllegalArgumentException instead of defaulting to
 * 0.
 */
package dk.meldenia.coopplus.localstore.overview

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocalStoreOverviewFragmentArgs(
  val tabToShow: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocalStoreOverviewFragmentArgs {
      bundle.setClassLoader(LocalStoreOverviewFragmentArgs::class.java.classLoader)
      val __tabToShow : Int
      if (bundle.containsKey("tabToShow")) {
        __tabToShow = bundle.getInt("tabToShow")
      } else {
        throw IllegalArgumentException("Required argument \"tabToShow\" is missing and does not have an android:defaultValue")
      }
      return LocalStoreOverviewFragmentArgs(__tabToShow)
    }
  }

  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("tabToShow", this.tabToShow)
    return __result
  }
}
