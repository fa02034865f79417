/*
 * Provides navigation for basket screens. The two inspiration moves delegate to FoodNavDirections,
 * so both factories return the same directions. Recipe items and similar products use private
 * actions that pack their arguments into a Bundle and compare and hash by those arguments.
 */
package dk.meldenia.coopplus.coopfood.basket

import android.os.Bundle
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.coopfood.FoodNavDirections
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.products.inspiration.CampaignWithCategory

class BasketNavDirections {

    companion object factory {
        fun openInspiration(): NavDirections = FoodNavDirections.openInspiration()

        fun openInspirationProducts(CampaignWithCategoryMeta: CampaignWithCategory): NavDirections =
            FoodNavDirections.openInspirationProducts(CampaignWithCategoryMeta)

        fun openRecipeItems(recipeId: String): NavDirections = ToRecipeItemsAction(recipeId)

        /**
         * requiredStock is always written as an Int. substituteId may be null, and it is then
         * stored as a null value under its key.
         */
        fun openSimilarProducts(productId: String, requiredStock: Int, substituteId: String?): NavDirections =
            ToSimilarProductsAction(productId, requiredStock, substituteId)
    }

    private class ToRecipeItemsAction(val recipeId: String) : NavDirections {
        override fun getActionId() = R.id.toRecipeItemsScreen

        /**
         * recipeId is the only argument, stored under the key recipeId.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("recipeId", this.recipeId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToRecipeItemsAction) return false

            if (recipeId != other.recipeId) return false

            return true
        }

        override fun hashCode(): Int {
            return recipeId.hashCode()
        }

        override fun toString(): String {
            return "ToRecipeItemsScreen(recipeId=$recipeId)"
        }
    }

    private class ToSimilarProductsAction(
        val productId: String,
        val requiredStock: Int,
        val substituteId: String?
    ) : NavDirections {
        override fun getActionId() = R.id.toSimilarProductsScreen

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("productId", this.productId)
            result.putInt("requiredStock", this.requiredStock)
            result.putString("substituteId", this.substituteId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToSimilarProductsAction) return false

            if (productId != other.productId) return false
            if (requiredStock != other.requiredStock) return false
            if (substituteId != other.substituteId) return false

            return true
        }

        /**
         * The fields are mixed in order with the factor 31, with a null substituteId counted as 0.
         * For example, requiredStock 2 and no substitute give 31*(31*h+2), where h is productId's
         * hash.
         */
        override fun hashCode(): Int {
            var result = productId.hashCode()
            result = 31 * result + requiredStock
            result = 31 * result + (substituteId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ToSimilarProductsScreen(productId=$productId, requiredStock=$requiredStock, substituteId=$substituteId)"
        }
    }
}
