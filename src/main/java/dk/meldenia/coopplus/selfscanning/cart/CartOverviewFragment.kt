/*
 * Shows the self-scanning cart as a list in the dashboard's scan-and-pay tab and carries out the
 * commands its view model issues. newInstance stores an optional barcode in the arguments, and
 * onAttach passes it to a freshly provided view model. onViewCreated wires up the adapter, the
 * divider and auto-scroll. recyclerView is assigned only there, so the commands that use it depend
 * on the view already existing. Visibility hints set the status bar colour, call
 * navigateToListBottom and tell the view model the screen was shown or hidden.
 */
package dk.meldenia.coopplus.selfscanning.cart

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.SsCartOverviewScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.core.ui.decoration.ListDividerDecoration
import dk.meldenia.coopplus.core.utils.extensions.setStatusBarDark
import dk.meldenia.coopplus.dashboard.DashboardTab
import dk.meldenia.coopplus.dashboard.navigation.DashboardNavTarget
import dk.meldenia.coopplus.selfscanning.cart.animation.CartItemAnimator
import dk.meldenia.coopplus.selfscanning.cart.dialogs.CartItemDialog
import dk.meldenia.coopplus.selfscanning.data.CartItem
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class CartOverviewFragment
    : BaseViewModelFragment<CartOverviewViewModel, SsCartOverviewScreenBinding>(), CartOverviewViewModel.Commands {

    companion object {
        private const val ARG_BARCODE = "args.barcode"

        fun newInstance(barcode: String? = null): CartOverviewFragment {
            val fragment = CartOverviewFragment()

            Bundle().apply {
                // A null barcode is stored as well, so getString later returns null for it.
                putString(ARG_BARCODE, barcode)
                fragment.arguments = this
            }

            return fragment
        }

        fun createNavTarget(): DashboardNavTarget {
            return DashboardNavTarget(
                    CartOverviewFragment::class.java,
                    DashboardTab.SCAN_PAY
            )
        }
    }

    @Inject lateinit var viewModelProvider: Provider<CartOverviewViewModel>

    override val trackingPage: TrackingPage
        get() = TrackingPages.cartOverview()

    override val requestDarkStatusBarText: Boolean = true

    private lateinit var recyclerView: RecyclerView

    override fun navigateToListBottom() {
        // The target index is itemCount - 1. This relies on the adapter that onViewCreated sets.
        recyclerView.m(recyclerView.adapter!!.itemCount - 1)
    }

    override fun attachItemAnimator() {
        // onViewCreated sets the animator to null, so the first call after the view is created
        // installs one CartItemAnimator, and later calls keep that same animator.
        if (recyclerView.itemAnimator == null) {
            recyclerView.itemAnimator = CartItemAnimator(requireActivity(), viewModel)
        }
    }

    override fun navigateToScan() {
        (requireActivity().findViewById<View>(R.id.pager) as ViewPager).setCurrentItem(1)
        requireActivity().overridePendingTransition(R.anim.nav_slide_from_right, R.anim.nav_slide_to_left)
    }

    override fun showCartItemDialog(item: CartItem): Single<CartItem> {
        return CartItemDialog.show(childFragmentManager, item)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // 365 is the data binding variable id for the view model
        setupViewModel(R.layout.ss_cart_overview_screen, 365) {
            viewModelProvider.get().also {
                // The barcode from newInstance reaches the view model before binding. A fragment
                // created without newInstance has no arguments and passes null.
                it.setBarcode(arguments?.getString(ARG_BARCODE))
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.also {
            it.adapter = viewModel.createAdapter()
            // The list starts with no item animator, and attachItemAnimator adds one later.
            it.itemAnimator = null
            it.setHasFixedSize(true)
            it.a(ListDividerDecoration(requireActivity(), drawLastDivider = true))
            // This has to follow the adapter assignment, because addAutoScroll registers on
            // view.adapter and does nothing while that is null.
            addAutoScroll(it)

            recyclerView = it
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        when {
            // A visibility hint can arrive while no activity is attached, and in that case the
            // whole block is skipped.
            activity != null -> {
                if (isVisibleToUser) {
                    requireActivity().setStatusBarDark(requestDarkStatusBarText)
                }
                // A hint that arrives before onViewCreated finds recyclerView uninitialised. Even
                // when isVisibleToUser is true, it then falls through to onHidden.
                if (isVisibleToUser && ::recyclerView.isInitialized) {
                    navigateToListBottom()
                    viewModel.onShown()
                } else {
                    viewModel.onHidden()
                }
            }
        }
    }

    private fun addAutoScroll(view: RecyclerView) {
        view.adapter?.a(object : RecyclerView.AdapterDataObserver() {
            override fun b(positionStart: Int, itemCount: Int) {
                super.b(positionStart, itemCount)

                val adapterCount = view.adapter!!.itemCount
                val lastVisible = (view.layoutManager as LinearLayoutManager).I()
                // Example: with 10 items, positionStart 9 is at least adapterCount - 1 = 9, so
                // m(9) runs. With positionStart 3 and a value of 5 from I(), the condition fails
                // and nothing is called.
                if (lastVisible == -1 || positionStart >= (adapterCount - 1)) {
                    view.m(positionStart)
                }
            }
        })
    }
}
