/*
 * Builds the navigation action from the e-paper details screen to the offer chooser screen,
 * carrying the hotspots as a Parcelable array under "hotspots". The private constructor and the
 * private inner class mean callers can only get the action from the companion factory, typed as
 * NavDirections. Equality and hash code use the array's contents, so two actions holding equal
 * hotspots in the same order compare equal.
 */
package dk.meldenia.coopplus.offers.details.epaper

import android.os.Bundle
import androidx.navigation.NavDirections
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import dk.meldenia.coopplus.offers.R
import java.util.Arrays

class EpaperOfferDetailsFragmentDirections private constructor() {
    private class ToEpaperOfferChooserScreen(val hotspots: Array<PagedPublicationHotspot>) :
        NavDirections {

        override fun getActionId(): Int = R.id.toEpaperOfferChooserScreen

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelableArray("hotspots", this.hotspots)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only exact classes match, so a subclass instance never counts as equal.
            if (other == null || this::class.java != other::class.java) return false

            other as ToEpaperOfferChooserScreen

            // Compares the arrays element by element; the == operator on arrays would compare only
            // references.
            if (!Arrays.equals(this.hotspots, other.hotspots)) return false

            return true
        }

        override fun hashCode(): Int {
            val result = Arrays.hashCode(this.hotspots)
            return result
        }

        override fun toString(): String {
            return "ToEpaperOfferChooserScreen(hotspots=${Arrays.toString(hotspots)})"
        }
    }

    companion object {
        fun toEpaperOfferChooserScreen(hotspots: Array<PagedPublicationHotspot>): NavDirections =
            EpaperOfferDetailsFragmentDirections.ToEpaperOfferChooserScreen(hotspots)
    }
}
