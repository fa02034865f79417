/*
 * Navigation arguments for the store detail screen, rebuilt from a Bundle that must hold a
 * non-null storeId.
 */
package dk.meldenia.coopplus.storefinder.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreDetailFragmentArgs(val storeId: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreDetailFragmentArgs {
      // Sets the class loader before any read so that the bundle unparcels values with this
      // module's classes.
      bundle.classLoader = StoreDetailFragmentArgs::class.java.classLoader
      if (bundle.containsKey("storeId")) {
        val storeId: String
        storeId = bundle.getString("storeId") ?: throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
        return StoreDetailFragmentArgs(storeId)
      } else {
        throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
