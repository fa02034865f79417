/*
 * Turns recipe navigation requests into NavDirections and publishes them on a relay that the
 * navigation host observes. Each open method builds an action and pushes it straight onto that
 * stream.
 */
package dk.meldenia.coopplus.recipes.factory

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragmentDirections
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

class RecipeNavigator @Inject constructor() :
    BaseNavigationHost() {

    /**
     * Each emitted destination's action id is logged as it passes to the subscriber.
     */
    override fun observeDestinations(): Observable<NavDirections> {
        return navigationStream
            .doOnNext {
                Timber.d("Navigating to ${it.actionId}")
            }
    }

    /**
     * A PublishRelay replays nothing, so destinations accepted while no observer is subscribed are
     * lost.
     */
    private val navigationStream: PublishRelay<NavDirections> =
        PublishRelay.create<NavDirections>()

    fun openMainScreen(favoritesOnly: Boolean) {
        // Every action comes from the details fragment's directions, so each must exist on
        // that destination.
        val destination =
            RecipesDetailsFragmentDirections.mainAction(favoritesOnly)
        navigationStream.accept(destination)
    }

    fun openRecipeDetails(recipe: Recipe) {
        val destination =
            RecipesDetailsFragmentDirections.detailsAction(recipe)
        navigationStream.accept(destination)
    }

    /**
     * The URL is handed to the recipes video screen action.
     */
    fun openUrl(url: String) {
        val destination =
            RecipesDetailsFragmentDirections.toRecipesVideoScreen(url)
        navigationStream.accept(destination)
    }
}
