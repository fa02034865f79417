/*
 * Loads one voucher, selected by voucherId, for the unwrap screen and maps its fields onto the
 * abstract display properties. Activation first starts a voucher status sync, then subscribes to
 * the repository's voucher stream and picks the matching voucher on each emission. Opening cancels
 * the voucher's assignment and then hands off to onGiftOpened in the base presenter; with the
 * wiggle skipped this happens as soon as vouchers arrive. Sync and open failures show an error
 * dialog and pop the back stack once the dialog completes.
 */
package dk.meldenia.coopplus.gifts.unwrap

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.data.voucher.Voucher
import dk.meldenia.coopplus.gifts.data.voucher.VoucherChain
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import io.brivafen.utils.createBindableFields
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class VoucherUnwrapPresenter(
        private val giftsManager: CampaignRepository,
        private val giftsNavigator: GiftsNavigationViewModel,
        private val dialogManager: DialogPresenter,
        private val stringResources: StringResolver,
        userPreferences: StorePreferences,
        tracker: TrackingManager
) : GiftUnwrapPresenter(userPreferences, tracker) {

    /**
     * Must be set before activation; with the default 0, voucher stays null unless some voucher
     * has id 0.
     */
    var voucherId: Long = 0

    /**
     * Each assignment notifies every listed binding variable, so the derived getters below are
     * re-read whenever the voucher changes.
     */
    var voucher by createBindableFields<Voucher?>(
            null,
            GiftBindingVariables.voucherBenefits,
            GiftBindingVariables.headline,
            GiftBindingVariables.terms,
            GiftBindingVariables.voucherItems,
            GiftBindingVariables.description,
            GiftBindingVariables.title,
            GiftBindingVariables.subheadline,
            GiftBindingVariables.backgroundColor
    )

    /**
     * Used for errors from the voucher stream, which are only logged, while sync and open errors
     * go to handleNetworkError.
     */
    private object VoucherErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error, "Could not get vouchers")
        }
    }

    private fun handleNetworkError(error: Throwable) {
        Timber.d(error)
        // The back stack is popped only after the dialog's stream completes, and this subscription
        // is disposed on destroy.
        val disposable = dialogManager.showErrorDialog(error.toAppError())
                .subscribe(Action {
                    giftsNavigator.shouldPopBackStack()
                })
        disposeOnDestroy(disposable)
    }

    override val backgroundColor : Int?
        get() = voucher?.campaignTypeOrDefault?.backgroundImageFull ?: R.color.coop_bluecheese

    override val voucherItems: List<VoucherChain>?
        get() = voucher?.chains

    override val headline
        get() = voucher?.title

    override val subheadline
        get() = voucher?.giftImageUrl

    override val description
        get() = voucher?.formatValidity(stringResources)

    override val usageInfo: String
        get() = stringResources.getString(R.string.gifts_unwrap_voucher_usage_info)

    override val terms
        get() = voucher?.retrievalReason

    override val voucherBenefits
        get() = voucher?.stores

    override val title : String
        get() = StringBuilder()
                .append(voucher?.formatBonusValue(stringResources) ?: "")
                .append("\n")
                .append(stringResources.getString(R.string.voucher_bonus))
                .toString()

    override fun loadVouchers() {
        // The sync result is not used here, only its error; the voucher stream below is subscribed
        // regardless.
        syncVoucherCampaigns()

        val disposable = giftsManager.vouchers
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isInProgress = true
                }
                .doOnNext {
                    isInProgress = false
                    isGiftLoaded = true

                    if (skipWiggleAnimation) {
                        openVoucher()
                    }
                }
                .subscribe({ vouchers ->
                    voucher = vouchers.firstOrNull { x -> x.id == voucherId }
                }, Consumer<Throwable> { error ->
                    isInProgress = false
                    VoucherErrorLogger.accept(error)
                })

        disposeOnInactive(disposable)
    }

    private fun syncVoucherCampaigns() {
        val disposable = giftsManager.syncVoucherStatuses(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = this::handleNetworkError)
        disposeOnInactive(disposable)
    }

    override fun openVoucher() {
        // Ignores calls while vouchers are still loading or while a previous open is still
        // running.
        if (isInProgress) {
            return
        }

        // Unlike the loading subscriptions, this one is disposed on destroy rather than when the
        // presenter goes inactive.
        val disposable = giftsManager.cancelVoucherAssignment(voucherId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isInProgress = true
                }
                .doOnComplete(Action {
                    isInProgress = false
                })
                .subscribe(
                        {
                            // doOnComplete has already cleared isInProgress before this callback
                            // runs.
                            onGiftOpened()
                        },
                        { throwable ->
                            handleNetworkError(throwable)
                        })
        disposeOnDestroy(disposable)
    }

    /**
     * The view is told first, then the navigator opens the voucher screen for voucherId.
     */
    override fun showVoucher() {
        content?.onNavigateToVoucher()
        giftsNavigator.navigateToVoucher(voucherId, true)
    }
}
