/*
 * Shows the game overview and reacts to the outcome of the web game it launches for a result. Only
 * results tagged with REQUEST_CODE are handled. The view model is first told that the web view has
 * closed, and then the result code picks the next step: claim the gift, return to the game list,
 * or return with an error.
 */
package dk.meldenia.coopplus.gifts.game.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.error.CoopError
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.GiftsComponent
import dk.meldenia.coopplus.gifts.GiftsConstants
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.GameWebOverviewScreenBinding
import dk.meldenia.coopplus.gifts.game.CampaignGameActivity
import javax.inject.Inject
import javax.inject.Provider

class WebGameOverviewActivity : CampaignGameActivity<WebGameOverviewViewModel, GameWebOverviewScreenBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<WebGameOverviewViewModel>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results from other requests are left to the superclass.
        if (requestCode == REQUEST_CODE) {
            // This runs before any outcome is dispatched, so it also happens for result codes that
            // match no branch.
            viewModel.setWebviewClosed(true)

            when(resultCode) {
                Activity.RESULT_OK -> viewModel.claimGift()
                Activity.RESULT_CANCELED -> viewModel.returnToGameList()
                // The error is read from the result extras under "arg_result_error" and cast to
                // CoopError.
                Activity.RESULT_FIRST_USER -> viewModel.returnToGameList(data?.extras?.get("arg_result_error") as CoopError)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The provider's get method is passed as the view model factory.
        setup(R.layout.game_web_overview_screen, GiftsConstants.NAV_FRAGMENT, viewModelProvider::get)
        super.onCreate(savedInstanceState)
    }

    override val trackingPage: TrackingPage
        get() = GiftsComponent.TrackingPageFactory.gameOverview()

    companion object {
        fun createNavTarget(): SimpleNavTarget {
            return SimpleNavTarget(
                WebGameOverviewActivity::class.java
            )
        }

        // Tags the web game launch so onActivityResult can recognise its result.
        const val REQUEST_CODE = 1100
    }
}
