/*
 * Turns the inputs for each offers screen into a NavDirections value that a Navigation controller
 * can follow. Callers use the factory functions in the companion, which fill in defaults and wrap
 * the inputs in one private data class per destination. Each class pairs a fixed action id from R
 * with a Bundle that is built when asked for. Object arguments are stored as Parcelable or
 * Serializable, depending on what their class implements. The string keys must match the names the
 * receiving screen reads back.
 */
package dk.meldenia.coopplus.offers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.details.list.DetailsOffersParams
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import java.io.Serializable

class OffersNavDirections {
    /**
     * The companion is named, so the factories are called on the class without an instance.
     * Because the direction classes are private, these functions are the only way to obtain them
     * from outside this class.
     */
    companion object OffersNavFactory {

        /**
         * Both flags default to false, so a caller can pass only the id and the type. All four
         * values end up in the Bundle under snake_case keys.
         */
        fun activableOfferDetails(
            offerId: String,
            offerType: ActivableOfferType,
            isShoppingList: Boolean = false,
            isListItem: Boolean = false,
        ): NavDirections {
            return ToActivableOfferDetailsScreen(offerId, offerType, isShoppingList, isListItem)
        }

        /**
         * catalogueId may be null. cataloguePage is passed on unchanged, with no range check here.
         */
        fun epaperOfferDetails(
            catalogue: OfferCatalogue,
            catalogueId: String?,
            cataloguePage: Int,
            isForCurrentWeek: Boolean,
        ): NavDirections {
            return ToEpaperOfferDetailsScreen(catalogue, catalogueId, cataloguePage, isForCurrentWeek)
        }

        fun geoOfferDetails(offerId: String): NavDirections {
            return ToGeoOfferDetailsScreen(offerId)
        }

        fun leafletOfferDetails(catalogue: OfferCatalogue, isForCurrentWeek: Boolean): NavDirections {
            return ToLeafletOfferDetailsScreen(catalogue, isForCurrentWeek)
        }

        /**
         * isListItem defaults to false, as it does in the member and stamp card factories.
         */
        fun localOfferDetails(offerId: String, isListItem: Boolean = false): NavDirections {
            return ToLocalOfferDetailsScreen(offerId, isListItem)
        }

        fun memberOfferDetails(offerId: String, isListItem: Boolean = false): NavDirections {
            return ToMemberOfferDetailsScreen(offerId, isListItem)
        }

        fun offerDetailsList(offersParam: DetailsOffersParams): NavDirections {
            return ToOfferDetailsListScreen(offersParam)
        }

        /**
         * All three values are passed through. The tab and the retail group are stored as objects,
         * and the close flag as a plain boolean.
         */
        fun offersOverview(
            tabToShow: OfferTab,
            firstRetailGroup: RetailGroup,
            showCloseButton: Boolean,
        ): NavDirections {
            return ToOffersOverviewScreen(tabToShow, firstRetailGroup, showCloseButton)
        }

        /**
         * The Bundle keys for this screen are id and chainId, not offer_id, so the receiving
         * screen must read exactly these names.
         */
        fun stampCardOfferDetails(id: String, chainId: String?, isListItem: Boolean = false): NavDirections {
            return ToStampCardOfferDetailsScreen(id, chainId, isListItem)
        }
    }

    /**
     * As a data class, two directions holding the same four values compare equal. It is created
     * only through activableOfferDetails.
     */
    private data class ToActivableOfferDetailsScreen(
        val offerId: String,
        val offerType: ActivableOfferType,
        val isShoppingList: Boolean,
        val isListItem: Boolean,
    ) : NavDirections {

        /**
         * This is the generated R id of the navigation action. Navigating with it requires that
         * action to be reachable from the current destination in the graph.
         */
        override fun getActionId(): Int = R.id.toActivableOfferDetailsScreen

        /**
         * A new Bundle is built on every call, so changing a returned Bundle does not affect later
         * calls.
         */
        override fun getArguments(): Bundle =
                Bundle().apply {
                putString("offer_id", offerId)
                // The check runs on the declared class, not on the value, so the same branch is
                // taken on every call and the cast that follows always matches it. Parcelable is
                // tried first, so a type that implements both interfaces is stored as Parcelable.
                // Enums implement Serializable, which is why the error text accepts them.
                if (Parcelable::class.java.isAssignableFrom(ActivableOfferType::class.java)) {
                    putParcelable("offer_type", offerType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActivableOfferType::class.java)) {
                    putSerializable("offer_type", offerType as Serializable)
                } else {
                    // This is reached only when ActivableOfferType implements neither interface.
                    // In that case, every request for this direction's arguments throws.
                    throw UnsupportedOperationException(ActivableOfferType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putBoolean("is_shopping_list", isShoppingList)
                putBoolean("is_list_item", isListItem)
            }
    }

    private data class ToEpaperOfferDetailsScreen(
        val catalogue: OfferCatalogue,
        val catalogueId: String?,
        val cataloguePage: Int,
        val isForCurrentWeek: Boolean,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toEpaperOfferDetailsScreen

        override fun getArguments(): Bundle =
                Bundle().apply {
                // The catalogue object is stored under the catalogue key, using the same
                // Parcelable-first rule.
                if (Parcelable::class.java.isAssignableFrom(OfferCatalogue::class.java)) {
                    putParcelable("catalogue", catalogue as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OfferCatalogue::class.java)) {
                    putSerializable("catalogue", catalogue as Serializable)
                } else {
                    throw UnsupportedOperationException(OfferCatalogue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null catalogueId is still written as an entry, so the catalogue_id key is
                // present either way.
                putString("catalogue_id", catalogueId)
                putInt("catalogue_page", cataloguePage)
                putBoolean("is_for_current_week", isForCurrentWeek)
            }
    }

    /**
     * This direction carries only the offer id. It has no list-item flag, unlike the local and
     * member directions.
     */
    private data class ToGeoOfferDetailsScreen(
        val offerId: String,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toGeoOfferDetailsScreen

        override fun getArguments(): Bundle =
                Bundle().apply {
                putString("offer_id", offerId)
            }
    }

    /**
     * This takes the same catalogue argument as the e-paper direction but has no id or page. The
     * receiving screen gets only the catalogue and the week flag.
     */
    private data class ToLeafletOfferDetailsScreen(
        val catalogue: OfferCatalogue,
        val isForCurrentWeek: Boolean,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toLeafletOfferDetailsScreen

        override fun getArguments(): Bundle =
                Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(OfferCatalogue::class.java)) {
                    putParcelable("catalogue", catalogue as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OfferCatalogue::class.java)) {
                    putSerializable("catalogue", catalogue as Serializable)
                } else {
                    throw UnsupportedOperationException(OfferCatalogue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putBoolean("is_for_current_week", isForCurrentWeek)
            }
    }

    /**
     * The local and member directions use the same two keys, offer_id and is_list_item, and differ
     * only in their action id.
     */
    private data class ToLocalOfferDetailsScreen(
        val offerId: String,
        val isListItem: Boolean,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toLocalOfferDetailsScreen

        override fun getArguments(): Bundle =
                Bundle().apply {
                putString("offer_id", offerId)
                putBoolean("is_list_item", isListItem)
            }
    }

    private data class ToMemberOfferDetailsScreen(
        val offerId: String,
        val isListItem: Boolean,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toMemberOfferDetailsScreen

        override fun getArguments(): Bundle =
                Bundle().apply {
                putString("offer_id", offerId)
                putBoolean("is_list_item", isListItem)
            }
    }

    /**
     * The whole DetailsOffersParams object travels as a single argument.
     */
    private data class ToOfferDetailsListScreen(
        val offersParam: DetailsOffersParams,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toOfferDetailsListScreen

        override fun getArguments(): Bundle =
                Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(DetailsOffersParams::class.java)) {
                    putParcelable("offers_param", offersParam as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DetailsOffersParams::class.java)) {
                    putSerializable("offers_param", offersParam as Serializable)
                } else {
                    throw UnsupportedOperationException(DetailsOffersParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    /**
     * The declared defaults are PERSONAL, UNKNOWN and false. They apply only when an instance is
     * built without those arguments.
     */
    private data class ToOffersOverviewScreen(
        val tabToShow: OfferTab = OfferTab.PERSONAL,
        val firstRetailGroup: RetailGroup = RetailGroup.UNKNOWN,
        val showCloseButton: Boolean = false,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toOffersOverviewScreen

        override fun getArguments(): Bundle =
                Bundle().apply {
                // The tab and the retail group are each stored with the Parcelable-first rule,
                // under tab_to_show and first_retail_group.
                if (Parcelable::class.java.isAssignableFrom(OfferTab::class.java)) {
                    putParcelable("tab_to_show", tabToShow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OfferTab::class.java)) {
                    putSerializable("tab_to_show", tabToShow as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(RetailGroup::class.java)) {
                    putParcelable("first_retail_group", firstRetailGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RetailGroup::class.java)) {
                    putSerializable("first_retail_group", firstRetailGroup as Serializable)
                }
                putBoolean("show_close_button", showCloseButton)
            }
    }

    /**
     * The field and the Bundle key are named id rather than offerId. chainId may be null.
     */
    private data class ToStampCardOfferDetailsScreen(
        val id: String,
        val chainId: String?,
        val isListItem: Boolean,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toStampCardOfferDetailsScreen

        override fun getArguments(): Bundle =
                Bundle().apply {
                putString("id", id)
                // A null chainId is still written, so the chainId key is present with a null
                // value.
                putString("chainId", chainId)
                putBoolean("is_list_item", isListItem)
            }
    }
}
