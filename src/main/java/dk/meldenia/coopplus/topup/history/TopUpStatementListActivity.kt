/*
 * Shows the top-up statement history as a list. onCreate injects dependencies, builds the view
 * model through the provider, binds the layout, installs the adapter on the recycler view and then
 * reloads the adapter each time the view model reports property id 32. Opening slides the screen
 * up, and leaving slides it down.
 */
package dk.meldenia.coopplus.topup.history

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.TopupStatementListScreenBinding
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class TopUpStatementListActivity : BaseViewModelActivity<TopUpStatementListViewModel,
        TopupStatementListScreenBinding>() {

    /**
     * Only read inside the initViewModel factory lambda.
     */
    @Inject
    internal lateinit var viewModelProvider: Provider<TopUpStatementListViewModel>
    lateinit var listAdapter: StatementListAdapter

    override val trackingPage: TrackingPage
        get() = TrackingPage.TOPUP_HISTORY_LIST
    override val requestDarkStatusBarText: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before initViewModel, because its lambda reads the lateinit viewModelProvider
        // and would throw if it were still unset.
        AndroidInjection.inject(this)
        initViewModel(R.layout.topup_statement_list_screen, {
            viewModelProvider.get()
        })
        super.onCreate(savedInstanceState)

        binding.recyclerView.addItemDecoration(viewModel.getDecoration())
        // Assigned before observe so the callback never reads an uninitialised listAdapter.
        listAdapter = StatementListAdapter()
        binding.recyclerView.adapter = listAdapter

        // 32 is the data binding field id observed on the view model
        observe(viewModel, 32) {
            // Each notification passes the view model's full current statement list to the
            // adapter.
            listAdapter.updateStatements(viewModel.statements)
        }

        binding.toolbar.setOnClose(View.OnClickListener {
            onBackPressed()
        })
        // Entry animation that pairs with the slide_down exit in onBackPressed.
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super.onBackPressed so the exit animation applies to the activity that is
        // closing.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    companion object {
        fun navTarget(): NavTarget = ActivityNavTarget(TopUpStatementListActivity::class.java)
    }
}
