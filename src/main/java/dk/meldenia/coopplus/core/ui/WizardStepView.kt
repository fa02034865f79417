/*
 * Card for one step of a wizard, filled from a WizardStepData. setStepData sets the number and
 * texts, restyles the card for its state and stores the click callback. The single root click
 * listener installed in init forwards to whichever callback is current.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.core.ui.databinding.ViewWizardStepBinding
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater

class WizardStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWizardStepBinding =
        ViewWizardStepBinding.inflate(context.layoutInflater, this, true)
    private var onClickCallback: (() -> Unit)? = null

    init {
        // Reads the callback at click time, so later setStepData calls replace it without
        // registering a new listener.
        binding.root.setOnClickListener {
            onClickCallback?.invoke()
        }
    }

    private fun setStepState(state: WizardStepState) {
        // Keeps the state in the view tag so callers can read it back from the view.
        tag = state
        // Each branch sets the same group of properties, so moving between states fully overwrites
        // the previous look. Only ACTIVE enables the root, so steps in the other states ignore
        // taps.
        when (state) {
            WizardStepState.INACTIVE -> {
                binding.root.isEnabled = false
                binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.stepNumberText.background = ContextCompat.getDrawable(context, R.drawable.circle_stroke_red)
                binding.stepNumberText.setTextColor(ContextCompat.getColor(context, R.color.coop_red))
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.black))
                // The icon is hidden rather than cleared, so the previous drawable stays set but
                // is not visible.
                binding.iconView.visibility = View.GONE
            }
            WizardStepState.ACTIVE -> {
                binding.root.isEnabled = true
                binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.coop_red))
                binding.stepNumberText.background = ContextCompat.getDrawable(context, R.drawable.circle_stroke_white)
                binding.stepNumberText.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.iconView.setImageResource(R.drawable.ic_arrow_next_white)
                binding.iconView.visibility = View.VISIBLE
            }
            WizardStepState.COMPLETED -> {
                binding.root.isEnabled = false
                binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.stepNumberText.setTextColor(ContextCompat.getColor(context, R.color.coop_red))
                binding.stepNumberText.background = ContextCompat.getDrawable(context, R.drawable.circle_stroke_red)
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.black))
                // Completed steps show a check icon but stay disabled, like inactive ones.
                binding.iconView.setImageResource(R.drawable.ic_check_green_rounded)
                binding.iconView.visibility = View.VISIBLE
            }
        }
    }

    fun setStepData(data: WizardStepData) {
        binding.stepNumberText.text = data.number.toString()
        binding.titleText.text = data.title
        binding.subtitleText.text = data.description
        setStepState(data.state)
        // Assigned on every call, replacing the callback from any earlier step data bound to this
        // view.
        onClickCallback = data.onClickListener
    }
}
