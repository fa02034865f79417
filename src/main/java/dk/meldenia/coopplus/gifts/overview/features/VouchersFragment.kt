/*
 * Hosts the voucher overview screen and implements the callbacks its VoucherOverviewViewModel uses
 * to drive the list. These callbacks scroll to a position, redraw one row while it activates, and
 * build shared-element extras for a voucher's row by id. The view model is injected and set up in
 * onAttach. The listener is set only by create, so a fragment built any other way throws when
 * scrollToVoucher reaches listener().
 */
package dk.meldenia.coopplus.gifts.overview.features

import android.content.Context
import androidx.navigation.Navigator
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.NavigationUtils
import dk.meldenia.coopplus.gifts.BR
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.binding.GiftOverviewBinding2
import dk.meldenia.coopplus.gifts.GiftScreenTracking
import javax.inject.Inject
import javax.inject.Provider

class VouchersFragment : BaseViewModelFragment<VoucherOverviewViewModel, GiftOverviewBinding2>(), VoucherOverviewViewModel.VoucherOverviewView {

    @Inject
    lateinit var viewModelProvider: Provider<VoucherOverviewViewModel>

    private lateinit var listener: () -> Unit

    override fun onAttach(context: Context) {
        // Injection must run first, because the bound reference viewModelProvider::get reads the
        // lateinit field as soon as it is evaluated.
        AndroidSupportInjection.inject(this)
        initViewModel2(R.layout.gift_vouchers_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage get() = GiftScreenTracking.vouchersOverview

    override fun highlightVoucher(position: Int) {
        binding.recyclerView.smoothScrollToPosition(position)
    }

    override fun showActivatingIndex(position: Int) {
        binding.recyclerView.adapter?.notifyItemChanged(position)
    }

    /**
     * Returns null when the id is not in the adapter's list; otherwise the extras are built from
     * the row's view as found by the layout manager.
     */
    override fun createNavigatorExtras(id: Long): Navigator.Extras? {
        val adapter = binding.recyclerView.adapter as GiftVouchersAdapter
        val position = adapter.findPositionById(id)

        if (position > -1) {

            val voucherView =
                binding.recyclerView.layoutManager?.findViewByPosition(position)

            return NavigationUtils.getSharedElementExtras(voucherView!!)
        }
        return null
    }

    override fun scrollToVoucher(id: Long) {
        // Waits 250 ms before looking up the position and scrolls only if the id is found. The
        // listener runs in either case.
        binding.root.postDelayed({
        val adapter = binding.recyclerView.adapter as GiftVouchersAdapter?
            val position = adapter?.findPositionById(id) ?: -1

            if(position > -1){
                binding.recyclerView.scrollToPosition(position)
            }

            listener()
        }, 250)
    }

    companion object {
        fun create(listener: () -> Unit): VouchersFragment = VouchersFragment().apply {
            this.listener = listener
        }
    }
}
