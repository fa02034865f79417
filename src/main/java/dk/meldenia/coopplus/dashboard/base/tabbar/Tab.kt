package dk.meldenia.coopplus.dashboard.base.tabbar

/**
 * Interface for defining a tab.
 *
 */
interface Tab {
    val id: Int
    val navGraphId: Int
    /**
     * Other graphs whose destinations also select this tab.
     */
    val siblingNavGraphIds: List<Int>
}
