/*
 * Builds NavDirections for the recipe details and recipes main destinations. Callers get them from
 * the companion factories. The private action classes turn their fields into the argument Bundle
 * that goes with the action id.
 */
package dk.meldenia.coopplus.recipes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.recipes.domain.Recipe
import java.io.Serializable

class RecipeNavigation {
    private data class RecipeDetailsAction(
        private val recipe: Recipe? = null,
        private val recipeId: String? = null
    ) : NavDirections {
        override fun getActionId() = R.id.toRecipesDetailsScreen
        override fun getArguments() = Bundle().apply {
            // Chooses putParcelable or putSerializable by checking Recipe's class at runtime; if
            // Recipe is neither, no recipe argument is written.
            if (Parcelable::class.java.isAssignableFrom(Recipe::class.java)) {
                putParcelable("recipe", recipe)
            } else if (Serializable::class.java.isAssignableFrom(Recipe::class.java)) {
                putSerializable("recipe", recipe as Serializable?)
            }
            // recipeId is written even when it is null, which puts a null string under that key.
            putString("recipeId", recipeId)
        }

        override fun toString(): String = "ToRecipesDetailsScreen(recipe=$recipe, recipeId=$recipeId)"
    }

    /**
     * Writes its two flags under the keys isRecipesNovo and flag.launchSameFragmentOnTop.
     */
    private data class RecipeMainAction(
        private val recipesNovo: Boolean,
        private val launchSameFragmentOnTop: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.toRecipesMainScreen
        override fun getArguments() = Bundle().apply {
            putBoolean("isRecipesNovo", recipesNovo)
            putBoolean("flag.launchSameFragmentOnTop", launchSameFragmentOnTop)
        }

        override fun toString(): String =
            "ToRecipesMainScreen(isRecipesNovo=$recipesNovo, flagLaunchSameFragmentOnTop=$launchSameFragmentOnTop)"
    }

    companion object {
        /**
         * Either argument may be null, and nothing checks that at least one of them is set.
         */
        fun detailsAction(recipe: Recipe?, recipeId: String?): NavDirections {
            return RecipeDetailsAction(recipe, recipeId)
        }

        fun mainAction(
            recipesNovo: Boolean,
            launchSameFragmentOnTop: Boolean
        ): NavDirections = RecipeMainAction(recipesNovo, launchSameFragmentOnTop)
    }
}
