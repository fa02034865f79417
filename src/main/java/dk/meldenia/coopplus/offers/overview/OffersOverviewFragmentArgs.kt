/*
 * Navigation arguments for the offers overview screen: the tab to show, the first retail group and
 * whether a close button appears. toBundle and fromBundle map them to the keys tab_to_show,
 * first_retail_group and show_close_button. A missing key falls back to the constructor default
 * (PERSONAL, UNKNOWN, false). equals and hashCode compare all three values, so two instances read
 * from the same bundle are equal.
 */
package dk.meldenia.coopplus.offers.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.data.core.OfferTab
import java.io.Serializable

class OffersOverviewFragmentArgs(
    val tabToShow: OfferTab = OfferTab.PERSONAL,
    val firstRetailGroup: RetailGroup = RetailGroup.UNKNOWN,
    val showCloseButton: Boolean = false
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Stores the value as Parcelable if OfferTab implements it, else as Serializable; if it is
        // neither, the key is left out and fromBundle returns the default tab.
        if (Parcelable::class.java.isAssignableFrom(OfferTab::class.java)) {
            result.putParcelable("tab_to_show", this.tabToShow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferTab::class.java)) {
            result.putSerializable("tab_to_show", this.tabToShow as Serializable)
        }
        // Same choice for RetailGroup, with the same fallback when neither type applies.
        if (Parcelable::class.java.isAssignableFrom(RetailGroup::class.java)) {
            result.putParcelable("first_retail_group", this.firstRetailGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RetailGroup::class.java)) {
            result.putSerializable("first_retail_group", this.firstRetailGroup as Serializable)
        }
        result.putBoolean("show_close_button", this.showCloseButton)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersOverviewFragmentArgs) return false

        if (tabToShow != other.tabToShow) return false
        if (firstRetailGroup != other.firstRetailGroup) return false
        return showCloseButton == other.showCloseButton
    }

    override fun hashCode(): Int {
        var result = tabToShow.hashCode()
        result = 31 * result + firstRetailGroup.hashCode()
        // Standard 31-multiplier combination: for hashes h1 and h2 with the flag true it gives (31
        // * h1 + h2) * 31 + 1.
        result = 31 * result + if (showCloseButton) 1 else 0
        return result
    }

    override fun toString(): String {
        return "OffersOverviewFragmentArgs(tabToShow=$tabToShow, firstRetailGroup=$firstRetailGroup, showCloseButton=$showCloseButton)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OffersOverviewFragmentArgs {
            // Sets the class loader before any get call, so a Parcelable value can be unpacked
            // with this module's classes.
            bundle.classLoader = OffersOverviewFragmentArgs::class.java.classLoader
            val tabToShow: OfferTab
            if (bundle.containsKey("tab_to_show")) {
                if (Parcelable::class.java.isAssignableFrom(OfferTab::class.java) ||
                    Serializable::class.java.isAssignableFrom(OfferTab::class.java)
                ) {
                    // A key that is present with a null value throws IllegalArgumentException,
                    // while an absent key uses PERSONAL.
                    tabToShow = bundle.get("tab_to_show") as OfferTab?
                        ?: throw IllegalArgumentException("Argument \"tab_to_show\" is marked as non-null but was passed a null value.")
                } else {
                    // Reached only when the key is present and the type is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(OfferTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                tabToShow = OfferTab.PERSONAL
            }
            val firstRetailGroup: RetailGroup
            if (bundle.containsKey("first_retail_group")) {
                if (Parcelable::class.java.isAssignableFrom(RetailGroup::class.java) ||
                    Serializable::class.java.isAssignableFrom(RetailGroup::class.java)
                ) {
                    // Same rules as the tab: a null value throws, and an absent key gives UNKNOWN.
                    firstRetailGroup = bundle.get("first_retail_group") as RetailGroup?
                        ?: throw IllegalArgumentException("Argument \"first_retail_group\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(RetailGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                firstRetailGroup = RetailGroup.UNKNOWN
            }
            val showCloseButton = if (bundle.containsKey("show_close_button")) {
                bundle.getBoolean("show_close_button")
            } else {
                false
            }
            return OffersOverviewFragmentArgs(tabToShow, firstRetailGroup, showCloseButton)
        }
    }
}
