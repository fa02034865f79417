/*
 * Shows the top-up screen as a tab strip over a two-page pager, with credit first and boost
 * second, each page supplied by the nested adapter. The host passes the start tab in the Bundle
 * from newInstance. onViewCreated builds the adapter and applies that tab. onStart, which runs
 * after onViewCreated so the adapter is already set, calls its refresh on every start.
 */
package dk.meldenia.coopplus.prime.topup.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.FragmentTabAdapter
import dk.meldenia.coopplus.databinding.TopupMainScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class TopUpMainFragment : BaseViewModelFragment<TopUpMainViewModel, TopupMainScreenBinding>() {

    companion object {
        @VisibleForTesting
        const val ARG_START_TAB = "arg_start_tab"

        const val TAB_CREDIT = 0
        const val TAB_BOOST = 1

        /**
         * Returns only the arguments Bundle, not a fragment; the caller must attach it as this
         * fragment's arguments, or the start-tab lookup in onViewCreated fails.
         */
        fun newInstance(startTab: Int): Bundle {
            return Bundle().apply {
                putInt(ARG_START_TAB, startTab)
            }
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<TopUpMainViewModel>
    private lateinit var fragmentAdapter: TopUpOverviewAdapter

    override val requestDarkStatusBarText: Boolean
        get() = false

    /**
     * Injection must run first because setupViewModel receives viewModelProvider::get, which reads
     * the injected field; both happen before super.onAttach.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // 365 is the data binding variable id
        setupViewModel(R.layout.topup_main_screen, 365, viewModelProvider::get)

        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()

        fragmentAdapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentAdapter = TopUpOverviewAdapter(requireActivity(), childFragmentManager)
        binding.viewPager.adapter = fragmentAdapter

        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.toolbar.setOnClose(View.OnClickListener {
            requireActivity().onBackPressed()
        })

        // Only on first creation; after a restore the pager keeps the page it saved instead of
        // jumping back to the start tab.
        if (savedInstanceState == null) {
            // A missing arguments Bundle throws here; a Bundle without the key yields 0, which
            // opens the credit tab.
            binding.viewPager.currentItem = arguments!!.getInt(ARG_START_TAB)
        }
    }

    class TopUpOverviewAdapter(
        val context: Context,
        fm: FragmentManager
    ) : FragmentTabAdapter(fm) {
        /**
         * Any position other than the two tab constants gets an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                TAB_CREDIT -> context.getString(dk.meldenia.coopplus.prime.R.string.topup_credit_page_title)
                TAB_BOOST -> context.getString(dk.meldenia.coopplus.prime.R.string.topup_boost_page_title)
                else -> ""
            }
        }

        /**
         * getCount of 2 keeps positions at 0 and 1, so the exception branch is reached only if the
         * count and tab constants fall out of step.
         */
        override fun getItem(position: Int) = when (position) {
            TAB_CREDIT -> TopUpAddCreditFragment.newInstance()
            TAB_BOOST -> TopUpBoostFragment.newInstance()
            else -> throw UnsupportedOperationException("Unknown TopUp tab")
        }

        override fun getCount() = 2
    }
}
