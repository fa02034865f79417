/*
 * Shows one e-money statement passed in the launch arguments. navTarget stores the EMoneyStatement
 * under a private key. onCreate injects dependencies, reads the statement back into a newly
 * provided view model, wires the toolbar close button to back navigation and plays the entry
 * slide.
 */
package dk.meldenia.coopplus.topup.history

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.TopupStatementDetailScreenBinding
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.topup.data.EMoneyStatement
import javax.inject.Inject
import javax.inject.Provider

class TopUpStatementDetailActivity : BaseViewModelActivity<TopUpStatementDetailViewModel, TopupStatementDetailScreenBinding>() {

    @Inject
    internal lateinit var viewModelProvider: Provider<TopUpStatementDetailViewModel>


    companion object {
        private const val ARG_STATEMENT = "arg_statement"

        fun navTarget(statement: EMoneyStatement): NavTarget {
            val args = Bundle()
            args.putSerializable(ARG_STATEMENT, statement)
            return ActivityNavTarget(TopUpStatementDetailActivity::class.java, args = args)
        }
    }

    override val requestDarkStatusBarText = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before the view model factory below reads viewModelProvider, which is
        // lateinit and throws if read before injection.
        AndroidInjection.inject(this)
        initViewModel(R.layout.topup_statement_detail_screen, {
            viewModelProvider.get().apply {
                setStatement(intent.extras.get(ARG_STATEMENT) as EMoneyStatement)
            }
        })
        super.onCreate(savedInstanceState)
        binding.toolbar.setOnClose { onBackPressed() }
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back keeps the screen behind in place and slides this one down, mirroring the entry
        // animation in onCreate.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    /**
     * Tags this screen as the top-up history detail page for tracking.
     */
    override val trackingPage: TrackingPage
        get() = TrackingPage.TOPUP_HISTORY_DETAIL
}
