package dk.meldenia.coopplus.dashboard.base.tabbar

import androidx.databinding.j_2

interface TabItemsProvider : j_2 {

    /**
     * List order decides which tab wins when several match a graph id.
     */
    val tabItems: List<TabItem>
}
