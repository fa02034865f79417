package dk.meldenia.coopplus.core.navigation.target

import dk.meldenia.coopplus.dashboard.DashboardActivity

object NavTargets {
    /**
     * Anonymous objects with no equals override, so each matches only itself.
     */
    val firstTarget: NavTarget = object : NavTarget {}
    val secondTarget: NavTarget = object : NavTarget {}

    /**
     * A target no navigator acts on.
     */
    private val noTarget: NavTarget = object : NavTarget {}

    /**
     * Back: the navigators answer secondTarget with a back press.
     */
    fun back(): NavTarget = secondTarget

    fun none(): NavTarget = noTarget

    /**
     * Home: back to the dashboard, clearing the screens above it.
     */
    fun home(): NavTarget = DashboardActivity.createNavTarget()
}
