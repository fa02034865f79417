/*
 * Parcelable tracking payload for the chain selector screen: the page shown, a segment name and an
 * optional update event.
 */
package dk.meldenia.coopplus.storefinder.navigation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ChainSelectorTrackingArgs(
    val screen: SimpleTrackingPage,
    val segment: String,
    val updateEvent: String? = null
) : Parcelable
