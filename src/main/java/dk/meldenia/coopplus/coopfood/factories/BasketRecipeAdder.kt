/*
 * Adds a recipe with a chosen number of servings to the basket through BasketManager, and records
 * an add-recipe tracking event once that add completes.
 */
package dk.meldenia.coopplus.coopfood.factories

import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingEvents
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import io.reactivex.Completable

class BasketRecipeAdder(
    private val basketManager: BasketManager,
    private val tracker: ShopTracking
) {

    fun addRecipeToBasket(recipeId: String, servings: Int): Completable {
        return basketManager
            .addRecipeWithServings(recipeId, servings)
            .doOnComplete {
                // This runs only on successful completion, so a failed add sends no tracking
                // event.
                tracker.trackEvent(
                    TrackingEvents.addRecipeEvent(),
                    tracker.recipeParameters(recipeId)
                )
            }
    }
}
