/*
 * Holds the single required recipeId navigation argument, gives value equality on it, and reads it
 * from a Bundle.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe

import android.os.Bundle
import androidx.navigation.NavArgs

class BasketRecipeItemsFragmentArgs(public val recipeId: String) : NavArgs {
    /**
     * Two instances are equal only when they have the same class and an equal recipeId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BasketRecipeItemsFragmentArgs

        if (recipeId != other.recipeId) return false

        return true
    }

    override fun hashCode(): Int {
        return recipeId.hashCode()
    }

    override fun toString(): String {
        return "BasketRecipeItemsFragmentArgs(recipeId=$recipeId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BasketRecipeItemsFragmentArgs {
            // Sets the class loader before anything is read from the bundle.
            bundle.classLoader = BasketRecipeItemsFragmentArgs::class.java.classLoader
            val __recipeId : String?
            if (bundle.containsKey("recipeId")) {
                __recipeId = bundle.getString("recipeId")
                if (__recipeId == null) {
                throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
            }
            return BasketRecipeItemsFragmentArgs(__recipeId)
        }
    }
}
