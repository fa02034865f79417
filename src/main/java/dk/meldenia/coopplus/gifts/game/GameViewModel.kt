/*
 * Runs a web game campaign from reservation to result. On activation it takes the first campaign
 * update, creates a reservation for that campaign's trigger, and opens the game URL with the win
 * flag and a shortened app version. It also listens for the game screen's result bundle and routes
 * it: a finished game closes the reservation with or without a result, depending on whether the
 * repository reports an active reward, while an error just pops the back stack. Bindable fields
 * drive the spinner, the fallback state and the background, and any network failure shows a dialog
 * that pops back once dismissed.
 */
package dk.meldenia.coopplus.gifts.game

import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.getErrorResult
import dk.meldenia.coopplus.core.background.BackgroundImageProvider
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.navigation.NavigationUtils
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.gifts.CampaignNotFoundException
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.GiftTrackingEvents
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.data.reward.Reservation
import dk.meldenia.coopplus.gifts.data.reward.WebGameCampaign
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import dk.meldenia.coopplus.gifts.navigation.NavigationAction
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import timber.log.Timber

class GameViewModel(
    private val giftsManager: CampaignRepository,
    private val giftsNavigator: GiftsNavigationViewModel,
    private val dialogManager: DialogPresenter,
    private val remoteLogProvider: Provider<RemoteLog>,
    private val featureCallbacks: NavigationAction,
    private val tracker: TrackingManager,
    private val imageProvider: BackgroundImageProvider
) : BaseViewModel<OverlayCommands>() {

    /**
     * Starts true so the spinner shows until the reservation succeeds or fails.
     */
    var isInProgress by createBindableField(true, GiftBindingVariables.inProgress)
        private set
    /**
     * Only set when the first campaign update is empty.
     */
    private var isInFallback by createBindableField(false, GiftBindingVariables.inFallback)

    /**
     * A change notifies all three binding ids, so views bound to backgroundColor and the image are
     * refreshed along with the flag.
     */
    var showBackgroundImage by createBindableFields(
        false,
        GiftBindingVariables.backgroundImage,
        GiftBindingVariables.backgroundColor,
        GiftBindingVariables.showBackgroundImage
    )
    /**
     * Read from the repository at the moment the game finishes, not from the reservation's isWin.
     */
    val isWinning: Boolean
        get() = giftsManager.isRewardActive()

    /**
     * Gives 0 while the image is shown, and the sand colour otherwise.
     */
    val backgroundColor: Int
        get() = if (showBackgroundImage) 0 else R.color.coop_sand

    val imageUri: Uri
        get() = imageProvider.getCurrentImage()

    /**
     * Overwritten by every result bundle; it becomes null if the bundle has no "campaign_url".
     */
    private var campaignUrl: String? = null
    private var campaign: WebGameCampaign? = null
    /**
     * Guards against creating a second reservation when the view model is activated again.
     */
    private var reservationRequested: Boolean = false

    /**
     * Stays empty until a campaign is found, so the game URL would then start with "?".
     */
    private val baseUrl: String
        get() = campaign?.gameUrl ?: ""

    override fun activate() {
        super.activate()

        // Subscribed again on each activation and disposed when the view model goes inactive.
        giftsNavigator.observeGameResult()
            .subscribe(Consumer<Bundle> { bundle ->
                showBackgroundImage = true
                campaignUrl = bundle.getString("campaign_url")
                // -1 means the game finished, 0 means an error without details, and 1 means an
                // error whose details come from the bundle. Any other code is ignored, though the
                // background and campaignUrl have already been updated.
                when (bundle.getInt("key_args_result_code")) {
                    -1 -> handleFinishedGame()
                    0 -> handleGameError()
                    1 -> handleGameError(
                        bundle.getErrorResult()
                    )
                }
            }, Consumer { Timber.w("Failed to get result from GameWebScreen") })
            .disposeOnInactive()

        // The flag is set before subscribing. doOnDispose clears it, so a reservation cut off by
        // going inactive is retried on the next activation, while one that succeeded or failed is
        // not.
        if (!reservationRequested) {
            reservationRequested = true
            isInProgress = true

            createReservation(giftsManager)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { reservationRequested = false }
                .subscribe(::handleReservationInfo, ::handleNetworkError)
                .disposeOnInactive()
        }
    }

    /**
     * take(1) with singleOrError uses only the first campaign update, and a stream that completes
     * without emitting becomes an error. The work is subscribed on the io scheduler, and the
     * caller moves results to the main thread.
     */
    private fun createReservation(giftsManager: CampaignRepository): Single<Reservation> {
        return giftsManager.campaignUpdates
            .take(1)
            .singleOrError()
            .flatMap { campaignInfo ->
                Timber.d("Retrieved Campaign: %s", campaignInfo)

                // Runs before the empty check, so a missing campaign is tracked and the fallback
                // is shown before the error is thrown.
                handleCampaignInfo(campaignInfo)

                // An empty Optional throws CampaignNotFoundException, which ends the Single with
                // an error and reaches handleNetworkError.
                val triggerId = (campaignInfo.orNull() ?: throw CampaignNotFoundException).triggerId

                Timber.d("Creating reservation with trigger: %s", triggerId)

                giftsManager.createReservation(triggerId)
            }
            .doOnSuccess { Timber.d("Created Reservation: %s", it) }
            .doOnError { Timber.e(it, "There was an error retrieving data") }
            .subscribeOn(Schedulers.io())
    }

    private fun handleCampaignInfo(campaignInfo: Optional<WebGameCampaign>) {
        if (campaignInfo.isPresent) {
            campaign = campaignInfo.get()
        } else {
            tracker.trackEvent(GiftTrackingEvents.gameWebReservationMissing)
            isInFallback = true
        }
    }

    private fun handleReservationInfo(reservation: Reservation) {
        // Only the part of the version name before the first space is sent
        val shortVersion = appVersion.split(" ")[0]

        // For example, with appVersion "19.5.0 (12)" and a winning reservation, this gives
        // "<gameUrl>?win=true&appver=19.5.0".
        val url = "$baseUrl?win=${reservation.isWin}&appver=$shortVersion"

        giftsNavigator.openUrl(url)
        isInProgress = false
    }

    /**
     * Shared by the reservation, losing-game and winning-game streams. The dialog is tied to
     * destroy rather than inactivity, so leaving the screen does not drop the back navigation.
     */
    private fun handleNetworkError(throwable: Throwable) {
        Timber.e(throwable, "There was a error retrieving data")

        isInProgress = false

        dialogManager
            .showCompletable(
                R.string.gifts_error_title,
                R.string.gifts_error_text,
                R.string.button_ok
            )
            .subscribe(Action { giftsNavigator.shouldPopBackStack() })
            .disposeOnDestroy()
    }

    private fun handleFinishedGame() {
        Timber.d("Finished with winning status: %s", isWinning)

        if (isWinning) {
            handleWinningGame()
        } else {
            handleLosingGame()
        }
    }

    /**
     * Code 0 calls this with no error, so nothing is logged.
     */
    private fun handleGameError(error: AppError? = null) {
        if (error != null) {
            Timber.d("[WebGame] Error %s", error)
        }
        giftsNavigator.shouldPopBackStack()
    }

    /**
     * Completion is delayed by two seconds, and the spinner stays on throughout the delay.
     */
    private fun handleLosingGame() {
        giftsManager
            .finishReservation()
            .delay(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnComplete {
                isInProgress = false
                Timber.d("Finished losing game reservation")
            }
            .subscribe(
                Action {
                    // Without a usable callback URL the game screen is simply closed
                    campaignUrl?.let { callbackUrl ->
                        if (URLUtil.isValidUrl(callbackUrl)
                            || NavigationUtils.isCoopDeepLink(Uri.parse(callbackUrl))
                        ) {
                            // The game screen is popped first, and then the callback target is
                            // opened through content.
                            giftsNavigator.shouldPopBackStack()
                            content?.navigateTo(UrlNavTarget(callbackUrl))
                        } else {
                            // Invalid callback URLs are reported to remote logging before the
                            // screen is closed.
                            remoteLogProvider.get()
                                .eventId("games", "callback", "invalid")
                                .level(RemoteLog.Level.WARNING)
                                .message("Invalid games callback URL: $callbackUrl")
                                .submit()
                            giftsNavigator.shouldPopBackStack()
                        }
                    } ?: giftsNavigator.shouldPopBackStack()
                },
                ::handleNetworkError
            )
            .disposeOnDestroy()
    }

    /**
     * The reservation is finished with a result that yields the ticket URL. featureCallbacks runs
     * before the ticket is opened.
     */
    private fun handleWinningGame() {
        giftsManager
            .finishReservationWithResult()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnSuccess {
                isInProgress = false
                Timber.d("Finished winning game reservation: %s", it)
            }
            .subscribe(
                Consumer { ticketUrl ->
                    featureCallbacks.execute()
                    giftsNavigator.openTicket(ticketUrl)
                },
                ::handleNetworkError
            )
            .disposeOnDestroy()
    }

    private companion object {
        /**
         * Evaluated once for the class. Testing builds send the real app version, and all other
         * builds send the fixed string.
         */
        private val appVersion: String = if (AppInfo.instance.isTesting) {
            AppInfo.instance.appVersion
        } else {
            "19.5.0"
        }
    }
}
