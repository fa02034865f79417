/*
 * Hosts a three-tab pager (participate, bulletin board, goods), where each page is a
 * LocalStoreWebContentFragment created with its tab constant. onAttach injects dependencies and
 * gives the base class the layout, binding variable and view model factory before calling super.
 * onViewCreated connects the adapter, the tab bar and the close action, then selects the starting
 * tab. The start tab is read from the argument bundle that newInstance builds.
 */
package dk.meldenia.coopplus.localstore

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.FragmentTabAdapter
import dk.meldenia.coopplus.core.arch.mvvm.DefaultViewModel
import dk.meldenia.coopplus.localstore.databinding.LocalStoreScreenBinding
import dk.meldenia.coopplus.localstore.webcontent.LocalStoreWebContentFragment
import javax.inject.Inject
import javax.inject.Provider

class LocalStoreOverviewFragment :
    BaseViewModelFragment<DefaultViewModel, LocalStoreScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<DefaultViewModel>

    private lateinit var fragmentAdapter: ViewPagerAdapter

    override fun onAttach(context: Context) {
        // Injection must come first because viewModelProvider, a lateinit, is read below.
        AndroidSupportInjection.inject(this)
        val layoutRes = R.layout.local_store_screen
        val variableId = BR.viewModel
        // Passed as a function reference, so the base class decides when to create the view model.
        val modelBuilder = viewModelProvider::get
        setupViewModel(layoutRes, variableId, modelBuilder)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses childFragmentManager so the page fragments are owned by this fragment; the adapter
        // is rebuilt each time the view is created.
        fragmentAdapter =
            ViewPagerAdapter(requireActivity(), childFragmentManager)

        binding.viewPager.adapter = fragmentAdapter
        binding.tabBar.setViewPager(binding.viewPager)
        binding.tabBar.setOnClose { requireActivity().onBackPressed() }

        // Only on first creation; after a restore the pager keeps its own saved page. This throws
        // if no arguments were set, and a missing key yields 0 (participate).
        if (savedInstanceState == null) {
            binding.viewPager.currentItem =
                arguments!!.getInt(ARG_START_TAB_KEY)
        }
    }

    class ViewPagerAdapter(
        val context: Context,
        fm: FragmentManager
    ) : FragmentTabAdapter(fm) {

        /**
         * Positions outside 0..2 throw, matching getCount.
         */
        override fun getPageTitle(position: Int): CharSequence =
            when (position) {
                TAB_PARTICIPATE ->
                    context.getString(R.string.local_store_participate_title)
                TAB_BULLETIN_BOARD ->
                    context.getString(R.string.local_store_bulletin_board_title)
                TAB_GOODS -> context.getString(R.string.local_store_goods_title)
                else -> {
                    throw IllegalStateException("Adapter should have only 3 items!")
                }
            }

        override fun getItem(position: Int): Fragment =
            when (position) {
                TAB_PARTICIPATE -> LocalStoreWebContentFragment.newInstance(
                    TAB_PARTICIPATE
                )
                TAB_BULLETIN_BOARD -> LocalStoreWebContentFragment.newInstance(
                    TAB_BULLETIN_BOARD
                )
                TAB_GOODS -> LocalStoreWebContentFragment.newInstance(
                    TAB_GOODS
                )
                else ->
                    throw UnsupportedOperationException("Unknown local store tab")
            }

        /**
         * Must stay in step with the when branches in getPageTitle and getItem.
         */
        override fun getCount(): Int = 3
    }

    companion object {
        private const val ARG_START_TAB_KEY = "arg_start_tab"

        /**
         * These values serve both as pager positions and as the tab passed to each page, so their
         * order is the tab order.
         */
        const val TAB_PARTICIPATE = 0
        const val TAB_BULLETIN_BOARD = 1
        const val TAB_GOODS = 2

        /**
         * Despite its name, returns only the argument Bundle; the caller sets it as the fragment's
         * arguments.
         */
        fun newInstance(startTab: Int): Bundle {
            val args = Bundle()
            args.putInt(ARG_START_TAB_KEY, startTab)
            return args
        }
    }
}
