/*
 * Backs the gift info screen and decides whether the user sees an acknowledge button or a dismiss
 * action.
 */
package dk.meldenia.coopplus.gifts.info

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import io.brivafen.utils.bindableField
import io.brivafen.mvvm.BaseViewModel

class GiftInfoViewModel(
        private val navigator: GiftsNavigationViewModel,
        private val userPreferences: StorePreferences
) : BaseViewModel<OverlayCommands>() {

    var showAckButton: Boolean by bindableField(false, GiftBindingVariables.showAckButton)

    lateinit var rewardId: String

    fun acknowledgeReward() {
        userPreferences.setUserAwareOfGiftsFlow(true)
        navigator.navigateToGiftDetails(rewardId, true)
    }

    /**
     * True only when the screen asked for the button and the user has not yet acknowledged the
     * gifts flow. acknowledgeReward stores that flag, so later calls return false.
     */
    fun isAckButtonVisible(): Boolean {
        return showAckButton && !userPreferences.isUserAwareOfGiftsFlow()
    }

    override fun activate() {
        super.activate()

        if (!::rewardId.isInitialized) {
            throw IllegalStateException("Reward OfferId must be set before `onActive()`")
        }
    }

    fun getDismissAction(): (() -> Unit)? {
        // Only one of the two exits is offered: a dismiss action when the acknowledge button is
        // hidden, and null while it is shown.
        return if (!isAckButtonVisible()) {
            { navigator.shouldPopBackStack() }
        } else {
            null
        }
    }
}
