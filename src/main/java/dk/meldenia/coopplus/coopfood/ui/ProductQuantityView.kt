/*
 * Shows a quantity stepper whose state comes from a QuantityController passed to
 * setQuantityController. That method writes the quantity text and compares the new controller with
 * the previous one by id. It then resets the view, animates between the collapsed and expanded
 * constraint layouts, or pulses an icon. The plus, minus, label and remove-all clicks call into
 * the stored controller. The expanded flag, the stored controller and the collapse handler are the
 * state these paths share.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.ProductQuantityBinding4
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils

class ProductQuantityView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ProductQuantityBinding4.inflate(AndroidUtils.getLayoutInflater(context), this, true)

    /**
     * Tracks which constraint layout is applied. setExpanded compares against it so the same state
     * is not reapplied.
     */
    private var expanded = false
    /**
     * The expanded layout resource, chosen once in init from removeAllEnabled.
     */
    private val layoutRes: Int

    private val collapseHandler = Handler(Looper.getMainLooper())

    /**
     * Runs 600 ms later on the main thread; binding another product cancels it before it runs.
     */
    private fun scheduleCollapse() = collapseHandler.postDelayed({
        TransitionManager.beginDelayedTransition(this)
        binding.setStockFlag(false)
    }, 600L)

    private val removeAllEnabled: Boolean

    private var controller: QuantityController? = null

    /**
     * The quantity flag is set only while collapsed, and only when remove-all is off or the item
     * is not removable. For example, collapsed with remove-all on and a removable item gives
     * false.
     */
    private fun updateRemoveVisibility(isExpanded: Boolean, isRemovable: Boolean) {
        binding.setQuantityFlag(!isExpanded && (!removeAllEnabled || !isRemovable))
    }

    /**
     * Copies the constraints of the expanded or collapsed layout resource onto rootLayout.
     * quantity is read only for animated calls. In that case, a collapse to quantity 0 schedules
     * the delayed stock-flag clear.
     */
    private fun setExpanded(newExpanded: Boolean, animate: Boolean, quantity: Int) {
        if (expanded != newExpanded) {
            expanded = newExpanded
            val constraintSet = ConstraintSet()
            val layoutId = if (newExpanded) layoutRes else R.layout.cf_product_quantity_view
            constraintSet.clone(binding.rootLayout.context, layoutId)

            if (newExpanded) {
                // On expansion the quantity flag is always cleared, whatever the controller
                // reports.
                updateRemoveVisibility(true, false)
            }

            constraintSet.applyTo(binding.rootLayout)

            if (animate) {
                if (!expanded && quantity == 0) {
                    scheduleCollapse()
                }
            }
        }
    }

    /**
     * The branches are checked in order. A new id resets the view without animation and cancels
     * any pending collapse. The same id with a changed expanded state animates. Otherwise, with
     * minQuantity 0 and stock of at least 1, the stock flag is refreshed and the label pulses.
     * Failing that, an increase while collapsed pulses the minus icon.
     */
    fun setQuantityController(newQController: QuantityController) {
        // On the first call oldId is null, and id is a non-null String, so sameId is false.
        val oldId = controller?.id
        val sameId = oldId == newQController.id
        val quantity = newQController.quantity
        binding.setQuantityText(quantity.toString())
        updateRemoveVisibility(newQController.isExpanded(), newQController.isRemovable())
        if (!sameId) {
            collapseHandler.removeCallbacksAndMessages(null)
            binding.setStockFlag(quantity > 0)
            setExpanded(newQController.isExpanded(), false, -1)
        } else if (newQController.isExpanded() != expanded) {
            setExpanded(newQController.isExpanded(), true, newQController.quantity)
        } else if (newQController.minQuantity == 0 && newQController.stock >= 1) {
            binding.setStockFlag(quantity > 0)
            pulseView(binding.labelText)
        } else if (!newQController.isExpanded() && controller!!.quantity < newQController.quantity){
            pulseView(binding.minusIcon)
        }
        // Stored last so the checks above compare against the previous controller.
        controller = newQController
    }

    /**
     * Scales the view up to 1.3 and back on both axes over 400 ms.
     */
    private fun pulseView(view: View) {
        val growX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f)
        val growY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f)
        val set = AnimatorSet()
        set.playTogether(growX, growY)
        set.duration = 400
        set.start()
    }

    init {
        // Lets children draw past their bounds, for example while pulsed to 1.3 scale.
        clipChildren = false
        gravity = Gravity.END or Gravity.CENTER_VERTICAL


        // Reads removeAllEnabled from XML, defaulting to false when the attribute is absent or
        // there are no attributes. The typed array is recycled after reading.
        removeAllEnabled = if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ProductQuantityView, defStyleAttr, 0)
            val removeAllEnabled = a.getBoolean(R.styleable.ProductQuantityView_removeAllEnabled, false)
            a.recycle()
            removeAllEnabled
        } else {
            false
        }

        binding.setSelectedFlag(removeAllEnabled)
        binding.labelText.setOnClickListener {
            // Tapping the label only expands a collapsed item.
            if(controller?.isExpanded() == false) controller?.expand()
        }
        if (removeAllEnabled) {
            binding.iconView.setOnClickListener {
                // Removes the whole quantity in one change, so a quantity of 3 sends -3.
                controller?.also { it.changeQuantity(-it.quantity) }
            }
            layoutRes = R.layout.cf_product_quantity_view_expanded

        } else layoutRes = R.layout.cf_product_quantity_view_expanded_no_remove_button

        binding.plusIcon.setOnClickListener {
            // Plus and minus act only while the item is expanded.
            if (controller?.isExpanded() == true) {
                controller?.changeQuantity(1)
                pulseView(binding.plusIcon)
            }
        }

        binding.minusIcon.setOnClickListener {
            if (controller?.isExpanded() == true) {
                controller?.changeQuantity(-1)
                pulseView(binding.minusIcon)
            }
        }
    }
}
