/*
 * Builds NavDirections out of the details screen. detailsAction and mainAction delegate to
 * RecipeNavigation, and toRecipesVideoScreen builds a local action carrying a video url. The
 * constructor is private, so only the companion functions are used.
 */
package dk.meldenia.coopplus.recipes.ui.details

import android.os.Bundle
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.RecipeNavigation
import dk.meldenia.coopplus.recipes.domain.Recipe

class RecipesDetailsFragmentDirections private constructor() {

    companion object {

        fun detailsAction(recipe: Recipe? = null, recipeId: String? = null): NavDirections {
            return RecipeNavigation.detailsAction(recipe, recipeId)
        }

        fun mainAction(shouldScrollToTags: Boolean, shouldCleanBackStack: Boolean = true): NavDirections {
            return RecipeNavigation.mainAction(shouldScrollToTags, shouldCleanBackStack)
        }

        fun toRecipesVideoScreen(url: String): NavDirections {
            return ToRecipesVideoScreenAction(url)
        }
    }

    /**
     * Equality and hashCode both depend only on url, so two actions with the same url are
     * interchangeable.
     */
    private class ToRecipesVideoScreenAction(private val url: String) : NavDirections {
        override fun getArguments() =
            Bundle().apply {
                // The destination must read the url under this same "url" key.
                putString("url", this@ToRecipesVideoScreenAction.url)
            }

        /**
         * The navigation graph resolves this action id to the video screen.
         */
        override fun getActionId() = R.id.toRecipesVideoScreen

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ToRecipesVideoScreenAction -> false
            else -> url == other.url
        }

        override fun hashCode(): Int = url.hashCode()

        override fun toString() = "ToRecipesVideoScreen(url=$url)"
    }
}
