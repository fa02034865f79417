/*
 * Converts a SimpleTrackingPage to a TrackingPage by copying its id and title.
 */
package dk.meldenia.coopplus.storefinder

import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.storefinder.navigation.SimpleTrackingPage

fun SimpleTrackingPage.toTrackingPage(): TrackingPage {
    return TrackingPage(this.id, this.title)
}
