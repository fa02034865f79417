/*
 * Builds a fixed two-tab bar, "mine" and "others", each tagged with its PopularTab. Tabs are added
 * at their enum ordinals, so every lookup by ordinal finds the matching tab. The selection
 * listener turns a tab's tag back into a PopularTab, and the other methods disable or select tabs
 * by position.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.utils.TabSelectionAdapter
import dk.meldenia.coopplus.core.ui.toolbars.TabLayoutWrapperView

class PopularTabbar : TabLayoutWrapperView {
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = -1) : super(context,
        attributeSet,
        defStyle
    ) {
        tabLayout.apply {
            val mineTab = newTab().apply {
                text = context.getString(R.string.cf_popular_items_tab_mine)
                tag = PopularTab.MINE
            }
            // The position is the enum ordinal, which getTabAt(ordinal) in the methods below
            // relies on.
            addTab(mineTab, PopularTab.MINE.ordinal)
            val othersTab = newTab().apply {
                text = context.getString(R.string.cf_popular_items_tab_others)
                tag = PopularTab.OTHER
            }
            addTab(othersTab, PopularTab.OTHER.ordinal)
            tabMode = TabLayout.MODE_FIXED
            tabGravity = TabLayout.GRAVITY_FILL
        }
    }

    /**
     * A disabled tab ignores taps and is drawn at 30% opacity; enabling restores full opacity. If
     * the tab has no view yet, nothing changes.
     */
    fun setMineTabDisabled(isDisabled: Boolean) {
        tabLayout.getTabAt(PopularTab.MINE.ordinal)?.apply {
            view?.apply {
                isEnabled = !isDisabled
                alpha = if (isDisabled) 0.3f else 1f
            }
        }
    }

    fun setOnTabSelectedListener(listener: ((PopularTab) -> Unit)?) {
        // Every existing listener is removed first, so at most one is active, and passing null
        // just removes them.
        tabLayout.clearOnTabSelectedListeners()
        listener ?: return

        tabLayout.addOnTabSelectedListener(object : TabSelectionAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return

                // The cast depends on each tab's tag being set to a PopularTab in the constructor.
                listener(tab.tag as PopularTab)
            }
        })
    }

    /**
     * An ordinal with no tab at that position is ignored.
     */
    fun setSelectedTab(tab: PopularTab) {
        tabLayout.getTabAt(tab.ordinal)?.select()
    }
}
