/*
 * Callback that receives a new integer index when one changes.
 */
package dk.meldenia.coopplus.blobs

interface OnIndexChangedListener {
    fun onIndexChanged(index: Int)
}
