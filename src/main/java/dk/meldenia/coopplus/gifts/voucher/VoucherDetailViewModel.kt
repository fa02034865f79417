/*
 * Shows one voucher's details and lets the user switch its activation on or off. The screen sets
 * voucherId, and activate() then subscribes to the repository's voucher list and picks the
 * matching voucher. Each new voucher makes data binding re-read the getters and has* checks below.
 * Toggle requests arrive through progressListener, which either shows a blocking alert or runs a
 * repository call. If another voucher is already active, that call first asks the user to confirm.
 * Errors show a dialog and then pop the back stack.
 */
package dk.meldenia.coopplus.gifts.voucher

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.utils.extensions.toBoldSpannedText
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.GiftFeature
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.data.Condition
import dk.meldenia.coopplus.gifts.data.voucher.Voucher
import dk.meldenia.coopplus.gifts.data.voucher.formatBonusRange
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import dk.meldenia.coopplus.gifts.showVoucherAlert
import dk.meldenia.coopplus.gifts.GiftTrackingEvents
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class VoucherDetailViewModel(
    private val giftsManager: CampaignRepository,
    private val giftsNavigator: GiftsNavigationViewModel,
    private val stringResources: StringResolver,
    private val tracker: TrackingManager,
    private val voucherActivationSessionChecker: Condition,
    private val dialogManager: DialogPresenter,
    private val featureManager: FeatureToggles
) : BaseViewModel<VoucherDetailViewModel.VoucherDetailView>() {
    /**
     * Assigning this notifies every listed binding variable, so all derived texts and flags
     * refresh together. The setter is private, so only the vouchers subscription in activate()
     * assigns it.
     */
    var voucher: Voucher? by createBindableFields(
        null,
        GiftBindingVariables.voucher,
        GiftBindingVariables.description,
        GiftBindingVariables.validity,
        GiftBindingVariables.showCode,
        GiftBindingVariables.activationTitle,
        GiftBindingVariables.showExpiry,
        GiftBindingVariables.showMultipleStores,
        GiftBindingVariables.rules,
        GiftBindingVariables.useInStores,
        GiftBindingVariables.showDiscount
    )
        private set
    /**
     * Bound spinner state: set when a repository stream is subscribed, cleared on the first
     * voucher emission or when an activation call finishes.
     */
    private var isInProgress: Boolean by createBindableField(false, GiftBindingVariables.inProgress)

    /**
     * Must be set before activate(), because the voucher lookup and the repository calls use this
     * id.
     */
    var voucherId: Long = 0

    /**
     * Receives the requested activation state from the view. It does nothing while no voucher is
     * loaded or when the request equals the current state.
     */
    val progressListener: (Boolean) -> Unit = listener@{ activate ->
        val cachedVoucher = voucher ?: return@listener
        if (activate == cachedVoucher.activated) return@listener

        // When the feature is on and the condition holds, the change is blocked: only an alert is
        // shown.
        if (featureManager.isEnabled(GiftFeature)
            && voucherActivationSessionChecker.invoke()
        ) {
            disposeOnDestroy(
                dialogManager.showVoucherAlert()
                    .subscribe()
            )
            // Re-notifying the unchanged voucher makes bound views re-read its real state, undoing
            // the user's toggle on screen.
            notifyPropertyChanged(GiftBindingVariables.voucher)
        } else {
            // Otherwise the currently active voucher (the first component of each emission)
            // decides which repository call runs.
            disposeOnDestroy(
                giftsManager.activeVoucher
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable { (activatedVoucher) ->
                        if (activate) {
                            // Activating while another voucher is active goes through the
                            // confirmation dialog instead of acting directly.
                            if (activatedVoucher != null) {
                                notifyPropertyChanged(GiftBindingVariables.voucher)
                                confirmActivation(activatedVoucher, cachedVoucher)
                            } else {
                                // No voucher is active, so the activation is tracked and the
                                // repository call is made with this screen's id.
                                tracker.trackEvent(GiftTrackingEvents.voucherActivationConfirmed)
                                giftsManager.removeVoucher(voucherId)
                            }
                        } else {
                            // Deactivation always runs the clear call for this screen's id,
                            // whatever voucher is active.
                            tracker.trackEvent(GiftTrackingEvents.voucherDeactivationConfirmed)
                            giftsManager.clearVoucher(voucherId)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { isInProgress = true }
                    .doFinally { isInProgress = false }
                    .subscribeBy(onError = {
                        showError("[Voucher] Couldn't activate voucher $voucherId", it)
                    })
            )
        }
    }

    /**
     * Falls back to a generic title when there is no voucher or it has no activation description.
     */
    fun getTitle(): String = voucher?.activationDescription
        ?: stringResources.getString(R.string.voucher_details_activation_description_title)

    fun getDescription() = voucher?.formatBonusValue(stringResources)

    fun getRulesText() = formatBonusRange(voucher,
        stringResources,
        R.string.voucher_details_rules_min_details,
        R.string.voucher_details_rules_max_details
    )

    /**
     * joinToString uses its default ", " separator, and a missing store name becomes an empty
     * entry.
     */
    fun getUseInStoresText() = stringResources.getStringFormatted(
        R.string.voucher_details_use_in_stores,
        voucher?.stores?.joinToString { it.storeName.orEmpty() }
    )

    fun getValidityText() = voucher?.formatValidity(stringResources)

    /**
     * Both subscriptions are disposed when the screen goes inactive and are made again on each
     * activation.
     */
    override fun activate() {
        super.activate()
        disposeOnInactive(
            giftsManager.syncVoucherStatuses(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { showError("[Voucher] Couldn't fetch voucher $voucherId", it) })
        )
        // Every emission replaces voucher. If no entry has voucherId, voucher becomes null and the
        // has* checks return false.
        disposeOnInactive(
            giftsManager.vouchers
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isInProgress = true }
                .doOnNext { isInProgress = false }
                .subscribe({ vouchers ->
                    voucher = vouchers.firstOrNull { it.id == voucherId }
                    // content may be null when no view is attached. The callback then does
                    // nothing, and it runs on every emission.
                    content?.onActivationSucceeded()
                }, { Timber.e(it, "Could not get vouchers") })
        )
    }

    fun hasCode(): Boolean = voucher?.retrievalReason != null

    /**
     * True if either bound of the bonus is present.
     */
    fun hasDiscount() = voucher?.minPurchaseAmount != null || voucher?.maxBonusAmount != null

    /**
     * A null store list counts as zero stores, so two or more stores are needed to return true.
     */
    fun hasMultipleStores() = (voucher?.stores?.size ?: 0) > 1

    fun hasExpiry(): Boolean = voucher?.termsAndConditions != null

    fun onClose() {
        giftsNavigator.shouldPopBackStack()
    }

    /**
     * Logs the failure, shows an error dialog, and leaves the screen once that dialog completes.
     */
    private fun showError(errorMessage: String, e: Throwable) {
        Timber.e(e, errorMessage)
        disposeOnDestroy(
            dialogManager.showErrorDialog(e.toAppError())
                .subscribe { giftsNavigator.shouldPopBackStack() }
        )
    }

    /**
     * Asks whether to swap vouchers. "No" completes without any change.
     */
    private fun confirmActivation(newVoucher: Voucher, oldVoucher: Voucher): Completable {

        val title = stringResources.getString(R.string.voucher_activation_error_title)
        val message = oldVoucher.formatTitle(stringResources, R.string.voucher_activation_error_message).toBoldSpannedText()
        tracker.trackEvent(GiftTrackingEvents.voucherDoubleActivationPopup)
        return dialogManager.showConfirmBooleanDialog(title, message, stringResources.getString(R.string.button_yes), stringResources.getString(R.string.button_no))
            .flatMapCompletable {
                if (it) {
                    // andThen makes the clear call on the active voucher finish before the remove
                    // call on this voucher starts, and a failure in the first skips the second.
                    giftsManager.clearVoucher(newVoucher.id).andThen(giftsManager.removeVoucher(oldVoucher.id))
                } else Completable.complete()
            }
    }

    /**
     * The view receives overlay commands and a callback each time voucher data arrives.
     */
    interface VoucherDetailView : OverlayCommands {
        fun onActivationSucceeded()
    }
}
