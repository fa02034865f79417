/*
 * Standalone helpers that each apply one value to a view or one listener to it: tints, spans,
 * visibility with an optional fade, colors resolved through theme attributes, compound drawables,
 * bottom sheet behavior, and RecyclerView listeners and decorations. Each helper takes the target
 * view as its first argument. Several treat 0 or null as "leave as is". The private textDiffers
 * compares text character by character, and setTextIfChanged uses it for plain text.
 */
@file:JvmName("ViewUtils")

package dk.meldenia.coopplus.core.ui.utils

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.ui.recycler.EndReachedScrollListener
import dk.meldenia.coopplus.core.ui.recycler.TapToScrollListener
import dk.meldenia.coopplus.core.ui.recycler.smoothScrollToStart
import dk.meldenia.coopplus.core.utils.extensions.getThemeAttribute
import dk.meldenia.coopplus.core.utils.extensions.toClickableSpannedText
import dk.meldenia.coopplus.core.utils.extensions.updateMargin

fun setImageTint(view: ImageView, color: Int) {
    // Here color is a color resource id resolved through ContextCompat. A value of 0 returns early
    // and leaves the current filter in place.
    if (color == 0) return

    view.setColorFilter(ContextCompat.getColor(view.context, color), android.graphics.PorterDuff.Mode.SRC_IN)
}

fun setDrawableTint(view: TextView, color: Int) {
    if (color == 0) return

    // compoundDrawables is ordered left, top, right, bottom, so only the left slot is tinted. If
    // that slot is null, nothing is tinted even when other slots hold drawables.
    view.compoundDrawables
        .firstOrNull()
        ?.setTint(ContextCompat.getColor(view.context, color))
}

fun setImageTintList(view: ImageView, color: Int?) {
    if (color == null) return

    // Here color is a color state list resource id, not a color value.
    view.imageTintList = ContextCompat.getColorStateList(view.context, color)
}

fun setTextStyle(view: TextView, style: Int) {
    // With a null typeface the platform picks the default family in the given style, so any custom
    // font set earlier is replaced.
    view.setTypeface(null, style)
}

fun setClickableText(view: TextView, clickable: Boolean) {
    if (!clickable) return

    val text = view.text
    // The lambda passed here calls the view's own click handling, and only while the view is
    // clickable.
    view.text = text.toClickableSpannedText(
        view.text.toString(),
        color = view.currentTextColor
    ) {
        if (view.isClickable) {
            view.callOnClick()
        }
    }
}

fun setUnderline(textView: TextView, underline: Boolean) {
    // Existing underline spans are removed first. This way repeated calls do not stack spans, and
    // underline=false clears an earlier underline.
    textView.text = SpannableString(textView.text).also {
        it.getSpans(0, it.length, UnderlineSpan::class.java)
            .forEach { underlineSpan -> it.removeSpan(underlineSpan) }
        if (underline) it.setSpan(
            UnderlineSpan(),
            0,
            it.length,
            0
        )
    }
}

fun setImage(imageView: ImageView, drawable: Drawable?) {
    imageView.setImageDrawable(drawable)
}

fun setImageResourceIfSet(imageView: ImageView, resId: Int) {
    if (resId != 0) {
        imageView.setImageResource(resId)
    }
}

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun fadeInVisible(view: View, visible: Boolean) {
    val duration = view.context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    val fade = Fade().setDuration(duration)
    // The view must have a ViewGroup parent or the cast fails. The transition started on the
    // parent animates the visibility change on the next line. INVISIBLE keeps the view's space,
    // unlike fadeInGone.
    TransitionManager.beginDelayedTransition(view.parent as ViewGroup, fade)
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun fadeInGone(view: View, visible: Boolean) {
    val duration = view.context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    val fade = Fade().setDuration(duration)
    TransitionManager.beginDelayedTransition(view.parent as ViewGroup, fade)
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun setButtonEnabled(button: Button, enabled: Boolean, color: Int) {
    if (enabled) {
        // When enabled, a color value is applied directly. When disabled, the text color comes
        // from the button selector resource.
        button.setTextColor(color)
    } else {
        button.setTextColor(
            ContextCompat.getColorStateList(
                button.context,
                R.color.btn_primary_color_selector
            )
        )
    }
    button.isEnabled = enabled
}

private fun CharSequence?.textDiffers(other: CharSequence?): Boolean {
    // Returns true when exactly one side is null and false when both are null. Otherwise it
    // compares lengths, then characters: "abc" against "abd" differs at index 2.
    if ((this == null) xor (other == null)) return true
    if (other == null) return false
    if (this != null) {
        val length = this.length
        if (length != other.length) return true
        for (i in 0 until length) {
            if (this[i] != other[i]) return true
        }
    }
    return false
}

fun setMaskCharacter(textView: TextView, maskChar: Char) {
    textView.transformationMethod = MaskCharTransformationMethod(maskChar)
}

fun setOffsetChangedListener(appBarLayout: AppBarLayout, offsetChangedListener: (Int, Float) -> Unit) {
    // verticalOffset runs from 0 down to minus totalScrollRange, so a caller can divide the two
    // values, for example -120 / 240 = -0.5 halfway through collapsing.
    appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        offsetChangedListener(verticalOffset, appBarLayout.totalScrollRange.toFloat())
    })
}

fun highlightText(textView: TextView, text: String, textAppearanceRes: Int?, colorRes: Int?) {
    val spanned = SpannableString(textView.text)
    // Only the first, case-sensitive occurrence is highlighted. Without a match, the text is left
    // untouched.
    val start = spanned.indexOf(text)
    if (start < 0) return
    val end = start + text.length

    if (textAppearanceRes != null) {
        // Both resource parameters are passed through the context's getThemeAttribute before they
        // are used in a span.
        spanned.setSpan(
            TextAppearanceSpan(
                textView.context,
                textView.context.getThemeAttribute(textAppearanceRes)
            ),
            start,
            end,
            0
        )
    }

    if (colorRes != null) {
        spanned.setSpan(
            ForegroundColorSpan(
                textView.context.getThemeAttribute(colorRes)
            ),
            start,
            end,
            0
        )
    }

    textView.text = spanned
}

fun setTapToScroll(recyclerView: RecyclerView, enabled: Boolean) {
    if (enabled) {
        // Each call with true adds another touch listener. A call with false removes none.
        recyclerView.addOnItemTouchListener(TapToScrollListener(recyclerView.context, recyclerView))
    }
}

fun addDivider(view: RecyclerView, itemDecorator: Drawable) {
    // A vertical divider drawn with the given drawable between items.
    val divider = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
    divider.setDrawable(itemDecorator)
    view.addItemDecoration(divider)
}

fun setTextIfChanged(view: EditText, text: CharSequence?) {
    // The content comparison lets an unchanged value skip setText, which leaves the cursor and
    // selection where they are.
    val currentText = view.text

    if (text == currentText) {
        return
    }

    // A null text and an empty field count as equal.
    if (text == null && currentText.isEmpty()) {
        return
    }

    if (text is Spanned) {
        if (text == currentText) {
            return
        }
    } else if (!text.textDiffers(currentText)) {
        return
    }

    view.setText(text)

    // currentText still refers to the text before this call. If the field was empty, the cursor
    // moves to the end of the new text: after setting "hello" the selection is 5.
    if (currentText.isEmpty()) {
        view.setSelection(view.length())
    }
}

fun setGridSpan(view: RecyclerView, spanCount: Int, spanSizeLookup: GridLayoutManager.SpanSizeLookup?) {
    (view.layoutManager as? GridLayoutManager)?.apply {
        // A null lookup keeps the existing one. If the layout manager is not a GridLayoutManager,
        // nothing changes.
        if (spanSizeLookup != null) this.spanSizeLookup = spanSizeLookup
        this.spanCount = spanCount
    }
}

fun animateBackgroundColor(view: View, color: Int) {
    // If the background is not a plain ColorDrawable, the animation starts and ends at the target
    // color, so the color simply jumps.
    val colorFrom = (view.background as? ColorDrawable)?.color ?: color
    val colorTo = color
    val colorAnimation = ObjectAnimator.ofArgb(view, "backgroundColor", colorFrom, colorTo)
    colorAnimation.duration = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    colorAnimation.start()
}

fun setAlphaByState(view: View, state: Boolean, trueAlpha: Float, falseAlpha: Float) {
    view.alpha = if (state) trueAlpha else falseAlpha
}

fun animateAlpha(view: View, alpha: Float) {
    // The animation starts from the current alpha and reaches the target in 1500 ms.
    val colorAnimation = ObjectAnimator.ofFloat(view, "alpha", alpha)
    colorAnimation.duration = 1500
    colorAnimation.start()
}

fun setBackgroundColorFromResource(view: View, colorRes: Int) {
    view.setBackgroundColor(view.context.getThemeAttribute(colorRes))
}

fun setTextColorFromResource(view: TextView, colorRes: Int) {
    view.setTextColor(
        ColorStateList.valueOf(
            view.context.getThemeAttribute(colorRes)
        )
    )
}

fun setBackgroundRes(view: View, res: Int) {
    view.setBackgroundResource(res)
}

fun setPaddingByState(view: View, state: Boolean, trueValue: Float, falseValue: Float) {
    val value = if (state) trueValue else falseValue

    // This sets the bottom margin, truncated toward zero, so 12.7 becomes 12.
    view.updateMargin(bottom = value.toInt())
}

fun setBottomSheetDraggable(view: View, draggable: Boolean) {
    // BottomSheetBehavior.from throws unless the view's layout params carry a BottomSheetBehavior.
    // The same holds for the other bottom sheet helpers.
    BottomSheetBehavior.from(view).isDraggable = draggable
}

fun setBottomSheetState(view: View, state: Int) {
    BottomSheetBehavior.from(view).state = state
}

fun addBottomSheetStateListener(view: View, onBottomSheetStateChanged: (Int) -> Unit) {
    BottomSheetBehavior.from(view).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onBottomSheetStateChanged(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            /* no-op, but method must be overridden */
        }
    })
}

fun setBottomSheetPeekHeight(view: View, height: Float) {
    // The height is truncated, so 99.9 becomes 99.
    BottomSheetBehavior.from(view).peekHeight = height.toInt()
}

fun setStrokeColor(button: Button, color: Int?) {
    // Here color is a color value, not a resource id. Buttons that are not MaterialButton are left
    // unchanged.
    if (color != null) {
        (button as? MaterialButton)?.let {
            it.strokeColor = ColorStateList.valueOf(color)
        }
    }
}

fun setImageByState(view: ImageView, state: Boolean, positiveDrawable: Drawable, negativeDrawable: Drawable) {
    view.setImageDrawable(if (state) positiveDrawable else negativeDrawable)
}

fun setTopDrawableTinted(view: TextView, res: Int, tint: ColorStateList?) {
    // A res of 0 clears the top drawable. Passing null for the other slots clears the left, right
    // and bottom drawables as well.
    val drawable = if (res == 0) null else ContextCompat.getDrawable(view.context, res)
    if (tint != null) drawable?.setTintList(tint)
    view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
}

fun setLeftDrawableRes(view: TextView, res: Int) {
    // Setting one side clears the other three compound drawables. The same applies to the other
    // left and right setters below.
    view.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
}

fun setLeftDrawable(view: TextView, icon: Drawable) {
    view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
}

fun setRightDrawableRes(view: TextView, res: Int) {
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
}

fun setRightDrawable(view: TextView, icon: Drawable) {
    view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
}

fun setInputType(view: EditText, inputType: Int) {
    view.inputType = inputType
}

fun setMaxLength(view: EditText, maxLength: Int) {
    // A value of 0 leaves the filters alone. Any other value replaces every existing input filter
    // with this single length limit.
    if (maxLength == 0) return

    view.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun setFastScrollEnabled(view: RecyclerView, enabled: Boolean) {
    if (enabled) {
        // A true value scrolls the list to its start through smoothScrollToStart. A false value
        // does nothing.
        view.smoothScrollToStart()
    }
}

fun addScrollPositionListener(view: RecyclerView, initialX: Int, initialY: Int, onScrollPositionChanged: (Int, Int) -> Unit) {
    view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // -1 is the direction argument to canScrollVertically, meaning "can scroll up".
        private val statusBarHeight = -1

        private var x: Int = initialX
        private var y: Int = initialY

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            x += dx
            y += dy
            // Totals below 5, negatives included, snap to 0, so small moves never add up: y=3
            // becomes 0, and a following dy=4 gives 4, which becomes 0 again.
            x = if (x < 5) 0 else x
            y = if (y < 5) 0 else y
            // When the list can no longer scroll up, it is at its top, so y is reset to 0 whatever
            // was accumulated.
            y = if (view.canScrollVertically(statusBarHeight)) y else 0

            onScrollPositionChanged(x, y)
        }
    })
}

fun addLoadMoreListener(view: RecyclerView, threshold: Int, onLoadMore: () -> Unit) {
    // The threshold and the callback, wrapped in a Runnable, are handed to
    // EndReachedScrollListener, which decides when to call it.
    view.addOnScrollListener(EndReachedScrollListener(threshold, Runnable { onLoadMore() }))
}

fun setTextResource(view: TextView, res: Int) {
    // A res of 0 leaves the current text in place.
    if (res != 0) view.setText(res)
}

fun setTextColorRes(view: TextView, colorRes: Int) {
    if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

fun setImageColorFilter(view: ImageView, color: Int) {
    // Here color is a color value, unlike setImageTint, which takes a resource id.
    view.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
}

fun setStrikeThrough(textView: TextView, strikeThrough: Boolean) {
    textView.paintFlags = if (strikeThrough) {
        // Only the strike-through bit is set or cleared. All other paint flags are kept.
        textView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * Slides the view out below its place (by hiddenOffset plus margin) when not visible, and back
 * when visible.
 */
fun animateVisibility(view: View, visible: Boolean, hiddenOffset: Float, margin: Float) {
    view.animate().translationY(if (visible) 0f else hiddenOffset + margin)
}
