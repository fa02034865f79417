package dk.meldenia.coopplus.core.store

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A store as the store pickers hand it back in their result Intent and the user's associated
 * store is updated from.
 */
@Parcelize
data class Store(
    val id: String,
    val kardexId: Long,
    val name: String,
    val retailGroup: RetailGroup,
    val address: String
) : Parcelable
