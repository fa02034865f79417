package dk.meldenia.coopplus.core.ui.toolbars

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

import dev.chrisbanes.insetter.applySystemWindowInsetsToMargin
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding

import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.ui.TopCropImageView
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater
import dk.meldenia.coopplus.core.utils.extensions.getThemeAttribute

import io.reactivex.disposables.Disposable

/**
 * Custom view for the levelone toolbar and tab layout stuff
 *
 * The [withBackgroundImage] attribute shows a background image behind the
 * toolbar. There is also an attribute [tabMode] if the tab mode needs to go
 * from scrolling to fixed
 */
class ToolbarTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppBarLayout(context, attrs) {

    private val collapsingToolbar: CollapsingToolbarLayout
    private val toolbarImage: TopCropImageView
    private val overlayImage: ImageView
    private val titleView: TextView
    private val moreButton: ImageView
    private val closeButton: ImageView
    private val tabView: TabLayoutWrapperView
    private val toolbar: Toolbar

    /**
     * If the layout uses the [toolbarImage] for a
     * background image then it needs to fetch the relevant
     * image for the current frame. So this creates a subscription
     * for the core background image service and renders the latest
     * frame onto the imageview
     */
    private var imageSubscription: Disposable? = null
    /**
     * Fades the toolbar as it collapses. For example, an offset of -100 with a scroll range of 200
     * gives alpha 0.5, and full collapse gives 0.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        toolbar.alpha = 1 - Math.abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
    }

    /**
     * Sets up the relationship between the [tabView] and [viewPager].
     * The viewpager provides the pages that make up the tabs once defined
     */
    var viewPager: ViewPager? = null
        set(value) {
            field = value
            tabView.tabLayout.setupWithViewPager(value)
        }

    /**
     * Attribute to switch the tab mode of the tablayout.
     * This allows it to change for peculiar interactions if
     * wanted
     */
    var tabMode = TabLayout.MODE_SCROLLABLE
        set(value) {
            field = value
            tabView.tabLayout.tabMode = value
        }

    /**
     * The primary title displayed on Toolbar
     */
    var toolbarTitle = ""
        set(value) {
            field = value
            titleView.text = value
        }

    /**
     * Image resource of the close button
     */
    var closeIconSrc = R.drawable.ic_close_white
        set(value) {
            field = value
            closeButton.setImageResource(value)
        }

    /**
     * Set attribute [onClose] to have optional extra functionality for a close
     * button. The close button is only visible while a listener is set
     */
    var onClose: View.OnClickListener? = null
        set(value) {
            field = value
            closeButton.visibility = if (value != null) View.VISIBLE else View.INVISIBLE
            closeButton.setOnClickListener(value)
        }

    /*
     * Default values used when the attributes are not set in xml
     */
    var contentColor = Color.WHITE
        set(value) {
            field = value
            titleView.setTextColor(value)
            moreButton.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
            closeButton.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
        }
    /**
     * This and tabSelectedTextColor have no setters. They reach the tabs only through the one
     * setTabTextColors call in init, so later assignments are not shown.
     */
    @ColorInt
    var tabTextColor: Int = context.getThemeAttribute(R.attr.colorTertiary1000)

    @ColorInt
    var tabSelectedTextColor: Int = context.getThemeAttribute(R.attr.colorPrimary)

    @ColorInt
    var tabIndicatorColor: Int = context.getThemeAttribute(R.attr.colorPrimary)
        set(value) {
            field = value
            tabView.tabLayout.setSelectedTabIndicatorColor(value)
        }

    private var tabBackground: Drawable?
        get() = tabView.tabLayout.background
        set(value) { tabView.tabLayout.background = value }

    val toolbarTabView: TabLayoutWrapperView
        get() = tabView

    /**
     * INVISIBLE rather than GONE, so the toolbar layout does not shift when the listener is
     * cleared.
     */
    var onMore: View.OnClickListener? = null
    set(value) {
        if (field == value) return
        field = value
        moreButton.visibility = if (value != null) VISIBLE else INVISIBLE
        moreButton.setOnClickListener(value)
    }

    /**
     * Shares the close button with onClose; whichever was set last owns its click.
     */
    var onCloseAction: (() -> Unit)? = null
        set(value) {
            if (field == value) return
            field = value
            closeButton.visibility = if (value != null) View.VISIBLE else View.INVISIBLE
            value?.let {
                closeButton.setOnClickListener(CloseClickListener(value))
            }
        }

    /*
     * Includes the [toolbarImage] for the toolbar image, which is
     * used for specific toolbar layouts if needed
     */
    private var withBackgroundImage = false
        set(value) {
            field = value
            toolbarImage.visibility = if (value) View.VISIBLE else View.GONE
            overlayImage.visibility = if (value) View.VISIBLE else View.GONE
            updateImageSubscription()
        }

    fun setToolbarTitle(@StringRes stringResId: Int) {
        toolbarTitle = context.getString(stringResId)
    }

    init {
        context.getLayoutInflater().inflate(R.layout.toolbar_tab_layout, this, true)
        collapsingToolbar = findViewById(R.id.collapsing_toolbar)
        toolbarImage = findViewById(R.id.toolbar_image)
        overlayImage = findViewById(R.id.toolbar_tab_overlay)
        titleView = findViewById(R.id.toolbar_title)
        moreButton = findViewById(R.id.toolbar_more_button)
        closeButton = findViewById(R.id.toolbar_close_button)
        tabView = findViewById(R.id.toolbar_tab_view)
        toolbar = findViewById(R.id.toolbar_widget)

        // Keeps at least the toolbar height when the bar collapses.
        minimumHeight = resources.getDimension(R.dimen.toolbar_height).toInt()

        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ToolbarTabView, defStyleAttr, 0)

        // Skipped in the layout editor
        if (!isInEditMode) {
            // In the layout editor this stays false, so no image subscription is made there.
            withBackgroundImage = typedArray.getBoolean(
                    R.styleable.ToolbarTabView_withBackgroundImage, withBackgroundImage)
        }

        // A missing attribute gives null, which keeps the empty default.
        toolbarTitle = typedArray.getString(R.styleable.ToolbarTabView_toolbarTitle) ?: toolbarTitle
        tabMode = typedArray.getInt(R.styleable.ToolbarTabView_tabScrollMode, tabMode)
        contentColor = typedArray.getColor(R.styleable.ToolbarTabView_contentColor, contentColor)
        closeIconSrc = typedArray.getResourceId(R.styleable.ToolbarTabView_closeIconSrc, closeIconSrc)
        // There is no default here: without the attribute the tab layout's background becomes
        // null.
        tabBackground = typedArray.getDrawable(R.styleable.ToolbarTabView_tabBackground)
        tabTextColor = typedArray.getColor(R.styleable.ToolbarTabView_tabTextColor, tabTextColor)
        tabSelectedTextColor = typedArray.getColor(R.styleable.ToolbarTabView_tabSelectedTextColor, tabSelectedTextColor)
        tabIndicatorColor = typedArray.getColor(R.styleable.ToolbarTabView_tabIndicatorColor, tabIndicatorColor)
        // 0 (the default) and 1 each pick a pair of calls below; any other value applies neither.
        val insetsHandlingType = typedArray.getInt(R.styleable.ToolbarTabView_insetsHandlingType, 0)
        typedArray.recycle()

        // Must run after both colours are read from the attributes.
        tabView.tabLayout.setTabTextColors(tabTextColor, tabSelectedTextColor)

        ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar, null)

        when (insetsHandlingType) {
            0 -> {
                toolbar.applySystemWindowInsetsToPadding(false, true)
                tabView.applySystemWindowInsetsToPadding(false, true)
            }
            1 -> {
                toolbar.applySystemWindowInsetsToMargin(false, true)
                tabView.applySystemWindowInsetsToMargin(false, true)
            }
        }
        // With no outline provider the bar casts no elevation shadow.
        outlineProvider = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached; removed again on detach.
        addOnOffsetChangedListener(offsetListener)
        // Detach disposes the subscription, so reattaching subscribes again.
        updateImageSubscription()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnOffsetChangedListener(offsetListener)
        imageSubscription?.dispose()
        imageSubscription = null
    }

    /**
     * If the view is using a background image, then this method
     * subscribes to the relevant image loading service in the core
     * module. Otherwise any existing subscription is disposed so that
     * we don't have stray cruft running concurrently.
     */
    private fun updateImageSubscription() {
        // Nulling the field lets a later enable subscribe afresh.
        if (!withBackgroundImage) {
            imageSubscription?.dispose()
            imageSubscription = null
        } else if (imageSubscription == null) {
            // An error ends the stream but leaves the field set, so new images arrive only after a
            // detach and reattach.
            imageSubscription = CoreComponent.getComponent().coreTracker
                    .observeImages().subscribe({ imageUri ->
                        CoreComponent.getComponent().trackingService.loadImage(toolbarImage, imageUri)
                    }, ImageLoadErrorHandler)
        }
    }
}
