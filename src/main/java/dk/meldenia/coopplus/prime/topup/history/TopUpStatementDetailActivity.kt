/*
 * Shows the details of one EMoneyStatement, which arrives as a serializable extra under a private
 * key. Only the companion's createArguments writes that key, and only onCreate reads it. onCreate
 * injects, builds the view model through setupBinding and hands it the statement, then wires the
 * header's close button to onBackPressed. The screen slides up from the bottom on entry and back
 * down on exit, and it reports itself to tracking as topUpStatementDetail.
 */
package dk.meldenia.coopplus.prime.topup.history

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.bindings.TopupStatementDetailScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.PrimeTrackingPages
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatement
import javax.inject.Inject
import javax.inject.Provider

class TopUpStatementDetailActivity : BaseViewModelActivity<TopUpStatementDetailViewModel, TopupStatementDetailScreenBinding>() {

    @Inject internal lateinit var viewModelProvider: Provider<TopUpStatementDetailViewModel>
    override val requestDarkStatusBarText: Boolean = true

    override val trackingPage: TrackingPage
        get() = PrimeTrackingPages.topUpStatementDetail

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setupBinding(dk.meldenia.coopplus.R.layout.topup_statement_detail_screen, 365, {
            viewModelProvider.get()
                .apply {
                    // Throws if the extra is missing, since a null cannot be cast to the non-null
                    // EMoneyStatement.
                    setStatement(intent.extras?.get(ARG_STATEMENT_KEY) as EMoneyStatement)
                }
        })
        super.onCreate(savedInstanceState)
        binding.header.apply {
            setOnClose { onBackPressed() }
        }
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    companion object {
        private const val ARG_STATEMENT_KEY = "arg_statement"

        fun createNavTarget(statement: EMoneyStatement): NavTarget {
            return SimpleNavTarget(
                TopUpStatementDetailActivity::class.java,
                arguments = createArguments(statement)
            )
        }

        /**
         * Kept apart from createNavTarget so the key can stay private while other code still
         * builds the same bundle.
         */
        fun createArguments(statement: EMoneyStatement) = Bundle().apply {
            putSerializable(ARG_STATEMENT_KEY, statement)
        }
    }
}
