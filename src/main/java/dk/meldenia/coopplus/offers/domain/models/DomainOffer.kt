/*
 * Base type for offers, holding text, prices, validity dates, retail group, images and an optional
 * chain as open read-only properties. The methods read these properties through their getters, so
 * a subclass that overrides one also changes what the methods return. None of the methods keeps
 * state of its own.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.stores.factory.Chain
import org.threeten.bp.LocalDateTime

abstract class DomainOffer(
    open val title: String?,
    open val brand: String?,
    open val subtitle: String?,
    open val priceLabel: String?,
    open val price: String?,
    open val detailUrl: String?,
    open val termsUrl: String?,
    open val isHighlighted: Boolean,
    open val isFeatured: Boolean,
    open val discount: Double?,
    open val isActive: Boolean,
    open val priceValue: Double?,
    open val category: String?,
    open val isOnlineOnly: Boolean,
    open val description: String?,
    open val originalPrice: Double?,
    open val isLoyaltyOffer: Boolean,
    open val bannerText: String?,
    open val subText: String?,
    open val legalText: String?,
    open val isNewOffer: Boolean,
    open val id: String,
    open val isSaved: Boolean,
    open val validToDate: LocalDateTime,
    open val validFromDate: LocalDateTime,
    open val isCurrent: Boolean,
    unused: Int?,
    open val retailGroup: RetailGroup,
    open val shortTitle: String?,
    open val isRestricted: Boolean,
    open val isPersonalised: Boolean,
    open val isRedeemable: Boolean,
    open val shoppingListId: String,
    open val offerItemType: OfferItemType,
    open val images: List<Image>,
    open val catalogue: Chain?
) {
    fun isVisibleFor(
        availableRetailGroups: Set<RetailGroup>,
        filteredRetailGroups: Set<RetailGroup>
    ): Boolean {
        // Both conditions must hold, so a group found in both sets is hidden.
        return retailGroup in availableRetailGroups && retailGroup !in filteredRetailGroups
    }

    /**
     * Example: brand "Arla" and title "Milk" give "Arla Milk". A null or empty brand gives just
     * "Milk". A null title with that brand gives "Arla " with its trailing space.
     */
    val fullTitle: String
        get() = buildString {
            if (brand?.isNotEmpty() == true) {
                append(brand)
                append(" ")
            }
            append(title.orEmpty())
        }

    fun findImageUrl(type: Image.Type): String? {
        // The first image of that type wins; with no match the result is null.
        return images.firstOrNull { it.pictureType == type }?.url
    }

    /**
     * Passing offer2 before offer1 reverses each key, so true sorts before false.
     */
    companion object {
        // Current offers first, then by valid-from date and id, all descending
        val offerComparator = Comparator<DomainOffer> { offer1, offer2 ->
            compareValuesBy(
                offer2,
                offer1,
                { it.isCurrent },
                { it.validFromDate },
                { it.id }
            )
        }
    }
}
