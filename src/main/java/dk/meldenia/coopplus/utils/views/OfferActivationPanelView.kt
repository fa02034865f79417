/*
 * Shows an offer's activation panel in one of three modes chosen through the state property: an
 * initiating look, an opened mode with an activation button and an optional info line, and an
 * activated mode showing description and usage text. The layout is inflated once in init, where
 * both containers start hidden. Each later assignment to state goes to one handler, which toggles
 * the two containers and fills their views. Clicks on the button reach the listener passed to
 * setOnAction.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.R

class OfferActivationPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val root: View
    private val activationContainer: View
    private val activationButton: TextView
    private val activationInfo: TextView
    private val activatedContainer: View
    private val availableDescriptionText: TextView
    private val availableUsageText: TextView

    /**
     * The initial value does not pass through the setter, so the initiating background is applied
     * only once state is assigned. Opened and Activated are matched by type, Initiating by
     * equality.
     */
    var state: OfferActivationPanelState = OfferActivationPanelState.Initiating
        set(value) {
            field = value
            if (value == OfferActivationPanelState.Initiating) {
                handleStateInitiating()
            } else if (value is OfferActivationPanelState.Opened) {
                handleStateOpened(value)
            } else if (value is OfferActivationPanelState.Activated) {
                handleStateActivated(value)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_offer_activation_panel, this, true)
        root = findViewById(R.id.root)
        activationContainer = findViewById(R.id.activation_container)
        activationButton = findViewById(R.id.activation_button)
        activationInfo = findViewById(R.id.activation_info)
        activatedContainer = findViewById(R.id.activated_container)
        availableDescriptionText = findViewById(R.id.available_description)
        availableUsageText = findViewById(R.id.available_usage)
        activationContainer.visibility = View.GONE
        activatedContainer.visibility = View.GONE
    }

    fun setOnAction(onAction: OnClickListener) {
        activationButton.setOnClickListener(onAction)
    }

    /**
     * Changes only this view's own background; container visibility stays as the previous state
     * left it.
     */
    private fun handleStateInitiating() {
        setBackgroundResource(backgroundConsumed)
    }

    private fun handleStateOpened(openedState: OfferActivationPanelState.Opened) {
        activationContainer.visibility = View.VISIBLE
        activatedContainer.visibility = View.GONE

        activationButton.isEnabled = openedState.enabled
        activationButton.text = openedState.buttonText
        activationInfo.text = openedState.infoText
        // When infoText is null the info line is hidden rather than shown with no text, so it
        // takes no space in the container.
        activationInfo.visibility = if (openedState.infoText == null) View.GONE else View.VISIBLE
    }

    private fun handleStateActivated(activatedState: OfferActivationPanelState.Activated) {
        activationContainer.visibility = View.GONE
        activatedContainer.visibility = View.VISIBLE

        val offerBackgroundRes: Int
        val textColorRes: Int
        // An active offer gets backgroundActive with white text; an inactive one gets
        // backgroundOpened with coop_dark_grey text. This colour goes on the inflated root view,
        // not on this frame, unlike the initiating background.
        if (activatedState.active) {
            offerBackgroundRes = backgroundActive
            textColorRes = R.color.white
        } else {
            offerBackgroundRes = backgroundOpened
            textColorRes = R.color.coop_dark_grey
        }
        root.setBackgroundResource(offerBackgroundRes)

        val textColor = ContextCompat.getColor(context, textColorRes)
        availableDescriptionText.text = activatedState.description
        availableDescriptionText.setTextColor(textColor)
        availableUsageText.text = activatedState.usage
        availableUsageText.setTextColor(textColor)
    }

    companion object {
        @ColorRes
        private const val backgroundConsumed = R.color.white
        @ColorRes
        private const val backgroundActive = R.color.coop_red
        @ColorRes
        private const val backgroundOpened = R.color.coop_sand
    }
}
