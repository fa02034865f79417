/*
 * A toolbar that inflates its own layout and reads its title, content colour and close icon from
 * the OfferFilterToolbarView style attributes. Its public properties push values straight into the
 * inflated child views through their setters, so they only take effect once init has looked those
 * views up. Setting onClose to null hides the close button, and a non-null listener shows it.
 */
package dk.meldenia.coopplus.core.ui.toolbars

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
import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.utils.extensions.inflater

class OfferFilterToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Toolbar(context, attrs, defStyle) {

    var toolbarTitle: String? = ""
        set(value) {
            field = value
            titleTextView.text = value
        }

    private val filterButton: TextView
    var onFilter: View.OnClickListener? = null
        set(value) {
            filterButton.setOnClickListener(value)
        }

    @get:DrawableRes
    var closeIconSrc: Int = R.drawable.ic_close_rounded_white
        set(value) {
            closeButton.setImageResource(value)
        }
    private val closeButton: ImageView

    var onClose: View.OnClickListener? = null
        set(value) {
            closeButton.visibility = if (value != null) View.VISIBLE else View.GONE
            closeButton.setOnClickListener(value)
        }

    private val titleTextView: TextView
    private val overlay: ImageView

    init {
        // Attaching to this toolbar puts the children inside it, so the findViewById calls below
        // can find them.
        context.inflater.inflate(R.layout.toolbar_offer_filter_layout, this, true)
        titleTextView = findViewById(R.id.toolbar_title)
        overlay = findViewById(R.id.toolbar_overlay)
        filterButton = findViewById(R.id.toolbar_filter_button)
        closeButton = findViewById(R.id.toolbar_close_button)

        // Zero insets let the inflated layout span the full toolbar width, with no start inset.
        setContentInsetsAbsolute(0, 0)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OfferFilterToolbarView, defStyle, 0)
        // Falls back to white when the attribute is absent.
        val color = ta.getColor(R.styleable.OfferFilterToolbarView_contentColor, Color.WHITE)

        // Goes through the setter, so the text view is updated too, and it gets null when no title
        // attribute is given.
        toolbarTitle = ta.getString(R.styleable.OfferFilterToolbarView_toolbarTitle)
        titleTextView.setTextColor(color)
        // With the default white, multiply leaves the icon's own colours unchanged, and any other
        // colour darkens it.
        closeButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY)

        // The property initializer does not run the setter, so this assignment is what loads the
        // image, even when it is the default.
        closeIconSrc = ta.getResourceId(R.styleable.OfferFilterToolbarView_closeIconSrc, R.drawable.ic_close_rounded_white)
        ta.recycle()
    }

    /**
     * Overload for callers that hold a string resource instead of text.
     */
    fun setToolbarTitle(@StringRes stringResId: Int) {
        toolbarTitle = context.getString(stringResId)
    }
}
