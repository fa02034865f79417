/*
 * Shows the details of one statement, whose id arrives as a navigation argument. On attach it
 * injects its dependencies and then sets up the statement details layout. It uses a
 * StatementDetailsViewModel that has already loaded that statement.
 */
package dk.meldenia.coopplus.prime.foodaccount.history

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.statements.databinding.StatementDetailsScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class TransactionDetailsFragment : BaseViewModelFragment<StatementDetailsViewModel, StatementDetailsScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<StatementDetailsViewModel>

    override fun onAttach(context: Context) {
        // Must run before initViewModel, because the factory lambda reads the lateinit
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.statement_details_screen, BindingVariables.viewModel) {
            viewModelProvider.get().apply {
                // Reads statementId through TransactionDetailsFragmentArgs.fromBundle, which
                // throws if the argument is absent.
                loadStatement(navArgs<TransactionDetailsFragmentArgs>().value.statementId)
            }
        }
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage get() = TrackingScreens.topUpHistoryDetail

    override val requestDarkStatusBarText: Boolean get() = true
}
