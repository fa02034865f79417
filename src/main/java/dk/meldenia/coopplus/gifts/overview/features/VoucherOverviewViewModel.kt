/*
 * Drives a voucher list screen: activate starts a status sync and subscribes to the repository's
 * voucher stream, turning each list it emits into sorted item view models for the bound view. Item
 * callbacks either navigate to a voucher or run activation, which may show an alert, ask to swap
 * out an already active voucher, or call the repository and then highlight and open the voucher
 * after two short delays. pendingVoucherId is set before navigating away, read by the next list
 * update to scroll back, then reset to 0. isInProgress brackets loading and activation work, and
 * failures end in handleNetworkError.
 */
package dk.meldenia.coopplus.gifts.overview.features

import androidx.navigation.Navigator
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.utils.extensions.toBoldSpannedText
import dk.meldenia.coopplus.gifts.GiftFeature
import dk.meldenia.coopplus.gifts.GiftTrackingEvents
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.data.Condition
import dk.meldenia.coopplus.gifts.data.voucher.Voucher
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStatus
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import dk.meldenia.coopplus.gifts.showVoucherAlert
import dk.meldenia.coopplus.offers.BindingIds
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class VoucherOverviewViewModel constructor(
    private val stringResources: StringResolver,
    private val giftsManager: CampaignRepository,
    private val giftsNavigator: GiftsNavigationViewModel,
    private val tracker: TrackingManager,
    private val voucherActivationSessionChecker: Condition,
    private val dialogManager: DialogPresenter,
    private val featureManager: FeatureToggles
) : BaseViewModel<VoucherOverviewViewModel.VoucherOverviewView>() {

    /**
     * Holds 0 when no voucher is pending; it is written when navigating to a voucher and consumed
     * by updateVoucherList.
     */
    private var pendingVoucherId = 0L

    /**
     * Linked to both the emptyStateVisible and items binding ids; updateVoucherList replaces the
     * whole list rather than mutating it.
     */
    var items: List<VoucherItemViewModel> by createBindableFields(
        emptyList(),
        *intArrayOf(BindingIds.emptyStateVisible, BindingIds.items), notifyOnChange =
        false
    )
        private set

    /**
     * Also linked to emptyStateVisible, so the empty state can depend on whether loading is still
     * running.
     */
    var isInProgress: Boolean by createBindableFields(
        false,
        *intArrayOf(BindingIds.isInProgress, BindingIds.emptyStateVisible)
    )
        private set

    override fun activate() {
        super.activate()

        // Only errors from the sync are handled here, since no success handler is given.
        giftsManager.syncVoucherStatuses(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ::handleNetworkError)
            .disposeOnInactive()

        // The progress flag is set on subscribe and cleared on the first list or on termination,
        // so it covers only the wait for the first list. The subscription ends when the view model
        // becomes inactive and restarts on the next activate.
        giftsManager.vouchers
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnNext { isInProgress = false }
            .doFinally { isInProgress = false }
            .subscribe(::updateVoucherList) {
                Timber.e(it, "Could not get vouchers")
            }
            .disposeOnInactive()
    }

    private fun handleNetworkError(e: Throwable) {
        Timber.e(e, "Voucher data loading failed:")

        // With nothing on screen, a generic error is shown and the back stack is popped once the
        // dialog emits; with a list already shown, the specific error is shown and the screen
        // stays.
        if (hasNoItems()) {
            dialogManager.showErrorDialog(GenericDataLoadError)
                .subscribe { giftsNavigator.shouldPopBackStack() }
                .disposeOnDestroy()
        } else {
            dialogManager.showErrorDialog(e.toAppError())
                .subscribe()
                .disposeOnDestroy()
        }
    }

    private fun onVoucherActivation(voucher: Voucher, index: Int) {
        // When the feature is enabled and the session condition holds, only an alert is shown and
        // the row is marked, with no repository call.
        if (featureManager.isEnabled(GiftFeature) &&
            voucherActivationSessionChecker()
        ) {
            dialogManager.showVoucherAlert()
                .subscribe()
                .disposeOnDestroy()

            content?.showActivatingIndex(index)
            return
        }

        giftsManager.activeVoucher
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { active ->
                val activeVoucher = active.orNull()
                // Three cases: not activated with another voucher active asks to swap; not
                // activated with none active calls removeVoucher and then opens it; already
                // activated calls clearVoucher.
                if (!voucher.activated) {
                    if (activeVoucher != null) {
                        content?.showActivatingIndex(index)
                        confirmVoucherSwap(activeVoucher, voucher)
                    } else {
                        tracker.trackEvent(GiftTrackingEvents.voucherActivationConfirmed)
                        val activateVoucher = giftsManager.removeVoucher(voucher.id)
                        openVoucherAfterDelay(activateVoucher, voucher)
                    }
                } else {
                    tracker.trackEvent(GiftTrackingEvents.voucherDeactivationConfirmed)
                    giftsManager.clearVoucher(voucher.id)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribeBy(onError = ::handleNetworkError)
            .disposeOnDestroy()
    }

    private fun onVoucherItemClicked(index: Int, voucher: Voucher, extras: Navigator.Extras?) {
        // Open voucher details screen
        content?.highlightVoucher(index)
        pendingVoucherId = voucher.id

        // ASSIGNED vouchers go to the unwrap screen, which takes the id as a string; every other
        // status goes to the detail screen.
        if (voucher.status == VoucherStatus.ASSIGNED) {
            giftsNavigator.navigateToVoucherUnwrap(voucher.id.toString(), extras)
        } else {
            giftsNavigator.navigateToVoucher(voucher.id, extras = extras)
        }
    }

    private fun confirmVoucherSwap(oldVoucher: Voucher, newVoucher: Voucher): Completable {
        val title = stringResources.getString(R.string.voucher_activation_error_title)
        val message = newVoucher.formatTitle(stringResources, R.string.voucher_activation_error_message).toBoldSpannedText()

        tracker.trackEvent(GiftTrackingEvents.voucherDoubleActivationPopup)
        // A yes answer clears the old voucher and only then calls removeVoucher for the new one,
        // because andThen chains them; a no answer completes without changes.
        return dialogManager.showConfirmBooleanDialog(
            title,
            message,
            stringResources.getString(R.string.button_yes),
            stringResources.getString(R.string.button_no)
        ).flatMapCompletable { hasAccepted ->
            if (hasAccepted) {
                val remove = giftsManager.clearVoucher(oldVoucher.id)
                    .andThen(giftsManager.removeVoucher(newVoucher.id))

                openVoucherAfterDelay(remove, newVoucher)
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Example: once the given call completes, after 100 ms the voucher's index in the current
     * items is highlighted (-1 if it is absent), and after another 100 ms extras are built and
     * navigation starts, about 200 ms in total.
     */
    private fun openVoucherAfterDelay(completable: Completable, voucher: Voucher): Completable {
        return completable
            .delay(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnComplete {
                content?.highlightVoucher(
                    items.indexOfFirst { viewModel ->
                        viewModel.id == voucher.id
                    }
                )
            }
            .delay(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnComplete {
                // Create navigator extras for the voucher
                val extras: Navigator.Extras? = content?.createNavigatorExtras(voucher.id)

                pendingVoucherId = voucher.id
                giftsNavigator.navigateToVoucher(voucher.id, extras = extras)
            }
    }

    private fun updateVoucherList(vouchers: List<Voucher>) {
        // Each item receives both callbacks, so taps and activation come back to this view model.
        val vms = vouchers.sortedWith(Voucher.comparator)
            .map { VoucherItemViewModel(it, ::onVoucherItemClicked, ::onVoucherActivation, stringResources) }

        items = vms

        // Resetting to 0 afterwards stops later emissions from scrolling to the same voucher
        // again.
        content?.scrollToVoucher(pendingVoucherId)
        pendingVoucherId = 0
    }

    /**
     * handleNetworkError uses this to choose between the generic error with a back-stack pop and
     * the specific error.
     */
    fun hasNoItems(): Boolean = items.isEmpty()

    /**
     * Calls from the view model go through content?., so they are skipped whenever content is
     * null.
     */
    interface VoucherOverviewView : OverlayCommands {
        fun highlightVoucher(index: Int)
        fun showActivatingIndex(index: Int)
        fun createNavigatorExtras(voucherId: Long): Navigator.Extras?
        fun scrollToVoucher(voucherId: Long)
    }
}
