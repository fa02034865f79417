/*
 * Builds a toolbar that inflates its own content into itself and exposes the title, the close icon
 * and the two click handlers as properties. The init block binds the child views before any setter
 * runs, because each setter writes straight to those children. Styled attributes then supply the
 * title, the text colour and the close icon.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import dk.meldenia.coopplus.AppStyles
import dk.meldenia.coopplus.R
import kotlin.jvm.JvmOverloads

class ToolbarOfferView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : Toolbar(context, attrs, defStyle) {

    private var closeListener: View.OnClickListener? = null
    private var filterListener: View.OnClickListener? = null

    var toolbarTitle: String? = ""
        set(value) {
            field = value
            titleTextView.text = field
        }

    @get:DrawableRes
    var closeIconSrc: Int = R.drawable.ic_close_rounded_white
        set(value) {
            field = value
            closeButton.setImageResource(closeIconSrc)
        }

    private val toolbarImageView: TopCropImageView
    private val titleTextView: TextView
    private val overlayView: ImageView
    private val filterButton: TextView
    private val closeButton: ImageView

    var onClose: View.OnClickListener?
        get() = closeListener
        set(listener) {
            closeListener = listener
            // The close button is shown only while a handler is set; passing null hides it and
            // removes its click listener.
            closeButton.visibility = if (listener != null) View.VISIBLE else View.GONE
            closeButton.setOnClickListener(listener)
        }

    var onFilter: View.OnClickListener?
        get() = filterListener
        set(listener) {
            filterListener = listener
            filterButton.setOnClickListener(listener)
        }

    init {
        // Attaches the inflated layout directly to this toolbar, so the findViewById calls below
        // search it.
        LayoutInflater.from(context).inflate(R.layout.toolbar_offer_layout, this, true)

        toolbarImageView = findViewById(R.id.toolbar_image)
        titleTextView = findViewById(R.id.toolbar_title)
        overlayView = findViewById(R.id.toolbar_overlay)
        filterButton = findViewById(R.id.toolbar_filter_button)
        closeButton = findViewById(R.id.toolbar_close_button)

        b(0, 0)

        val ta = context.obtainStyledAttributes(attrs, AppStyles.Styleables.ToolbarOfferView, defStyle, 0)
        // Index 2 is the title; if the attribute is unset, getString returns null, which the
        // setter passes on, leaving the title view without text.
        toolbarTitle = ta.getString(2)

        val textColor = ta.getColor(1, -0x1)
        titleTextView.setTextColor(textColor)
        // MULTIPLY tints the close icon with the title colour, which defaults to -0x1 (opaque
        // white) when the attribute is unset.
        closeButton.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY)

        closeIconSrc = ta.getResourceId(0, R.drawable.ic_close_rounded_white)

        ta.recycle()
    }

    fun setToolbarTitle(@StringRes resId: Int) {
        toolbarTitle = context.getString(resId)
    }
}
