/*
 * Turns a navigation Bundle into typed arguments for the similar-products screen. Missing required
 * keys and a null productId throw IllegalArgumentException, while substituteId may be absent.
 */
package dk.meldenia.coopplus.coopfood.products

import android.os.Bundle
import androidx.navigation.NavArgs

data class SimilarProductsFragmentArgs(
  val productId: String,
  val requiredStock: Int,
  val substituteId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SimilarProductsFragmentArgs {
      // Sets the bundle's class loader to this class's loader, which Android uses when it
      // unparcels the bundle's values.
      bundle.classLoader = SimilarProductsFragmentArgs::class.java.classLoader
      val __productId : String
      // The key check comes first, so a missing key and a key stored with a null value give
      // different error messages.
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
            ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __requiredStock : Int
      // Only the key's presence is checked; getInt returns the stored Int for this key.
      if (bundle.containsKey("requiredStock")) {
        __requiredStock = bundle.getInt("requiredStock")
      } else {
        throw IllegalArgumentException("Required argument \"requiredStock\" is missing and does not have an android:defaultValue")
      }
      val __substituteId : String?
      if (bundle.containsKey("substituteId")) {
        // Both a missing key and a stored null give a null substituteId.
        __substituteId = bundle.getString("substituteId")
      } else {
        __substituteId = null
      }
      return SimilarProductsFragmentArgs(__productId, __requiredStock, __substituteId)
    }
  }
}
