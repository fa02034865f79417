/*
 * Holds the navigation arguments for the details screen and rebuilds them from a Bundle.
 * fromBundle requires a non-null product and treats substitutionId as optional, returning null
 * when it is absent.
 */
package dk.meldenia.coopplus.coopfood.products.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.coopfood.data.search.Product
import java.io.Serializable

data class ProductDetailsFragmentArgs(
  val product: Product,
  val substitutionId: String?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
      // The bundle's class loader is set to this class's loader so the stored Product can be
      // unmarshalled.
      bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
      val __product : Product?
      if (bundle.containsKey("product")) {
        // Product must be Parcelable or Serializable; any other type throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          __product = bundle.get("product") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A product key that is present but holds null is rejected like a missing key.
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      val __substitutionId : String?
      if (bundle.containsKey("substitutionId")) {
        // A present key holding null also gives null here, the same as an absent key.
        __substitutionId = bundle.getString("substitutionId")
      } else {
        __substitutionId = null
      }
      return ProductDetailsFragmentArgs(__product, __substitutionId)
    }
  }
}
