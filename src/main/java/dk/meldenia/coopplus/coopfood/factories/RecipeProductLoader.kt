/*
 * Picks which product list to load for a recipe ingredient. When a substitution id is given it
 * loads substitution suggestions for it; otherwise it loads related products for the id and the
 * required quantity.
 */
package dk.meldenia.coopplus.coopfood.factories

import dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository
import io.reactivex.Single

class RecipeProductLoader(
    private val recipeIntegrationRepository: RecipeIntegrationRepository,
    private val productSearchRepository: ProductSearchRepository
) {
    fun loadProducts(
        id: String,
        requiredQuantity: Int,
        substitutionId: String?
    ): Single<List<Product>> {
        // defer postpones both the choice and the repository call until subscription, so each
        // subscriber triggers a fresh request.
        return Single.defer {
            if (substitutionId != null) {
                recipeIntegrationRepository.getSubstitutionSuggestions(substitutionId)
            } else {
                productSearchRepository.getRelatedProducts(id, requiredQuantity)
            }
        }
    }
}
