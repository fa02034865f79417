package dk.meldenia.coopplus.bonus.history.account

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.bonus.BR
import dk.meldenia.coopplus.bonus.BonusTrackingPages
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.databinding.BonusHistoryScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class AccountBonusHistoryActivity :
    BaseViewModelActivity<AccountBonusHistoryViewModel, BonusHistoryScreenBinding>()
{
    companion object {

        fun createNavTarget() = SimpleNavTarget(AccountBonusHistoryActivity::class.java)
    }


    override val requestDarkStatusBarText = true

    override val trackingPage: TrackingPage
        get() = BonusTrackingPages.accountBonusHistory()

    /**
     * Set by AndroidInjection.inject in onCreate, which must run before bindContentView reads it;
     * any earlier access throws.
     */
    @Inject
    internal lateinit var viewModelProvider: Provider<AccountBonusHistoryViewModel>

    override fun onBackPressed()
    {
        super.onBackPressed()
        // Called after super so the slide-to-bottom exit animation replaces the default transition
        // of the finishing screen, while the screen below stays in place.
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Make sure Android injection is enabled.
        AndroidInjection.inject(this)

        // Connect view with its view model.
        bindContentView(
            R.layout.bonus_history_screen,
            BR.viewModel,
            viewModelProvider::get)

        // Make sure to do the default work before configuring the view.
        super.onCreate(savedInstanceState)

        // Configure the recycler view contain the list items.
        listAdapter = AccountBonusHistoryAdapter()

        binding()
            .recyclerView
            .run {
                // Attach the view model's list helper.
                this.a(viewModel().listHelper())

                // Make sure to keep track of the list adapter.
                this.adapter = listAdapter
            }

        // Hook up change handler to control the content of the list.
        observeProperty(viewModel(), BR.items) {
            listAdapter.setItems(viewModel().items())
        }

        // Closing goes through onBackPressed so it gets the same slide-down exit animation.
        binding().toolbar.setOnClose { onBackPressed() }

        // Slide the screen in from the bottom.
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    /**
     * Assigned in onCreate before the items observer is registered, so setItems never meets it
     * uninitialised.
     */
    private lateinit var listAdapter: AccountBonusHistoryAdapter
}
