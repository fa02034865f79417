package dk.meldenia.coopplus.core.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater

/**
 * Custom view for encapsulation of a [tabLayout] that
 * can be easily reused where it is desired in the app.
 *
 * The view [tabLayout] is coupled into [ViewPager] by [setupWithViewPager]
 */
open class TabLayoutWrapperView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs) {

    /**
     * Inner instance of [TabLayout] that is created by
     * the XML used on format tab_layout_wrapper.xml. See the
     * layout XML file for reference.
     */
    val tabLayout: TabLayout

    init {
        context.getLayoutInflater().inflate(R.layout.tab_layout_wrapper, this, true)
        tabLayout = findViewById<TabLayout>(R.id.toolbar_tab_layout)
        findViewById<View>(R.id.tab_layout_background)
        findViewById<View>(R.id.tab_layout_divider)
        // A null ripple colour removes the ripple on tabs.
        tabLayout.setTabRippleColor(null)
    }

    /**
     * Provides access to the viewpager that the tab layout
     * should be setup with.
     */
    var viewPager: ViewPager? = null
            set(value) {
                field = value
                // Rebinds on every assignment; the tabs come from the pager adapter's page titles,
                // and null unbinds.
                tabLayout.setupWithViewPager(value)
            }
}
