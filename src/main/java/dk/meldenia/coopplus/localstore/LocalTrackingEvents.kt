/*
 * Defines three tracking pages shown side by side in a view pager, each listing the other two as
 * its siblings.
 */
package dk.meldenia.coopplus.localstore

import dk.meldenia.coopplus.core.tracking.TrackingPage

object LocalTrackingEvents {

    /**
     * Siblings sit in a lambda because offersListEvent and clickAndCollectEvent are not yet
     * initialized when this property is; an eager list would capture nulls.
     */
    val newsListEvent: TrackingPage = TrackingPage(
        id = "local-news-list",
        title = "Nyt fra din butik",
        viewPagerSiblings = {
            listOf(
                offersListEvent,
                clickAndCollectEvent
            )
        }
    )

    val offersListEvent: TrackingPage = TrackingPage(
        id = "local-offers-list",
        title = "Nyt fra din butik",
        viewPagerSiblings = {
            listOf(
                newsListEvent,
                clickAndCollectEvent
            )
        }
    )

    val clickAndCollectEvent: TrackingPage = TrackingPage(
        id = "local-click-and-collect",
        title = "Bestil og hent",
        viewPagerSiblings = {
            listOf(
                offersListEvent,
                newsListEvent
            )
        }
    )
}
