/*
 * Lists top-up statements in a RecyclerView. After setupBinding and super.onCreate, onCreate
 * attaches the view model's item decoration and a new StatementListAdapter. It then observes
 * property 188 on the view model and pushes viewModel.statements into the adapter on each change.
 * The screen slides up from the bottom on entry, and both back and the header's close button slide
 * it down again.
 */
package dk.meldenia.coopplus.prime.topup.history

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.bindings.TopupStatementListScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.PrimeTrackingPages
import dk.meldenia.coopplus.prime.R
import javax.inject.Inject
import javax.inject.Provider

class TopUpStatementListActivity : BaseViewModelActivity<TopUpStatementListViewModel, TopupStatementListScreenBinding>() {

    @Inject internal lateinit var viewModelProvider: Provider<TopUpStatementListViewModel>
    override val trackingPage: TrackingPage
        get() = PrimeTrackingPages.topUpStatementList
    override val requestDarkStatusBarText: Boolean = true
    lateinit var listAdapter: StatementListAdapter

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // No intent extras are read here, so the factory is just the provider's get.
        setupBinding(dk.meldenia.coopplus.R.layout.topup_statement_list_screen, 365, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        binding.recyclerView.apply {
            addItemDecoration(viewModel.itemDecoration)
            // listAdapter is assigned before observeProperty below because that callback reads it.
            // Reordering these steps risks reading the lateinit before it is set.
            listAdapter = StatementListAdapter()
            adapter = listAdapter
        }
        observeProperty(viewModel, 188) {
            listAdapter.updateStatements(viewModel.statements)
        }
        binding.header.apply {
            setOnClose { onBackPressed() }
        }
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    companion object {

        fun createNavTarget(): NavTarget {
            return SimpleNavTarget(TopUpStatementListActivity::class.java)
        }
    }
}
