/*
 * A custom Toolbar that inflates its own layout with an optional background image and overlay, a
 * title, subtitle and badge, and back and close buttons, then sets them up from XML styled
 * attributes. Public properties pass their values straight into the child views and toggle
 * visibility, and most of them skip the work when the value is unchanged. When the background
 * image is enabled, the view subscribes to a reactive stream of drawable resource ids and shows
 * each one it receives. That subscription is created on attach or when the flag is set, and
 * disposed on detach or when the flag is cleared, so at most one is held at a time.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.data.ToolbarImageSource
import dk.meldenia.coopplus.utils.extensions.layoutInflater
import io.reactivex.disposables.Disposable

open class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Toolbar(context, attrs, defStyle) {

    private val toolbarImageView: TopCropImageView
    protected val titleTextView: TextView
    protected val subtitleTextView: TextView
    private val badgeTextView: TextView
    private val overlay: ImageView
    private val backButton: ImageView
    private val closeButton: ImageView

    /**
     * Holds the live image subscription; null means none is active, and
     * setupBackgroundImageUpdates checks this before subscribing so it never subscribes twice.
     */
    private var backgroundImageDisposable: Disposable? = null

    var toolbarTitle: String? = ""
        set(value) {
            // Equality guard: assigning the same string again leaves the view untouched.
            if (field == value) return
            field = value

            titleTextView.text = value
        }

    var toolbarSubtitle: String? = null
        set(value) {
            if (field == value) return
            field = value

            // Null and empty both hide the subtitle, so setting "" collapses its space instead of
            // leaving a blank line.
            subtitleTextView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            subtitleTextView.text = value
        }

    var toolbarBadge: String? = ""
        set(value) {
            if (field == value) return
            field = value

            badgeTextView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            badgeTextView.text = value
        }

    var onBack: View.OnClickListener? = null
        set(value) {
            if (field == value) return
            field = value

            // A non-null listener both shows the button and wires it up; setting null hides the
            // button and clears its listener.
            backButton.visibility = if (value != null) View.VISIBLE else View.GONE
            backButton.setOnClickListener(value)
        }

    var onClose: View.OnClickListener? = null
        set(value) {
            if (field == value) return
            field = value

            closeButton.visibility = if (value != null) View.VISIBLE else View.GONE
            closeButton.setOnClickListener(value)
        }

    /**
     * There is no equality guard here, so every assignment re-runs the visibility update and
     * setupBackgroundImageUpdates.
     */
    private var withBackgroundImage: Boolean = false
        set(value) {
            field = value

            toolbarImageView.visibility = if (value) View.VISIBLE else View.GONE
            overlay.visibility = if (value) View.VISIBLE else View.GONE

            setupBackgroundImageUpdates()
        }

    @get:DrawableRes
    var closeIconSrc: Int = R.drawable.ic_close_rounded_white
        set(src) {
            field = src
            closeButton.setImageResource(src)
        }

    init {
        // Inflation with attachToRoot true must come first, because the findViewById calls below
        // look up views inside toolbar_layout.
        context.layoutInflater().inflate(R.layout.toolbar_layout, this, true)

        toolbarImageView = findViewById(R.id.toolbar_image)
        titleTextView = findViewById(R.id.toolbar_title)
        subtitleTextView = findViewById(R.id.toolbar_subtitle)
        badgeTextView = findViewById(R.id.toolbar_badge)

        overlay = findViewById(R.id.toolbar_overlay)
        backButton = findViewById(R.id.toolbar_back_button)
        closeButton = findViewById(R.id.toolbar_close_button)

        // clear the toolbar's content insets
        b(0, 0)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView, defStyle, 0)

        // In the layout editor the flag stays false, so no image subscription starts there.
        if (!isInEditMode) {
            withBackgroundImage = attributes.getBoolean(5, false)
        }

        // getString returns null for an unset attribute, so the title becomes null and the
        // subtitle stays hidden.
        toolbarTitle = attributes.getString(4)
        toolbarSubtitle = attributes.getString(3)

        val color = attributes.getColor(1, Color.WHITE)
        titleTextView.setTextColor(color)
        subtitleTextView.setTextColor(color)

        // MULTIPLY tints the icons by the text color; with the default white, each icon keeps its
        // own colors.
        backButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        closeButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY)

        closeIconSrc = attributes.getResourceId(0, R.drawable.ic_close_rounded_white)

        // Recycled only after every attribute has been read; the attributes must not be read after
        // this point.
        attributes.recycle()
    }

    /**
     * Changes the title of the toolbar
     */
    fun setToolbarTitle(@StringRes stringResId: Int) {
        toolbarTitle = context.getString(stringResId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restores a subscription that an earlier detach disposed, as long as withBackgroundImage
        // is still true.
        setupBackgroundImageUpdates()
    }

    private fun setupBackgroundImageUpdates() {
        if (!withBackgroundImage) {
            backgroundImageDisposable?.dispose()
            backgroundImageDisposable = null
        } else if (backgroundImageDisposable == null) {
            // Each emitted resource id replaces the image shown in toolbarImageView.
            backgroundImageDisposable = ToolbarImageSource.get().imageProvider().getImageRes()
                .subscribe {
                    toolbarImageView.setImageResource(it)
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops emissions from reaching the view while it is detached; withBackgroundImage stays
        // set, so reattaching subscribes again.
        backgroundImageDisposable?.dispose()
        backgroundImageDisposable = null
    }
}
