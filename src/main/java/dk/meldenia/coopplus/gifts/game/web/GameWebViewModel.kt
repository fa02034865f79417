/*
 * Drives the game web view and turns the page's special links into results for the gifts
 * navigator. A finish link records a won or lost event and removes the close option. A done link
 * closes the screen with RESULT_OK and an optional reward id. A load failure closes it with
 * RESULT_FIRST_USER and a generic error. While showCloseButton is true, both the back press
 * listener and backAction cancel the screen.
 */
package dk.meldenia.coopplus.gifts.game.web

import android.app.Activity
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import dk.meldenia.coopplus.gifts.GiftTrackingEvents
import io.brivafen.utils.bindableField
import timber.log.Timber

class GameWebViewModel constructor(
        private val navigator: GiftsNavigationViewModel,
        private val tracker: TrackingManager,
        private val stringResources: StringResolver
        ) : BaseWebViewModel<OverlayCommands>() {

    override var url: String? by bindableField(null, GiftBindingVariables.url)

    /**
     * Starts true and is only cleared by a finish link; once it is false, back presses and
     * backAction no longer close the screen.
     */
    private var showCloseButton: Boolean by bindableField(true, GiftBindingVariables.showCloseButton)

    override fun activate() {
        super.activate()

        // Back press
        disposeOnInactive(navigator.registerBackPressedListener {
            if (showCloseButton) {
                navigator.finishWithResult(Activity.RESULT_CANCELED)
            }
            true
        })
    }

    override val initialUrl: String? get() = stringResources.getString(R.string.gifts_scratch_title)

    override fun onLoadFailed(url: String, errorCode: Int, method: String, message: String) {
        navigator.finishWithResult(Activity.RESULT_FIRST_USER, error = GenericActionError)
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // The finish marker is tested first, so a URL that holds both markers is handled as
        // finished. Returning true marks either link as handled, and any other URL returns false.
        if (url.contains(GAME_WEBVIEW_FINISHED_URL_BASE) || url.contains(GAME_WEBVIEW_COMPLETED_URL_BASE)) {
            if (url.contains(GAME_WEBVIEW_FINISHED_URL_BASE)) {
                Timber.i("Game finished %s", url)
                showCloseButton = false
                trackGameResult(url)
            } else {
                Timber.i("Game completed %s", url)
                // The reward id is the text after the completion marker. For example,
                // "coop-game-done:42" gives "42", while "coop-game-done:" is blank and finishes
                // without an id.
                val rewardId = url.substringAfter(GAME_WEBVIEW_COMPLETED_URL_BASE)
                if (rewardId.isNotBlank()) {
                    navigator.finishWithResult(Activity.RESULT_OK, rewardId)
                } else {
                    navigator.finishWithResult(Activity.RESULT_OK)
                }
            }
            return true
        }
        return false
    }

    override val backAction: (() -> Unit)? get() {
        return if (showCloseButton) {
            { navigator.finishWithResult(Activity.RESULT_CANCELED) }
        } else {
            null
        }
    }

    override val isBackButtonHidden get() = true

    private fun trackGameResult(url: String) {
        // For example, "coop-game-finish:isWin=false" yields "false" and a lost event. toBoolean
        // accepts only "true" (ignoring case), so any other text after isWin= is tracked as lost,
        // and a URL without isWin= tracks nothing.
        val wonString = url.substringAfter("isWin=", "").takeIf { it.isNotEmpty() }
        val won = wonString?.toBoolean()
        if (won != null) {
            tracker.trackEvent(
                if (won) {
                    GiftTrackingEvents.gameBasicGameWon
                } else {
                    GiftTrackingEvents.gameBasicGameLost
                }
            )
        }
    }

    companion object {
        const val GAME_WEBVIEW_FINISHED_URL_BASE = "coop-game-finish:"
        const val GAME_WEBVIEW_COMPLETED_URL_BASE = "coop-game-done:"
    }
}
