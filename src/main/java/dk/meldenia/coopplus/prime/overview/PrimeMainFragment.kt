/*
 * Hosts the Prime main screen: a two-page view pager with account and benefits tabs, wired to a
 * toolbar with close and more actions. The navigation arguments supply the screen type, which is
 * handed to the view model at creation. They also supply the first page, which is applied only on
 * a fresh start so that a restored pager keeps its page. The more action opens a popup of the view
 * model's menu items.
 */
package dk.meldenia.coopplus.prime.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseFragmentPagerAdapter
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.databinding.TabBaseBinding
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsFragment
import dk.meldenia.coopplus.prime.overview.menu.PrimeMenuPopup
import javax.inject.Inject
import javax.inject.Provider

class PrimeMainFragment : BaseViewModelFragment<PrimeOverviewViewModel, TabBaseBinding>() {

    @Inject lateinit var viewModelProvider: Provider<PrimeOverviewViewModel>

    private val navArgs by navArgs<PrimeMainFragmentArgs>()
    private val screenType : PrimeScreenType
        get() = navArgs.screenType

    /**
     * This is set in onViewCreated, which the fragment lifecycle runs before onStart reads it.
     */
    private lateinit var fragmentAdapter: TabAdapter

    @Keep
    enum class StartTab {
        ACCOUNT, BENEFITS
    }

    @Keep
    enum class PrimeScreenType {
        MAIN, INTRO, TOP_UP, CREDIT
    }

    override val requestDarkStatusBarText: Boolean get() = false


    class TabAdapter(private val context: Context, fm: FragmentManager) : BaseFragmentPagerAdapter(fm) {

        override fun getCount(): Int = 2

        /**
         * Pages are matched by StartTab ordinals, so position 0 is ACCOUNT and position 1 is
         * BENEFITS. The enum order must stay in step with getCount and with the startTab argument.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            StartTab.ACCOUNT.ordinal -> PrimeAccountFragment.newInstance()
            StartTab.BENEFITS.ordinal -> PrimeAllBenefitsFragment.newInstance()
            else -> throw UnsupportedOperationException("Unknown Prime tab")
        }

        @Suppress("UNUSED_EXPRESSION", "NAME_SHADOWING")
        override fun getPageTitle(position: Int): CharSequence = context.run {
            when (position) {
                StartTab.ACCOUNT.ordinal -> getString(R.string.prime_main_tab_account)
                StartTab.BENEFITS.ordinal -> getString(R.string.prime_main_tab_benefits)
                else -> ""
            }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.prime_main_screen,
                variableId = BindingVariables.viewModel) {

            // The navigation arguments are read lazily, so the fragment's arguments must already
            // be in place when the base fragment runs this factory.
            viewModelProvider.get().apply { setPendingScreenType(screenType) }
        }

        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        fragmentAdapter.updateSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentAdapter = TabAdapter(requireActivity(), childFragmentManager)
        binding.viewPager.adapter = fragmentAdapter
        binding.toolbar.apply {
            viewPager = binding.viewPager
            onClose = View.OnClickListener {
                requireActivity().onBackPressed()
            }
            onMore = View.OnClickListener { showMenu(it) }
        }

        if (savedInstanceState == null) {
            binding.viewPager.currentItem = navArgs.startTab.ordinal
        }
    }

    private fun showMenu(view: View) {
        // The popup is attached to the fragment's root view, which is cast to ViewGroup.
        val root = this.view as ViewGroup
        val menuItems = viewModel.menuItems
        val popup = PrimeMenuPopup(root, menuItems)
        // Each chosen item is forwarded to the view model, and then the popup is dismissed.
        popup.setListener { popup?.run {
            viewModel.onMenuItemClick(it)
            dismiss()
        } ?: Unit }
        popup.showAt(view)
    }
}
