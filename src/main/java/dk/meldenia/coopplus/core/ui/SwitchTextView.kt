/*
 * Compound view that inflates a switch layout into itself and exposes its checked state and two
 * text lines as properties. The checked value lives in the data-binding variable. The toggle's
 * listener writes to that variable and passes real changes on to the callback.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import dk.meldenia.coopplus.core.ui.databinding.ViewSwitchTextBinding
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater

class SwitchTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewSwitchTextBinding = ViewSwitchTextBinding.inflate(context.layoutInflater, this, true)

    var onCheckedChanged: ((Boolean) -> Unit)? = null
        set(value) {
            // The toggle listener is installed only here, so until a callback is assigned, taps on
            // the toggle do not update checked.
            field = value
            binding.toggle.apply {
                setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        // Only react when the state actually changes
                        if (checked == isChecked) return
                        checked = isChecked
                        value?.invoke(isChecked)
                    }
                })
            }
        }

    var checked: Boolean
        get() = binding.checked ?: false
        set(checked) {
            binding.checked = checked
            // Applies the binding now rather than on the next frame, so the bound views show the
            // value before this setter returns.
            binding.executePendingBindings()
        }

    var textOn: CharSequence
        get() = binding.titleText.text
        set(textOn) {
            binding.titleText.text = textOn
        }

    var textOff: CharSequence
        get() = binding.subtitleText.text
        set(textOff) {
            binding.subtitleText.text = textOff
        }
}
