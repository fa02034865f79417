/*
 * Carries the home screen's single navigation argument, show_north, to and from a Bundle, with
 * false as its default.
 */
package dk.meldenia.coopplus.home

import android.os.Bundle
import androidx.navigation.NavArgs

public data class HomeFragmentArgs(
    public val showNorth: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("show_north", this.showNorth)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // Sets the class loader before the bundle is read.
      bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
      val __showNorth : Boolean
      // Gives false when the key is missing, the same as the constructor default.
      if (bundle.containsKey("show_north")) {
        __showNorth = bundle.getBoolean("show_north")
      } else {
        __showNorth = false
      }
      return HomeFragmentArgs(__showNorth)
    }
  }
}
