/*
 * Shows a hint card with a title, a message, optional close, left and right buttons, and a drawn
 * arrow added as an extra child once layout has run. The arrow's position and the bend of its tip
 * both follow revealX as a fraction of the screen width, so the arrow lines up with the point the
 * reveal grows from. animateReveal and hide run circular reveals centred on (revealX, revealY)
 * between radius 0 and 420dp over 600 ms. Both skip the animation when animations are disabled,
 * and hide always ends with the view GONE and its callback run.
 */
package dk.meldenia.coopplus.core.ui.hintview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.ui.databinding.ViewHintBinding
import dk.meldenia.coopplus.core.utils.extensions.areAnimationsEnabled
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater

class HintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    title: String? = "Title",
    message: String = "Message",
    private val arrowBelow: Boolean = false,
    private val revealX: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val arrowOffset = resources.getDimension(R.dimen.keyline_20)
    private val arrowSpacing = resources.getDimension(R.dimen.keyline_10)
    private val arrowWidth = dpToPx(75)
    private val arrowHeight = dpToPx(35)
    /**
     * Fraction of the screen width taken by revealX, for example 540 px on a 1080 px wide screen
     * gives 0.5; used both to place the arrow and to move its tip.
     */
    private val widthRatio = pxToScreenRatio(revealX)
    /**
     * Stays 0 until the posted block below runs; Arrow is only built after that, so it reads the
     * laid out value.
     */
    private var hintWidth = 0f
    /**
     * With the arrow below, the reveal grows from the top edge; otherwise from 150dp down.
     */
    private val revealY = if (arrowBelow) 0 else dpToPx(150)

    private val binding = ViewHintBinding.inflate(getLayoutInflater(context), this, true)

    init {
        orientation = VERTICAL
        // A null title hides the title view instead of leaving it empty.
        title?.let { binding.titleText.text = it } ?: run { binding.titleText.visibility = View.GONE }
        binding.bodyText.text = message

        // The arrow needs the laid out width of the hint, so it is added after layout
        binding.root.post {
            // The laid out width minus arrowSpacing on each side.
            hintWidth = binding.root.width - 2 * arrowSpacing
            // With arrowBelow the arrow goes in as the first child, otherwise right after the
            // first child.
            addView(Arrow(context), if (arrowBelow) 0 else 1)
        }
    }

    fun animateReveal() {
        // With animations disabled the view is left as it is, with no reveal.
        if (!context.areAnimationsEnabled()) return

        val anim = ViewAnimationUtils.createCircularReveal(
            this,
            revealX,
            revealY,
            0f,
            dpToPx(420).toFloat()
        )
        anim.duration = 600
        anim.start()
    }

    fun setCloseClickListener(clickListener: View.OnClickListener) {
        binding.closeButton.setOnClickListener(clickListener)
        binding.closeButton.visibility = View.VISIBLE
    }

    /**
     * An immediate or no-animation hide sets GONE and runs the callback before returning;
     * otherwise both happen only when the shrinking reveal ends.
     */
    fun hide(onViewDismissedCallback: Runnable, immediate: Boolean) {
        if (immediate || !context.areAnimationsEnabled()) {
            visibility = View.GONE
            onViewDismissedCallback.run()
            return
        }

        val anim = ViewAnimationUtils.createCircularReveal(
                this,
                revealX,
                revealY,
                dpToPx(420).toFloat(),
                0f
        )
        anim.duration = 600
        // GONE is set at the end so the view stays visible while the reveal clips it down to
        // nothing.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
                onViewDismissedCallback.run()
            }
        })
        anim.start()
    }

    fun setLeftButton(buttonText: String, clickListener: View.OnClickListener) {
        binding.leftButton.setOnClickListener(clickListener)
        binding.leftButton.text = buttonText
        binding.leftButton.visibility = View.VISIBLE
    }

    fun setRightButton(buttonText: String, clickListener: View.OnClickListener) {
        binding.rightButton.setOnClickListener(clickListener)
        binding.rightButton.text = buttonText
        binding.rightButton.visibility = View.VISIBLE
    }

    /**
     * toInt truncates, so 35dp at density 2.75 gives 96.25 and then 96 px.
     */
    private fun dpToPx(dp: Int): Int {
        val resources = resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.getDisplayMetrics()).toInt()
    }

    // returns a ratio of px/screen width of the provided value
    // used to stretch the arrow
    private fun pxToScreenRatio(px: Int): Float {
        // Uses the full width of the default display, not the width of this view.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return px.toFloat() / size.x
    }

    /**
     * Inner class so it reads the outer sizes, hintWidth and widthRatio; its layout params are set
     * once, in init.
     */
    inner class Arrow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
        val path = Path()
        private val paint = Paint()

        init {
            ViewCompat.setElevation(this, 10f)
            val params = LinearLayout.LayoutParams(arrowWidth, arrowHeight).apply {
                // Slides the arrow across the free width in proportion to revealX, for example
                // spacing 10, offset 20, hintWidth 900, arrowWidth 200 and ratio 0.5 give 30 + 450
                // - 100 = 380 px.
                leftMargin = (arrowSpacing + arrowOffset + hintWidth * widthRatio - arrowWidth * widthRatio).toInt()
                // The negative margin of arrowOffset makes the arrow overlap the neighbouring
                // content by that amount.
                if (arrowBelow) bottomMargin = -arrowOffset.toInt()
                else topMargin = -arrowOffset.toInt()
            }
            layoutParams = params
            // Shadow layers on shapes are not drawn by hardware rendering on older API levels, so
            // this view uses a software layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            paint.color = ResourcesCompat.getColor(resources, R.color.coop_cornflakes, null)
            paint.strokeWidth = 1f
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.isAntiAlias = true
            // Int.MIN_VALUE read as an ARGB colour is half-opaque black, used for the shadow.
            paint.setShadowLayer(5.0f, 0.0f, 0.0f, Int.MIN_VALUE)
        }

        override fun onDraw(canvas: Canvas) {
            // The path is rebuilt on every draw because it is reused.
            path.reset()
            if (arrowBelow) {
                path.moveTo(0f, (arrowHeight + 5).toFloat())
                // Two cubics run from the left base corner to a tip at arrowWidth × widthRatio and
                // on to the right base corner; arrowWidth / 10 * 4 uses integer division, so 206
                // gives 80.
                path.cubicTo(0f, arrowHeight.toFloat(), (arrowWidth / 10 * 4 - 30).toFloat(), (arrowHeight / 2 + 30).toFloat(), arrowWidth * widthRatio, 0f)
                path.cubicTo(arrowWidth * widthRatio, 0f, (arrowWidth / 10 * 4 + 30).toFloat(), (arrowHeight / 2 + 30).toFloat(), arrowWidth.toFloat(), arrowHeight.toFloat())
            } else {
                path.moveTo(0f, 0f)
                // Same shape mirrored, with the base along the top edge and the tip at the bottom.
                path.cubicTo(0f, 0f, (arrowWidth / 10 * 4 - 30).toFloat(), (arrowHeight / 2 - 30).toFloat(), arrowWidth * widthRatio, arrowHeight.toFloat())
                path.cubicTo(arrowWidth * widthRatio, arrowHeight.toFloat(), (arrowWidth / 10 * 4 + 30).toFloat(), (arrowHeight / 2 - 30).toFloat(), arrowWidth.toFloat(), 0f)
            }
            // Closing the path joins the right corner back to the start, so FILL_AND_STROKE fills
            // the whole arrow.
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
