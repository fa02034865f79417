package dk.meldenia.coopplus.localstore

import dk.meldenia.coopplus.core.tracking.TrackingPage

object LocalTrackingEvents {

    /**
     * Parents are wrapped in lambdas because properties are initialised in order. A direct list
     * here would capture offersListEvent and clickAndCollectEvent before they are set.
     */
    val newsListEvent = TrackingPage(
        name = "local-news-list",
        pageTitle = "Nyt fra din butik",
        clickStreamParentPages = {
            listOf(
                offersListEvent,
                clickAndCollectEvent
            )
        }
    )

    val offersListEvent = TrackingPage(
        name = "local-offers-list",
        pageTitle = "Nyt fra din butik",
        clickStreamParentPages = {
            listOf(
                newsListEvent,
                clickAndCollectEvent
            )
        }
    )

    val clickAndCollectEvent = TrackingPage(
        name = "local-click-and-collect",
        pageTitle = "Bestil og hent",
        clickStreamParentPages = {
            listOf(
                offersListEvent,
                newsListEvent
            )
        }
    )
}
