/*
 * Builds navigation start points for the recipes screens, each pairing a destination id with that
 * fragment's arguments packed into a bundle.
 */
package dk.meldenia.coopplus.recipes.factory

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragmentArgs
import dk.meldenia.coopplus.recipes.ui.main.RecipesMainFragmentArgs

internal class RecipeDestinations {

    /**
     * The favoritesOnly flag is passed through as the main screen's isRecipesNovo argument.
     */
    fun mainDestination(favoritesOnly: Boolean): ExtendedNavDirectionsArgs {
        val startDestination = R.id.recipesMainScreen
        val args = RecipesMainFragmentArgs(isRecipesNovo = favoritesOnly)
        return ExtendedNavDirectionsArgs(
                startDestination = startDestination,
                args = args.toBundle()
        )
    }

    /**
     * The recipe id is passed as given, so any trimming or case change has to happen before this
     * call.
     */
    fun detailsDestination(recipeId: String): ExtendedNavDirectionsArgs {
        val startDestination = R.id.recipesDetailsScreen
        val args = RecipesDetailsFragmentArgs(recipeId = recipeId)
        return ExtendedNavDirectionsArgs(
                startDestination = startDestination,
                args = args.toBundle()
        )
    }
}
