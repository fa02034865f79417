/*
 * Screen listing stamp transactions. Its view model's header text is filled from the navigation
 * arguments when the view model is created.
 */
package dk.meldenia.coopplus.stamps.list

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.stamps.BR
import dk.meldenia.coopplus.stamps.R
import dk.meldenia.coopplus.stamps.StampsTracking
import dk.meldenia.coopplus.stamps.databinding.StampsListScreenBindingBase
import javax.inject.Inject
import javax.inject.Provider

class StampsListFragment : BaseViewModelFragment<StampsListViewModel, StampsListScreenBindingBase>() {

    override val requestDarkStatusBarText: Boolean = true

    @Inject
    lateinit var viewModelProvider: Provider<StampsListViewModel>

    override val trackingPage: TrackingPage = StampsTracking.stampsTransactionsTracking

    override fun onAttach(context: Context) {
        // Injection must run first because the view model factory below reads viewModelProvider.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.stamps_list_screen, BR.header) {
            viewModelProvider.get().apply {
                // Arguments are read inside the factory lambda. A missing or null argument
                // therefore throws from StampsListFragmentArgs.fromBundle when this lambda runs.
                val args: StampsListFragmentArgs by navArgs()
                // Both header fields must be set here, before the view model's first fetch,
                // because its header reads them lazily.
                infoAmount = getString(R.string.stamps_list_title, args.stampsAmount)
                infoText = args.stampsEndDate
            }
        }

        super.onAttach(context)
    }
}
