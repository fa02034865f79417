/*
 * Parcelable in-app action: an integer action code plus optional values.
 */
package dk.meldenia.coopplus.core.navigation.dispatch

import android.os.Parcelable

interface InAppAction : Parcelable {
    val inAppAction: Int
    val values: ActionValues?
}
