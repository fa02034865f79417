/*
 * Observable source of the tab items a tab bar shows.
 */
package dk.meldenia.coopplus.dashboard.base.tabbar

import androidx.databinding.Observable

interface TabItemsProvider : Observable {

    val tabItems: List<TabItem>
}
