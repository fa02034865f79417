/*
 * Drives the gift unwrap screen: on activation it asks the subclass to load the gift, then
 * switches a bound Lottie composition from the wiggle animation to the unwrap animation once the
 * gift is opened. Unwrapping is allowed when the gift has loaded and the wiggle has started, or at
 * any time when the wiggle is skipped. After onGiftOpened, the view gets onUnwrapFinished either
 * after a 500 ms main-thread delay (wiggle skipped) or through finishUnwrapAction once an unwrap
 * has been requested. Subclasses supply the displayed text, colour and voucher data through the
 * abstract properties.
 */
package dk.meldenia.coopplus.gifts.unwrap

import com.airbnb.lottie.LottieComposition
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.data.voucher.VoucherChain
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStore
import dk.meldenia.coopplus.gifts.GiftTrackingEvents
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class GiftUnwrapPresenter(
        userPreferences: StorePreferences,
        private val tracker: TrackingManager
) : BaseViewModel<GiftUnwrapPresenter.UnwrapView>() {

    /**
     * Both compositions stay null until the view passes them in through the two setters below.
     */
    private var wiggleAnimationComposition: LottieComposition? = null
    private var unwrapAnimationComposition: LottieComposition? = null

    /**
     * Set only by onGiftOpened on the wiggle path; finishUnwrapAction does nothing until it is
     * true, and nothing here clears it again.
     */
    private var unwrapRequested = false

    var skipWiggleAnimation by createBindableField(false, GiftBindingVariables.skipWiggleAnimation)
    /**
     * Initialized from unwrapAnimationComposition while that is still null, so no composition is
     * bound until setWiggleAnimationComposition or resetAnimation assigns one.
     */
    var animationComposition by createBindableField(unwrapAnimationComposition, GiftBindingVariables.animationComposition)
        private set

    /**
     * Starts at -1 and is set to 0 in resetAnimation, when the unwrap composition replaces the
     * wiggle.
     */
    var animationRepeatCount by createBindableField(-1, GiftBindingVariables.animationRepeatCount)
        private set

    /**
     * Shares the canUnwrap binding variable with isGiftLoaded, so a change to either flag makes
     * the binding re-read canUnwrap().
     */
    private var isAnimationStarted by createBindableField(false, GiftBindingVariables.canUnwrap)

    protected var isGiftLoaded by createBindableField(false, GiftBindingVariables.canUnwrap)

    // The unwrap screen's progress overlay reads this as overlayHidden.
    var isInProgress by createBindableFields(true, GiftBindingVariables.overlayHidden)
        protected set

    abstract val backgroundColor: Int?
    abstract val voucherItems: List<VoucherChain>?
    abstract val headline: String?
    abstract val subheadline: String?
    abstract val description: String?
    abstract val usageInfo: String?
    abstract val terms: String?
    abstract val voucherBenefits: List<VoucherStore>?
    abstract val title: String?

    abstract fun loadVouchers()
    abstract fun openVoucher()
    abstract fun showVoucher()

    override fun activate() {
        super.activate()

        loadVouchers()
    }

    /**
     * Example: gift loaded but wiggle not yet started gives false, unless skipWiggleAnimation is
     * true, which overrides both flags.
     */
    fun canUnwrap() = (isGiftLoaded && isAnimationStarted) || skipWiggleAnimation

    protected fun onGiftOpened() {
        tracker.trackEvent(GiftTrackingEvents.giftOpened)

        // With the wiggle skipped there is no animation end to wait for, so the finish comes after
        // 500 ms on the main thread; the timer is disposed if the presenter goes inactive first.
        if (skipWiggleAnimation) {
            val timer = Completable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe({
                        content?.onUnwrapFinished()
                        resetAnimation()
                    })
            disposeOnInactive(timer)
        }
        else {
            unwrapRequested = true

            // An inactive view finishes at once; with no content the comparison is null, not
            // false, so nothing happens here.
            if (content?.isViewActive() == false) {
                finishUnwrapAction()
            }
        }
    }

    val startWiggleAction: () -> Unit = {
        isAnimationStarted = true
    }

    /**
     * Acts only once an unwrap was requested and the wiggle composition is still bound;
     * resetAnimation then binds the unwrap composition, so later calls fail the check while the
     * two compositions differ.
     */
    val finishUnwrapAction: () -> Unit = {
        if (unwrapRequested && animationComposition == wiggleAnimationComposition) {
            content?.onUnwrapFinished()
            resetAnimation()
        }
    }

    /**
     * Only stored here; it becomes the bound composition when resetAnimation runs.
     */
    fun setUnwrapAnimationComposition(unwrapAnimationComposition: LottieComposition) {
        this.unwrapAnimationComposition = unwrapAnimationComposition
    }

    fun setWiggleAnimationComposition(wiggleAnimationComposition: LottieComposition) {
        this.wiggleAnimationComposition = wiggleAnimationComposition

        // When the wiggle is skipped the bound composition is left unchanged, and onGiftOpened
        // takes the timer path instead.
        if (!skipWiggleAnimation) {
            animationComposition = this.wiggleAnimationComposition
        }
    }

    /**
     * Runs right after onUnwrapFinished on both the timer path and the finishUnwrapAction path.
     */
    private fun resetAnimation() {
        animationRepeatCount = 0
        animationComposition = unwrapAnimationComposition
    }

    /**
     * Implemented by the screen; isViewActive decides whether onGiftOpened finishes the unwrap
     * immediately.
     */
    interface UnwrapView : OverlayCommands {
        fun onUnwrapFinished()
        fun onNavigateToVoucher()
        fun isViewActive(): Boolean
    }
}
