/*
 * Shows the top-up step of onboarding inside the onboarding activity. onAttach injects the view
 * model provider, binds the layout to a view model taken from it, and only then calls super. Once
 * the view exists, the host toolbar gets a content color and a title.
 */
package dk.meldenia.coopplus.prime.onboarding.topup

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.utils.extensions.getColorCompat
import dk.meldenia.coopplus.databinding.PrimeTopupScreenBinding
import dk.meldenia.coopplus.prime.PrimeTrackingPages
import dk.meldenia.coopplus.prime.onboarding.ConfigurableToolbar
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingActivity
import javax.inject.Inject
import javax.inject.Provider
import dk.meldenia.coopplus.prime.R as PrimeR

/**
 * Fragment showing the prime top up screen.
 */
class PrimeTopUpFragment : BaseViewModelFragment<PrimeTopUpViewModel, PrimeTopupScreenBinding>() {

    /**
     * Filled by AndroidSupportInjection in onAttach and read there at once, so it must not be used
     * before injection.
     */
    @Inject
    lateinit var viewModelProvider: Provider<PrimeTopUpViewModel>

    ///////////////////////////////////////////////////////////////////////////
    // LIFECYCLE
    ///////////////////////////////////////////////////////////////////////////

    override fun onAttach(context: Context) {
        // Injection must come first: the bound reference viewModelProvider::get reads the lateinit
        // field right away and would throw UninitializedPropertyAccessException if it were still
        // unset.
        AndroidSupportInjection.inject(this)
        // 365 is the data binding variable id of the view model
        setupViewModel(R.layout.prime_topup_screen, 365, viewModelProvider::get)

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as ConfigurableToolbar).apply {
            // The host activity is cast to ConfigurableToolbar, so hosting this fragment in an
            // activity that does not implement it throws ClassCastException. The color and title
            // are set again on every view creation.
            setContentColor(requireContext().getColorCompat(PrimeR.color.coop_licorice))
            setToolbarTitle(getString(PrimeR.string.prime_topup_title))
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    override val requestDarkStatusBarText = true

    ///////////////////////////////////////////////////////////////////////////
    // TRACKING
    ///////////////////////////////////////////////////////////////////////////

    override val trackingPage: TrackingPage
        get() = PrimeTrackingPages.Pages.primeTopUp()

    ///////////////////////////////////////////////////////////////////////////
    // COMPANION OBJECT
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Creates a navigation target to tell the navigation graph how to launch [PrimeTopUpFragment]
         */
        fun createNavTarget() = SimpleNavTarget(
            PrimeOnboardingActivity::class.java,
            PrimeTopUpFragment::class.java
        )
    }
}
