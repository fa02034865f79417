/*
 * Hosts the gift voucher list screen and carries out the commands its view model sends through
 * VouchersCommands. onAttach injects the view model provider, then hands the layout and the view
 * model to the base class before calling super. The view model then drives the list: it asks for a
 * voucher's shared-element extras, for a delayed scroll to a voucher followed by the listener from
 * newInstance, for a jump to a position, and for a redraw of one item. Voucher ids become adapter
 * positions through GiftVouchersAdapter, where -1 means the voucher is absent.
 */
package dk.meldenia.coopplus.gifts.redesign.overview.voucher

import android.content.Context
import androidx.navigation.Navigator
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.navigationExtras
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.GiftsComponent
import dk.meldenia.coopplus.gifts.GiftsConstants
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.GiftVouchersScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class GiftVouchersFragment :
    BaseViewModelFragment<GiftVouchersViewModel, GiftVouchersScreenBinding>(),
    GiftVouchersViewModel.VouchersCommands {

    /**
     * Set only by newInstance. If the fragment was created any other way (for example when the
     * system recreates it), it stays a no-op.
     */
    private var listener: () -> Unit = {}

    companion object {
        fun newInstance(listener: () -> Unit): GiftVouchersFragment = GiftVouchersFragment().apply {
            this.listener = listener
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<GiftVouchersViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first, because setupViewModel is given viewModelProvider's get
        // method as the creator.
        AndroidSupportInjection.inject(this)
        setupViewModel(
            R.layout.gift_vouchers_screen,
            viewModelId = GiftsConstants.viewModelId,
            viewModelCreator = viewModelProvider::get
        )
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage
        get() = GiftsComponent.trackingPageFactory.giftVouchersPage()

    // Shared-element extras for the item view showing the given voucher, if it is in the list.
    override fun getVoucherExtras(voucherId: Long): Navigator.Extras? {
        // The cast assumes the list's adapter is a GiftVouchersAdapter. Any other adapter throws
        // ClassCastException.
        val position = (binding.vouchersRecyclerView.adapter as GiftVouchersAdapter).positionOfVoucher(voucherId)

        return if (position > -1) {
            val itemView = binding.vouchersRecyclerView.layoutManager?.findViewByPosition(position)!!

            itemView.navigationExtras()
        } else {
            null
        }
    }

    override fun startAnimation(voucherId: Long) {
        // Runs 250 ms later on the root view's handler.
        binding.root.postDelayed({
            val position =
                (binding.vouchersRecyclerView.adapter as GiftVouchersAdapter).positionOfVoucher(voucherId)

            if (position > -1) {
                binding.vouchersRecyclerView.smoothScrollToPosition(position)
            }

            // The listener runs whether or not the voucher was found. For example, with position
            // -1 there is no scroll, but the listener is still called.
            listener()
        }, 250)
    }

    override fun scrollToPosition(position: Int) {
        binding.vouchersRecyclerView.scrollToPosition(position)
    }

    override fun updateVoucher(position: Int) {
        // Only this row is rebound. If no adapter is set, nothing happens.
        binding.vouchersRecyclerView.adapter?.notifyItemChanged(position)
    }
}
