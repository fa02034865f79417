/*
 * App bar with a collapsing toolbar that holds a title and filter and close buttons, plus an
 * optional tab strip tied to a ViewPager. Each public property pushes its value into the matching
 * child view as soon as it is set, and init routes XML attributes through those same setters.
 * While the view is attached, an offset listener fades the toolbar as the bar collapses. Top
 * system insets are applied to the toolbar and tabs as padding or margin.
 */
package dk.meldenia.coopplus.offers.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dev.chrisbanes.insetter.applySystemWindowInsetsToMargin
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import dk.meldenia.coopplus.core.ui.toolbars.TabLayoutWrapperView
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.offers.R
import kotlin.math.abs

/**
 * defStyleAttr is used only to read styled attributes and is not passed to the AppBarLayout
 * constructor.
 */
class OfferFilterToolbarTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs) {

    private val offsetListener: AppBarLayout.OnOffsetChangedListener
    private val collapsingToolbar: CollapsingToolbarLayout
    private val titleView: TextView
    private val filterButton: TextView
    private val closeButton: ImageView
    private val tabLayoutWrapper: TabLayoutWrapperView
    private val toolbar: Toolbar

    private var onCloseListener: View.OnClickListener? = null
    @Suppress("UNUSED")
    var onClose: View.OnClickListener?
        set(value) {
            // Reassigning the same listener does nothing. A null listener hides the close button
            // as INVISIBLE, so the button keeps its space.
            if (onCloseListener == value) return
            onCloseListener = value
            closeButton.visibility = if (value != null) View.VISIBLE else View.INVISIBLE
            closeButton.setOnClickListener(value)
        }
        get() = onCloseListener

    private var onFilterListener: View.OnClickListener? = null
    @Suppress("UNUSED")
    var onFilter: View.OnClickListener?
        set(value) {
            if (onFilterListener == value) return
            onFilterListener = value
            // Button visibility goes through setFilterVisible, so it shares that method's change
            // check.
            setFilterVisible(value != null)
            filterButton.setOnClickListener(value)
        }
        get() = onFilterListener

    var viewPager: ViewPager? = null
        set(value) {
            field = value
            // Linking the pager makes the tab layout build its tabs from the adapter's page
            // titles, while null only hides the strip.
            if (value != null) {
                tabLayoutWrapper.visibility = View.VISIBLE
                tabLayoutWrapper.tabLayout.setupWithViewPager(value)
            } else {
                tabLayoutWrapper.visibility = View.GONE
            }
        }

    var tabMode: Int = 0
        set (value) {
            field = value
            tabLayoutWrapper.tabLayout.tabMode = value
        }

    /**
     * Starts as true, so setFilterVisible(true) changes nothing until a false call has hidden the
     * button, for example setting onFilter back to null after a listener.
     */
    private var filterVisible: Boolean = true

    var toolbarTitle: String = ""
        set(value) {
            field = value
            titleView.text = value
        }

    @get:Suppress("UNUSED")
    @setparam:DrawableRes
    var closeIconSrc: Int = R.drawable.ic_close_white
        set(value) {
            field = value
            closeButton.setImageResource(value)
        }

    @get:Suppress("UNUSED")
    var contentColor: Int = Color.WHITE
        @ColorInt get
        set(@ColorInt value) {
            field = value
            titleView.setTextColor(value)
            // MULTIPLY scales each icon channel by the colour, so white pixels take the colour
            // itself and black pixels stay black.
            closeButton.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
        }

    fun setToolbarTitle(@StringRes stringResId: Int) {
        toolbarTitle = context.getString(stringResId)
    }

    fun setFilterVisible(visible: Boolean) {
        if (filterVisible == visible) return
        filterVisible = visible
        filterButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding the listener on attach and removing it on detach keeps exactly one registration
        // per attachment, even across reattaches.
        addOnOffsetChangedListener(offsetListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnOffsetChangedListener(offsetListener)
    }

    init {
        AndroidUtils.getLayoutInflater(context)
            .inflate(R.layout.toolbar_offer_filter_tab_layout, this, true)

        collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!
        val toolbarTabOverlay = findViewById<ImageView>(R.id.toolbar_tab_overlay)
        titleView = findViewById<TextView>(R.id.toolbar_title)!!
        filterButton = findViewById<TextView>(R.id.toolbar_filter_button)!!
        closeButton = findViewById<ImageView>(R.id.toolbar_close_button)!!
        tabLayoutWrapper = findViewById<TabLayoutWrapperView>(R.id.toolbar_tab_view)!!
        toolbar = findViewById<Toolbar>(R.id.toolbar_widget)!!
        minimumHeight = resources.getDimension(R.dimen.toolbar_height).toInt()

        val insetsHandlingType: Int
        // Each attribute falls back to the property's current value, and assigning through the
        // properties runs their setters so the views update. insetsHandlingType defaults to 0. The
        // val can be assigned inside apply because that inline call runs its block exactly once.
        context.obtainStyledAttributes(attrs, R.styleable.OfferFilterToolbarTabView, defStyleAttr, 0).apply {
            toolbarTitle = getString(R.styleable.OfferFilterToolbarTabView_toolbarTitle) ?: toolbarTitle
            tabMode = getInt(R.styleable.OfferFilterToolbarTabView_tabScrollMode, tabMode)
            closeIconSrc = getResourceId(R.styleable.OfferFilterToolbarTabView_closeIconSrc, closeIconSrc)
            contentColor = getColor(R.styleable.OfferFilterToolbarTabView_contentColor, contentColor)
            insetsHandlingType = getInt(R.styleable.OfferFilterToolbarTabView_insetsHandlingType, 0)
            recycle()
        }

        offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = 1.0f - abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
            toolbar.alpha = offset
        }
        // Removes any insets listener on the collapsing toolbar, so the calls below handle the
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar, null)
        // Top system window insets go to the toolbar and the tabs, in the way chosen by insetsHandlingType
        when (insetsHandlingType) {
            // 0 also covers a missing attribute, and values other than 0 and 1 apply no insets.
            0 -> {
                toolbar.applySystemWindowInsetsToPadding(top = true)
                tabLayoutWrapper.applySystemWindowInsetsToPadding(top = true)
            }
            1 -> {
                toolbar.applySystemWindowInsetsToMargin(top = true)
                tabLayoutWrapper.applySystemWindowInsetsToMargin(top = true)
            }
        }
        // Without an outline provider the view casts no elevation shadow.
        outlineProvider = null
    }
}
