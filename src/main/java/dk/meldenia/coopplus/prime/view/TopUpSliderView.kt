/*
 * Extends the amount slider with a price label above the seek bar, which shows the current value
 * and slides sideways with the thumb. The constructor inserts the label and re-chains the
 * constraints so it sits between the seek bar's edges. After that, every updateSeekbar and the
 * first layout pass set the label's amount and its horizontal bias from progress over max.
 */
package dk.meldenia.coopplus.prime.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import dk.meldenia.coopplus.core.ui.MoneyTextView
import dk.meldenia.coopplus.prime.R

class TopUpSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AmountSliderView(context, attrs, defStyleAttr) {

    private val priceView = MoneyTextView(context).apply {
        // ConstraintSet can reference this view only after it has an id, so one is generated here.
        id = generateViewId()
    }

    private var layoutDone = false

    init {
        addView(priceView, ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

        val constraintSet = ConstraintSet()
        // Cloning copies the constraints this layout already has, so only the connections below
        // change.
        constraintSet.clone(this)
        constraintSet.connect(priceView.id, TOP, PARENT_ID, TOP)
        constraintSet.connect(priceView.id, LEFT, seekbar.id, LEFT)
        constraintSet.connect(priceView.id, RIGHT, seekbar.id, RIGHT)
        // Pushes the seek bar below the label, which is pinned to the top of this view.
        constraintSet.connect(seekbar.id, TOP, priceView.id, BOTTOM)
        constraintSet.applyTo(this)

        priceView.setTextAppearance(context, R.style.TextAppearance_Coop_Bold_24)
    }

    private fun updatePriceLayout() {
        priceView.amount = value.toDouble()

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // The bias is progress / max: progress 3 of max 12 gives 0.25, a quarter of the way
        // between the seek bar's left and right edges.
        val handlePosition = seekbar.progress.toFloat() / seekbar.max
        constraintSet.setHorizontalBias(priceView.id, handlePosition)
        constraintSet.applyTo(this)
    }

    override fun updateSeekbar() {
        // super runs first, so progress and max are current when the bias is computed.
        super.updateSeekbar()
        updatePriceLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Runs once so the label is placed even if no setter has called updateSeekbar. Applying a
        // ConstraintSet requests a new layout, so repeating this on every pass would keep
        // scheduling layouts.
        if (!layoutDone) {
            updatePriceLayout()
            layoutDone = true
        }
    }

    fun setPriceColor(color: ColorStateList?) {
        priceView.setTextColor(color)
    }
}
