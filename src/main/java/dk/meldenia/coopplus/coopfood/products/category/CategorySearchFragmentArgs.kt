/*
 * Holds the navigation arguments of the category screen and converts them to and from a Bundle.
 * The keys are "category", "onlyOffers" and "flag.launchSameFragmentOnTop". The category is
 * required and non-null. A missing boolean key falls back to the same default the constructor
 * uses.
 */
package dk.meldenia.coopplus.coopfood.products.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.coopfood.data.search.Category
import java.io.Serializable

data class CategorySearchFragmentArgs(
    val category: Category,
    val onlyOffers: Boolean = false,
    val flagLaunchSameFragmentOnTop: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a Category that implements both is stored
        // as Parcelable. If it implements neither, toBundle throws instead of writing the bundle.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.putSerializable("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException("${Category::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("onlyOffers", this.onlyOffers)
        result.putBoolean("flag.launchSameFragmentOnTop", this.flagLaunchSameFragmentOnTop)
        return result
    }
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): CategorySearchFragmentArgs {
            // This sets the class loader so the Category stored in the bundle can be rebuilt with
            // this app's classes.
            bundle.setClassLoader(CategorySearchFragmentArgs::class.java.classLoader)
            val _category : Category?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(Category::class.java) || Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    // bundle.get returns the value whichever way it was stored, so one cast covers
                    // both the Parcelable and Serializable forms.
                    _category = bundle.get("category") as Category?
                } else {
                    throw UnsupportedOperationException("${Category::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected just like a missing key.
            if (_category == null) throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
            // For example, a bundle that holds only "category" gives onlyOffers = false and
            // flagLaunchSameFragmentOnTop = true.
            return CategorySearchFragmentArgs(_category, if (bundle.containsKey("onlyOffers")) bundle.getBoolean("onlyOffers") else false, if (bundle.containsKey("flag.launchSameFragmentOnTop")) bundle.getBoolean("flag.launchSameFragmentOnTop") else true)
        }
    }
}
