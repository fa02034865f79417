package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.core.ui.databinding.ViewWizardStepBinding
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater

/**
 * Card for one numbered wizard step. Its colours, icon and clickability follow the step state.
 */
class WizardStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWizardStepBinding =
        ViewWizardStepBinding.inflate(context.layoutInflater, this, true)
    private var onClickCallback: (() -> Unit)? = null

    init {
        // Registered once. The callback is read at click time, so setStepData can swap it without
        // re-registering.
        binding.root.setOnClickListener {
            onClickCallback?.invoke()
        }
    }

    private fun setStepState(state: WizardStepState) {
        // The tag keeps the current state on the view for code that holds only the View.
        tag = state
        when (state) {
            // Every branch sets the same attributes, so switching state on a reused view leaves no
            // stale styling. A disabled root fires no clicks, so only ACTIVE steps respond.
            WizardStepState.INACTIVE -> {
                binding.root.isEnabled = false
                binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.stepNumber.background = ContextCompat.getDrawable(context, R.drawable.circle_stroke_red)
                binding.stepNumber.setTextColor(ContextCompat.getColor(context, R.color.coop_red))
                binding.stepTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.stepDescription.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.stepIcon.visibility = View.GONE
            }
            WizardStepState.ACTIVE -> {
                binding.root.isEnabled = true
                binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.coop_red))
                binding.stepNumber.background = ContextCompat.getDrawable(context, R.drawable.circle_stroke_white)
                binding.stepNumber.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.stepTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.stepDescription.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.stepIcon.setImageResource(R.drawable.ic_arrow_next_white)
                binding.stepIcon.visibility = View.VISIBLE
            }
            WizardStepState.COMPLETED -> {
                binding.root.isEnabled = false
                binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.stepNumber.setTextColor(ContextCompat.getColor(context, R.color.coop_red))
                binding.stepNumber.background = ContextCompat.getDrawable(context, R.drawable.circle_stroke_red)
                binding.stepTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.stepDescription.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.stepIcon.setImageResource(R.drawable.ic_check_green_rounded)
                binding.stepIcon.visibility = View.VISIBLE
            }
        }
    }

    fun setStepData(data: WizardStepData) {
        // Converted to text, because setText with an Int would be read as a string resource id.
        binding.stepNumber.text = data.number.toString()
        binding.stepTitle.text = data.title
        binding.stepDescription.text = data.description
        setStepState(data.state)
        onClickCallback = data.onClickListener
    }
}
