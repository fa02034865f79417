/*
 * Hosts the gift unwrap screen. The UnwrapType extra decides whether a reward or a voucher view
 * model is bound, and that view model receives the ticket id or the parsed voucher id. As the view
 * model's Commands, the activity scrolls to the top and fades out the reason text through a
 * Completable, and starts the gift view animation on request. Optional transition settings from
 * the intent are applied after super.onCreate. After navigation to gift detail, voucher details or
 * the store selector, the activity finishes itself. createArguments builds the extras that
 * onCreate reads.
 */
package dk.meldenia.coopplus.gifts.unwrap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transitions.TransitionSettings
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.BR
import dk.meldenia.coopplus.gifts.GiftDetailActivity
import dk.meldenia.coopplus.gifts.GiftsComponent
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.GiftUnwrapScreenOldBinding
import dk.meldenia.coopplus.gifts.selector.GiftSelectorActivity
import dk.meldenia.coopplus.gifts.vouchers.VoucherDetailsActivity
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

/**
 * The Gift unwrap activity binds either a reward or a voucher view model, depending on the passed [UnwrapType].
 */
class GiftUnwrapActivity : BaseViewModelActivity<GiftUnwrapViewModel, GiftUnwrapScreenOldBinding>(), GiftUnwrapViewModel.Commands {
    @Inject
    internal lateinit var rewardViewModelProvider: Provider<GiftUnwrapRewardViewModel>

    @Inject
    internal lateinit var voucherViewModelProvider: Provider<GiftUnwrapVoucherViewModel>

    override val trackingPage: TrackingPage
        get() = GiftsComponent.TrackingPageFactory.unwrapPage()

    /**
     * smoothScrollTo returns without waiting for the scroll. The Completable completes only when
     * the fade ends and giftReason becomes GONE, so subscribers chain their next step after the
     * text has left the layout. The work runs once for each subscription.
     */
    override fun scrollToTop() = Completable.create {
        binding.scrollView.smoothScrollTo(0, 0)
        binding.giftReason.animate().alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        binding.giftReason.visibility = View.GONE
                        it.onComplete()
                    }
                }).start()

    }

    override fun startGiftViewAnimation() {
        binding.giftView.startAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // May be null. Only the voucher branch handles that, by mapping null to 0.
        val giftTicketId = intent.getStringExtra(KEY_TICKET_ID)
        // Despite the key name, this extra holds the UnwrapType written by createArguments. A
        // missing extra makes the cast to non-null UnwrapType throw.
        val giftRetailId = intent.getSerializableExtra(KEY_VOUCHER_ID) as UnwrapType

        // Any type other than REWARD or VOUCHER binds no view model.
        if (giftRetailId == UnwrapType.REWARD) {
            buildAndBindViewModel(R.layout.gift_unwrap_screen_old, BR.viewModel) {
                rewardViewModelProvider.get().apply { ticketId = giftTicketId }
            }
        } else if (giftRetailId == UnwrapType.VOUCHER) {
            buildAndBindViewModel(R.layout.gift_unwrap_screen_old, BR.viewModel) {
                // The string id is parsed back to Long, so "42" becomes 42L. Non-numeric text
                // throws NumberFormatException.
                voucherViewModelProvider.get().apply { voucherId = giftTicketId?.toLong() ?: 0 }
            }
        }
        super.onCreate(savedInstanceState)

        // Settings are applied only when the launcher put them in the intent, and only after
        // super.onCreate has run.
        if (intent != null && intent.hasExtra("args_transition_settings")) {
            (intent.getParcelableExtra("args_transition_settings") as TransitionSettings).applyTo(this)
        }
    }

    override fun navigateTo(target: NavTarget) {
        super.navigateTo(target)
        if (target is SimpleNavTarget) {
            // Finishing here keeps the unwrap screen off the back stack once the user moves on to
            // one of these screens.
            if (target.activityClass == GiftDetailActivity::class.java ||
                target.activityClass == VoucherDetailsActivity::class.java || target.activityClass == GiftSelectorActivity::class.java) {
                finish()
            }
        }
    }

    companion object {
        private const val KEY_TICKET_ID = "key_ticket_id"
        private const val KEY_VOUCHER_ID = "key_voucher_id"

        /**
         * The id is always stored as a String, even for vouchers. onCreate converts it to Long for
         * the voucher view model.
         */
        fun createArguments(id: String, type: UnwrapType) = Bundle().apply {
            putString(KEY_TICKET_ID, id)
            putSerializable(KEY_VOUCHER_ID, type)
        }
    }
}
