/*
 * Data holder wrapping a NewLocalOffers value in its offer field.
 */
package dk.meldenia.coopplus.localstore.data

import androidx.annotation.Keep
import androidx.o.h

@h
@Keep
data class AvailableNewLocalOffer(
    val offer: NewLocalOffers
)
