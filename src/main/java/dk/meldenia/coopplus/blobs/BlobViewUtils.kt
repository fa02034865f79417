/*
 * Top-level helpers, exposed to Java as BlobViewUtils, that pass blob lists to a BlobLayout and
 * set a view's bottom margin.
 */
@file:JvmName("BlobViewUtils")

package dk.meldenia.coopplus.blobs

import android.view.View
import android.view.ViewGroup

fun setBlobs(view: BlobLayout, blobs: List<Blob>, animateChanges: Boolean) {
    view.updateBlobs(blobs, animateChanges)
}

fun setBottomMargin(view: View, bottomMargin: Int?) {
    // A null margin leaves the view untouched; the cast below needs MarginLayoutParams or it
    // throws ClassCastException.
    if (bottomMargin == null) return
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, bottomMargin)
    view.layoutParams = lp
}
