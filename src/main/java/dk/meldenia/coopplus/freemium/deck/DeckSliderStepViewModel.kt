/*
 * View model for one page of the freemium deck slider. Setting step picks a StepConfig and
 * notifies the listed binding ids, and each bindable getter reads its value from that config.
 * While step is null, the getters return fallbacks: -1, null text, and hidden views.
 */
package dk.meldenia.coopplus.freemium.deck

import androidx.databinding.Bindable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.resources.StringResources
import dk.meldenia.coopplus.utils.mvvm.commands.DefaultCommands
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.utils.bindableFields
import javax.inject.Inject

class DeckSliderStepViewModel @Inject constructor(private val stringResources: StringResources) : BaseViewModel<DefaultCommands>() {

    /**
     * Each step pairs an image with header and message string resources; only STEP_1 shows the
     * store deck.
     */
    enum class StepConfig(@DrawableRes val drawable: Int,
                          @StringRes val header: Int,
                          @StringRes val message: Int,
                          val isStoreDeckVisible: Boolean) {
        STEP_1(R.drawable.ic_deck_slider_one, R.string.freemium_slider_one_header, R.string.freemium_slider_one_message, true),
        STEP_2(R.drawable.ic_deck_slider_two, R.string.freemium_slider_two_header, R.string.freemium_slider_two_message, false),
        STEP_3(R.drawable.ic_deck_slider_three, R.string.freemium_slider_three_header, R.string.freemium_slider_three_message, false)
    }

    // Data binding field ids notified when the step changes
    var step: StepConfig? by bindableFields(null,
            216, 68, 17, 76, 140)

    @Bindable
    fun getImageResource(): Int = step?.drawable ?: -1

    @Bindable
    fun getHeaderText(): String? = step?.header?.let { stringResources.getString(it) }

    @Bindable
    fun getMessageText(): String? = step?.message?.let { stringResources.getString(it) }

    /**
     * Uses the resolved string, so a step whose message resource is empty hides the message as
     * well.
     */
    @Bindable
    fun isMessageVisible(): Boolean = !getMessageText().isNullOrEmpty()

    @Bindable
    fun isStoreDeckVisible(): Boolean = step?.isStoreDeckVisible ?: false

}
