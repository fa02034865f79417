/*
 * Shows tab items as a horizontal row of data-bound views. The first setUpTabbar call inflates one
 * view per item, and later calls only rebind the existing views. Bindings are keyed by tab id, and
 * each view's root takes that id, so getTabViewId returns the tab id itself or 0.
 */
package dk.meldenia.coopplus.dashboard.base.tabbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import dk.meldenia.coopplus.core.ui.UiConstants
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.dashboard.base.binding.TabbarItemBinding

/**
 * Tabbar view.
 *
 */
class TabbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Calling getTabViewId before the first setUpTabbar throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabDataBindings: Map<Int, TabbarItemBinding>

    init {
        orientation = HORIZONTAL
    }

    private fun createTabs(data: List<TabItem>) {
        // If two items share an id, both views are inflated but toMap keeps only the last binding.
        tabDataBindings = data.map { it.tab.id to createTabView(it) }
            .toMap()
    }

    private fun createTabView(tabParams: TabItem): TabbarItemBinding {
        val binding = TabbarItemBinding.inflate(
            AndroidUtils.getLayoutInflater(context),
            this, true
        )
        binding.setVariable(UiConstants.unusedFieldId, tabParams)
        binding.root.id = tabParams.tab.id
        return binding
    }

    private fun updateTabs(tabs: List<TabItem>) {
        // Items whose id was not present at creation are skipped, so the set of views never
        // changes after the first call.
        tabs.forEach { tabParams ->
            tabDataBindings[tabParams.tab.id]?.also {
                it.setVariable(UiConstants.unusedFieldId, tabParams)
                // Applies the new item at once rather than on the next frame.
                it.executePendingBindings()
            }
        }
    }

    fun getTabViewId(tab: Tab) = tabDataBindings[tab.id]?.root?.id ?: 0

    fun setUpTabbar(data: List<TabItem>) {
        // childCount == 0 serves as the first-call check.
        if (childCount == 0) {
            createTabs(data)
        } else {
            updateTabs(data)
        }
    }
}
