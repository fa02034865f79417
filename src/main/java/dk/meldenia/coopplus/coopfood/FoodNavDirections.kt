/*
 * Builds the NavDirections used to move between the food screens. Moves that carry no data use
 * ActionOnlyNavDirections with a fixed action id. Moves that carry data go through private action
 * classes that pack their fields into a Bundle. Callers reach the private classes only through the
 * companion's open functions, so those classes can change without touching call sites. Each
 * private class compares, hashes and prints by its arguments, so two directions with the same
 * action and the same values are equal.
 */
package dk.meldenia.coopplus.coopfood

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.products.inspiration.CampaignWithCategory
import java.io.Serializable

class FoodNavDirections {

    /**
     * Named companion, so calls read FoodNavDirections.openBasket() and so on; the parameterless
     * functions hand the destination an empty argument Bundle.
     */
    companion object factory {
        fun openFoodMain(): NavDirections = ActionOnlyNavDirections(R.id.toFoodMainScreen)

        /**
         * The search term may be null, but campaignCategoryId is a plain Int that is always
         * written, so the destination never sees it as absent.
         */
        fun openProductSearch(searchTerm: String?, campaignCategoryId: Int): NavDirections =
            ToProductSearchAction(searchTerm, campaignCategoryId)

        fun openProductDetails(product: Product, substitutionId: String?): NavDirections =
            ToProductDetailsAction(product, substitutionId)

        fun openInspiration(): NavDirections = ActionOnlyNavDirections(R.id.toInspirationScreen)

        /**
         * The parameter keeps its capitalised name CampaignWithCategoryMeta, and the same string
         * is used as its Bundle key below.
         */
        fun openInspirationProducts(CampaignWithCategoryMeta: CampaignWithCategory): NavDirections =
            ToInspirationProductsAction(CampaignWithCategoryMeta)

        fun openImageZoom(imageUrl: String): NavDirections =
            ToImageZoomAction(imageUrl)

        fun openBasket(): NavDirections = ActionOnlyNavDirections(R.id.toBasketScreen)

        fun openBillingInfo(): NavDirections = ActionOnlyNavDirections(R.id.toBillingInfoScreen)

        fun openTimeSlot(): NavDirections = ActionOnlyNavDirections(R.id.toTimeSlotScreen)

        fun openClickCollect(): NavDirections = ActionOnlyNavDirections(R.id.toClickCollectScreen)

        fun openHomeDelivery(): NavDirections = ActionOnlyNavDirections(R.id.toHomeDeliveryScreen)

    }

    private class ToProductSearchAction(val searchTerm: String?, val campaignCategoryId: Int) : NavDirections {
        override fun getActionId() = R.id.toProductSearchScreen

        /**
         * searchTerm and campaignCategoryId are the keys the receiving screen has to look up; a
         * null searchTerm is stored as a null String under its key rather than left out.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("searchTerm", this.searchTerm)
            result.putInt("campaignCategoryId", this.campaignCategoryId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToProductSearchAction) return false

            if (searchTerm != other.searchTerm) return false
            if (campaignCategoryId != other.campaignCategoryId) return false

            return true
        }

        /**
         * Mixes the same two fields that equals compares, using the factor 31 and counting a null
         * searchTerm as 0; for example, a null term with category 7 hashes to 31*0+7 = 7.
         */
        override fun hashCode(): Int {
            var result = searchTerm?.hashCode() ?: 0
            result = 31 * result + campaignCategoryId
            return result
        }

        override fun toString(): String {
            return "ToProductSearchScreen(searchTerm=$searchTerm, campaignCategoryId=$campaignCategoryId)"
        }
    }

    private class ToProductDetailsAction(val product: Product, val substitutionId: String?) : NavDirections {
        override fun getActionId() = R.id.toProductDetailsScreen

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on Product's class at each call, not at compile time. Parcelable wins
            // when Product is both; Serializable is the fallback. If Product is neither, building
            // the arguments throws UnsupportedOperationException when navigation asks for them.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", this.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", this.product as Serializable)
            } else {
                throw UnsupportedOperationException(Product::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // substitutionId may be null and is then stored as a null value under its key.
            result.putString("substitutionId", this.substitutionId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToProductDetailsAction) return false

            if (product != other.product) return false
            if (substitutionId != other.substitutionId) return false

            return true
        }

        /**
         * Uses the same 31-based mixing as the other actions: the product hash comes first, then
         * substitutionId with null counted as 0. This keeps the hash consistent with equals.
         */
        override fun hashCode(): Int {
            var result = product.hashCode()
            result = 31 * result + (substitutionId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ToProductDetailsScreen(product=$product, substitutionId=$substitutionId)"
        }
    }

    private class ToInspirationProductsAction(val CampaignWithCategoryMeta: CampaignWithCategory) : NavDirections {
        override fun getActionId() = R.id.toInspirationProductsScreen

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Makes the same runtime Parcelable-then-Serializable choice as for Product, applied
            // to CampaignWithCategory; this action writes no other key.
            if (Parcelable::class.java.isAssignableFrom(CampaignWithCategory::class.java)) {
                result.putParcelable("CampaignWithCategoryMeta", this.CampaignWithCategoryMeta as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CampaignWithCategory::class.java)) {
                result.putSerializable("CampaignWithCategoryMeta", this.CampaignWithCategoryMeta as Serializable)
            } else {
                throw UnsupportedOperationException(CampaignWithCategory::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToInspirationProductsAction) return false

            if (CampaignWithCategoryMeta != other.CampaignWithCategoryMeta) return false

            return true
        }

        override fun hashCode(): Int {
            return CampaignWithCategoryMeta.hashCode()
        }

        override fun toString(): String {
            return "ToInspirationProductsScreen(CampaignWithCategoryMeta=$CampaignWithCategoryMeta)"
        }
    }

    private class ToImageZoomAction(val imageUrl: String) : NavDirections {
        override fun getActionId() = R.id.toImageZoomScreen

        /**
         * imageUrl is non-null here, and equality and hash depend on this single string.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("imageUrl", this.imageUrl)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToImageZoomAction) return false

            if (imageUrl != other.imageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return imageUrl.hashCode()
        }

        override fun toString(): String {
            return "ToImageZoomScreen(imageUrl=$imageUrl)"
        }
    }

}
