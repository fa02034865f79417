/*
 * Parcelable pair of a page id and title, used as the screen inside chain selector tracking
 * arguments.
 */
package dk.meldenia.coopplus.storefinder.navigation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SimpleTrackingPage(
    val id: String,
    val title: String
) : Parcelable
