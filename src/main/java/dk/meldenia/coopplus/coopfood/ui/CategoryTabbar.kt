/*
 * Wraps a TabLayout that shows one tab per category. Each tab is tagged with its category id, and
 * the same pass fills an id-to-position map. Taps report the tag id back to a single callback.
 * Selecting by id goes through the map, so it only works after the tabs have been built.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel
import dk.meldenia.coopplus.coopfood.utils.TabSelectionAdapter
import dk.meldenia.coopplus.core.ui.toolbars.TabLayoutWrapperView

class CategoryTabbar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = -1) :
    TabLayoutWrapperView(context, attributeSet, defStyle) {

    /**
     * Maps each category id to its tab index. It is cleared and rebuilt together with the tabs.
     */
    private val tabPositions = mutableMapOf<Int, Int>()

    init {
        tabLayout.run {
            isSmoothScrollingEnabled = true
            tabRippleColor = null
        }
    }

    fun setCategoryTabs(list: List<CategoryViewModel.CategoryItem>) {
        tabLayout.run {
            // Two or fewer tabs are spread across the full width, and three or more scroll. For
            // example, a list of 5 gives MODE_SCROLLABLE.
            tabMode = if (list.size <= 2) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
            tabGravity = TabLayout.GRAVITY_FILL
        }

        tabLayout.removeAllTabs()
        tabPositions.clear()

        list.forEachIndexed { index, categoryItem ->
            tabLayout.newTab().run {
                text = categoryItem.title
                tag = categoryItem.id
                tabLayout.addTab(this)
                // If two items share an id, the later index wins, so selecting by that id picks
                // the last of those tabs.
                tabPositions[categoryItem.id] = index
            }
        }
    }

    fun setOnTabSelectedListener(tabSelectedBy: ((Int) -> Unit)?) {
        // Only one listener is kept at a time. Passing null just removes the old one.
        tabLayout.clearOnTabSelectedListeners()

        if (tabSelectedBy == null) return

        tabLayout.addOnTabSelectedListener(object : TabSelectionAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The cast relies on setCategoryTabs having stored the Int category id as the
                    // tab's tag.
                    tabSelectedBy(it.tag as Int)
                }
            }
        })
    }

    fun setTabSelectedBy(categoryId: Int) {
        // -1 means no category. Ids that are not in the map are ignored as well.
        if (categoryId == -1) return
        tabPositions[categoryId]?.let { tabLayout.getTabAt(it)?.select() }
    }
}
