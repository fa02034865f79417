/*
 * Combines OfferDetails, OfferSummary and the data-binding Observable into one read-only view of
 * an offer for layouts. It adds display text, image and logo URLs, loading and state flags, and a
 * click action that a binding can invoke directly.
 */
package dk.meldenia.coopplus.offers.base

import android.net.Uri
import androidx.databinding.Observable
import dk.meldenia.coopplus.offers.model.OfferDetails
import dk.meldenia.coopplus.offers.model.OfferSummary

interface OfferInfo : Observable, OfferDetails, OfferSummary {

    /**
     * String resource of the validity ribbon (for example "today"), shown while isFavorite.
     */
    val validityTextRes: Int

    val isFavorite: Boolean

    val subtitle: String?

    val isRestricted: Boolean

    val itemLogo2Url: String?

    val itemLogo1Url: String?

    val isLoading: Boolean

    val isCollapsible: Boolean

    val logoUri: Uri?

    val periodText: String?

    val title: String?

    val isNew2: Boolean

    val priceText: String?

    val imageUrl: String?

    val formattedPrice: String?

    val onClickAction: () -> Unit
}
