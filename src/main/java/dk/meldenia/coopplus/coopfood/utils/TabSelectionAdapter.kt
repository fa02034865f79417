package dk.meldenia.coopplus.coopfood.utils

import com.google.android.material.tabs.TabLayout

/**
 * Tab listener with empty callbacks, to be overridden as needed
 */
open class TabSelectionAdapter : TabLayout.OnTabSelectedListener {
    /**
     * Both accept a null tab; the bodies do nothing unless overridden.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
