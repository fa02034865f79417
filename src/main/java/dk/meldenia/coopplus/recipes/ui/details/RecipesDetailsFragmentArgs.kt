/*
 * Holds the details screen's navigation arguments: an optional recipe and an optional recipe id.
 * toBundle and fromBundle convert them to and from a Bundle under the keys "recipe" and
 * "recipeId". The fragment reads them through navArgs, which finds the static fromBundle by
 * reflection. The fragment requires at least one of the two to be set.
 */
package dk.meldenia.coopplus.recipes.ui.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.recipes.domain.Recipe
import java.io.Serializable

class RecipesDetailsFragmentArgs(
    val recipe: Recipe? = null,
    val recipeId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable. If Recipe is neither, no "recipe" key is
        // written at all, while "recipeId" is always written, even when it is null.
        if (Parcelable::class.java.isAssignableFrom(Recipe::class.java)) {
            result.putParcelable("recipe", this.recipe as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Recipe::class.java)) {
            result.putSerializable("recipe", this.recipe as Serializable?)
        }
        result.putString("recipeId", this.recipeId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes are compared exactly, so a subclass instance is never equal to this one.
        if (other == null || this::class != other::class) return false

        other as RecipesDetailsFragmentArgs

        if (recipe != other.recipe) return false
        if (recipeId != other.recipeId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0. This matches equals, so equal args always hash the same.
        var result = recipe?.hashCode() ?: 0
        result = 31 * result + (recipeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecipesDetailsFragmentArgs(recipe=$recipe, recipeId=$recipeId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipesDetailsFragmentArgs {
            // The class loader is set so a Parcelable Recipe can be unmarshalled with this
            // module's classes.
            bundle.classLoader = RecipesDetailsFragmentArgs::class.java.classLoader
            val __recipe: Recipe?
            if (bundle.containsKey("recipe")) {
                if (Parcelable::class.java.isAssignableFrom(Recipe::class.java) ||
                    Serializable::class.java.isAssignableFrom(Recipe::class.java)) {
                    // The cast is nullable, so a stored null recipe reads back as null.
                    __recipe = bundle.get("recipe") as Recipe?
                } else {
                    throw UnsupportedOperationException(Recipe::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __recipe = null
            }

            val __recipeId : String?

            if(bundle.containsKey("recipeId")) {
                // A key that is present but holds null gives the same result as a missing key.
                __recipeId = bundle.getString("recipeId")
            } else {
                __recipeId = null
            }

            return RecipesDetailsFragmentArgs(__recipe, __recipeId)
        }
    }
}
