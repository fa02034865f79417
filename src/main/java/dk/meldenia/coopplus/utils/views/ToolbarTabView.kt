/*
 * An app bar view that inflates a layout holding a background image, dimming overlay, title, close
 * button and tab strip, then configures them from XML style attributes and links the tabs to a
 * ViewPager. While attached to a window, it fades the toolbar as the bar scrolls away. When
 * background-image mode is on, it also subscribes to a stream of drawable resource ids that
 * replace the background picture. That subscription is created lazily, disposed when the mode
 * turns off or the view detaches, and created again on reattach.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dk.meldenia.coopplus.AppStyles
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.components.ToolbarImageSource
import dk.meldenia.coopplus.utils.extensions.layoutInflater
import io.reactivex.disposables.Disposable
import kotlin.math.abs

class ToolbarTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppBarLayout(context, attrs) {
    private val backgroundImageView: TopCropImageView
    private val overlay: ImageView
    private val titleTextView: TextView
    private val closeButton: ImageView
    private val tabLayout: TabLayout
    private val toolbar: Toolbar
    private var backgroundImageDisposable: Disposable? = null

    /**
     * Setting this shows or hides the image and overlay together and starts or stops image
     * updates; it is only assigned from XML, outside edit mode.
     */
    private var withBackgroundImage = false
        set(value) {
            field = value
            backgroundImageView.isGone = !value
            overlay.isVisible = value
            setupBackgroundImageUpdates()
        }

    var onClose: View.OnClickListener? = null
        set(value) {
            field = value
            // A null listener hides the close button entirely; a non-null one shows it.
            closeButton.isGone = value == null
            closeButton.setOnClickListener(value)
        }

    var viewPager: ViewPager? = null
        set(value) {
            field = value
            tabLayout.setupWithViewPager(value)
        }

    var tabMode = 0
        set(value) {
            field = value
            tabLayout.tabMode = value
        }
    var toolbarTitle: String = ""
        set(value) {
            field = value
            titleTextView.text = value
        }

    fun setToolbarTitle(@StringRes stringResId: Int) {
        toolbarTitle = context.getString(stringResId)
    }

    init {
        context.layoutInflater.inflate(R.layout.toolbar_tab_layout, this, true)
        backgroundImageView = findViewById(R.id.toolbar_image)
        overlay = findViewById(R.id.toolbar_tab_overlay)
        titleTextView = findViewById(R.id.toolbar_title)
        closeButton = findViewById(R.id.toolbar_close_button)
        tabLayout = findViewById(R.id.toolbar_tab_layout)
        toolbar = findViewById(R.id.toolbar_widget)
        // Indices read below are positions in the styleable array; a missing title string keeps
        // the current one, and the secondary colour (white by default) tints both the title and
        // close icon.
        context.obtainStyledAttributes(attrs, AppStyles.Styleables.ToolbarTabView, defStyle, 0).apply {
            // Skipped in the layout editor so previews never subscribe to the image source.
            if (!isInEditMode) { withBackgroundImage = getBoolean(4, false) }
            toolbarTitle = getString(3) ?: toolbarTitle
            tabMode = getInt(2, 0)
            val secondaryColor = getColor(1, Color.WHITE)
            titleTextView.setTextColor(secondaryColor)
            closeButton.setColorFilter(secondaryColor, PorterDuff.Mode.MULTIPLY)
            closeButton.setImageResource(getResourceId(0, R.drawable.ic_close_rounded_white))

            // The typed array must be recycled only after every read above.
            recycle()
        }
        initTabLayout()
    }

    /**
     * Alpha is 1 minus the scrolled fraction, e.g. offset -60 of a 120 range gives 0.5, and a
     * fully collapsed bar gives 0.
     */
    private val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        toolbar.alpha = 1.0f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
    }

    // The tab strip is the first child of the TabLayout; each tab view holds its label as second child.
    private fun TabLayout.Tab.getUnderlyingTextView(): TextView {
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        // The tab's position indexes its view within the strip.
        val tabView = tabStrip.getChildAt(position) as LinearLayout
        return tabView.getChildAt(1) as TextView
    }

    private fun initTabLayout() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // Deselected labels drop back to the medium weight while staying white.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.getUnderlyingTextView().apply {
                    TextViewCompat.setTextAppearance(this, R.style.mark_ot_medium_12)
                    setTextColor(ContextCompat.getColor(this@ToolbarTabView.context, R.color.white))
                }
            }

            // Selected labels switch to the bold weight; only the font weight differs from the
            // unselected state.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.getUnderlyingTextView().apply {
                    TextViewCompat.setTextAppearance(this, R.style.mark_ot_bold_12)
                    setTextColor(ContextCompat.getColor(this@ToolbarTabView.context, R.color.white))
                }
            }
        })
    }

    /**
     * Called from both the setter and onAttachedToWindow, so it only subscribes when no
     * subscription exists, avoiding duplicate streams.
     */
    private fun setupBackgroundImageUpdates() {
        if (!withBackgroundImage) {
            backgroundImageDisposable?.dispose()
            backgroundImageDisposable = null
        } else if (backgroundImageDisposable == null) {
            // Each emitted value is a drawable resource id applied straight to the image view.
            backgroundImageDisposable = ToolbarImageSource.get().resources().observe().subscribe {
                backgroundImageView.setImageResource(it)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach and removed on detach so repeated attachments never stack
        // listeners.
        addOnOffsetChangedListener(onOffsetChangedListener)
        setupBackgroundImageUpdates()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnOffsetChangedListener(onOffsetChangedListener)
        // Clearing the reference lets onAttachedToWindow subscribe again if the view returns.
        backgroundImageDisposable?.dispose()
        backgroundImageDisposable = null
    }
}
