/*
 * Card view that shows an offer's activation panel, driven by assigning state. Each state value
 * decides which of two inflated containers is visible and fills in its text, colours and button.
 * The click action is attached separately through setOnAction. Views are looked up once in init
 * and kept in fields.
 */
package dk.meldenia.coopplus.offers.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.offers.R

class OfferActivationPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val rootView: View
    private val activationContainer: View
    private val activationButton: TextView
    private val activationInfo: TextView
    private val activatedContainer: View
    private val availableDescription: TextView
    private val availableUsage: TextView

    /**
     * The initial IdleState is stored without running the setter, so no view is touched before
     * init inflates the layout. Setting IdleState later only turns the card's own background white
     * and leaves both containers as they were.
     */
    var state: OfferActivationState = OfferActivationState.IdleState
        set(value) {
            field = value
            when (value) {
                OfferActivationState.IdleState -> resetBackground()
                is OfferActivationState.Opened -> showActivationState(value)
                is OfferActivationState.Activated -> showAvailableState(value)
            }
        }

    fun setOnAction(onAction: View.OnClickListener) {
        activationButton.setOnClickListener(onAction)
    }

    init {
        AndroidUtils.getLayoutInflater(context)
            .inflate(R.layout.view_offer_activation_panel, this, true)

        // The !! calls make a layout that lacks any of these ids fail at construction.
        rootView = findViewById<View>(R.id.root)!!

        activationContainer = findViewById<View>(R.id.activation_container)!!
        activationButton = findViewById<TextView>(R.id.activation_button)!!
        activationInfo = findViewById<TextView>(R.id.activation_info)!!

        activatedContainer = findViewById<View>(R.id.activated_container)!!
        availableDescription = findViewById<TextView>(R.id.available_description)!!
        availableUsage = findViewById<TextView>(R.id.available_usage)!!

        // Both containers stay hidden until Opened or Activated is assigned.
        activationContainer.visibility = View.GONE
        activatedContainer.visibility = View.GONE
    }

    private fun showAvailableState(state: OfferActivationState.Activated) {
        activationContainer.visibility = View.GONE
        activatedContainer.visibility = View.VISIBLE

        // Available offers get a red panel with white text, and unavailable ones get a sand panel
        // with licorice text, applied to both text views.
        val background = if (state.isAvailable) R.color.coop_red else R.color.coop_sand
        rootView.setBackgroundResource(background)

        val colorId = if (state.isAvailable) R.color.white else R.color.coop_licorice
        // setTextColor needs a resolved colour rather than a resource id, hence the lookup.
        val color = ContextCompat.getColor(context, colorId)
        availableDescription.text = state.descriptionText
        availableDescription.setTextColor(color)

        availableUsage.text = state.usageText
        availableUsage.setTextColor(color)
    }

    private fun resetBackground() {
        setBackgroundResource(R.color.white)
    }

    private fun showActivationState(state: OfferActivationState.Opened) {
        activationContainer.visibility = View.VISIBLE
        activatedContainer.visibility = View.GONE

        activationButton.isEnabled = state.isEnabled
        activationButton.text = state.actionText
        activationInfo.text = state.info
        // Only a null info hides the line, and an empty string keeps it visible.
        activationInfo.visibility = if (state.info == null) View.GONE else View.VISIBLE
    }
}
