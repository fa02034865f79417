/*
 * Shows a store-map help screen that slides up from the bottom and slides back down when it
 * closes. createNavTarget stores the help type as an Int extra, and onCreate reads it, defaulting
 * to 0, and starts the injected view model with it. The tracking page follows the view model's
 * selected tab.
 */
package dk.meldenia.coopplus.selfscanning.help

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.databinding.SsHelpStoreMapScreenBinding
import javax.inject.Inject
import javax.inject.Provider

/**
 * Shows help for the store map.
 */

class StoreMapHelpActivity : BaseViewModelActivity<StoreMapHelpViewModel, SsHelpStoreMapScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<StoreMapHelpViewModel>

    companion object {
        const val HELP_TYPE_ARG = "arg_help_type"

        fun createNavTarget(helpType: Int): SimpleNavTarget {
            val bundle = Bundle()
            bundle.putInt(HELP_TYPE_ARG, helpType)
            return SimpleNavTarget(StoreMapHelpActivity::class.java, bundle = bundle)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the view model lambda reads viewModelProvider, a lateinit
        // field that stays unset until injected.
        AndroidInjection.inject(this)
        setContentAndViewModel(R.layout.ss_help_store_map_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                startup(intent.getIntExtra(HELP_TYPE_ARG, 0))
            }
        }
        super.onCreate(savedInstanceState)
        // Routes the close button through onBackPressed so it gets the same slide-down transition.
        viewDataBinding.helpView.onClose = View.OnClickListener { onBackPressed() }
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    override val trackingPage: TrackingPage?
        get() = when (viewModel.selectedTabPosition()) {
            0 -> TrackingPages.STORES.PAGE_STORE_SEARCH_HELP_STORES
            1 -> TrackingPages.STORES.PAGE_STORE_SEARCH_HELP_ASSORTMENT
            else -> null
        }
}
