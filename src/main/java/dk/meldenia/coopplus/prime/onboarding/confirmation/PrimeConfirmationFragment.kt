/*
 * Hosts the onboarding confirmation screen on BaseOnboardingFragment and reads its navigation
 * arguments to set the presenter's cancellable flag and the reset marker it reports. Dependencies
 * are injected in onAttach before the presenter factory is registered, and the base class's
 * onAttach runs last.
 */
package dk.meldenia.coopplus.prime.onboarding.confirmation

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.prime.BR
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager.ResetMarker
import dk.meldenia.coopplus.prime.databinding.OnboardingConfirmationBinding
import dk.meldenia.coopplus.prime.onboarding.base.BaseOnboardingFragment
import javax.inject.Inject
import javax.inject.Provider

class PrimeConfirmationFragment : BaseOnboardingFragment<PrimeConfirmationPresenter, OnboardingConfirmationBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PrimeConfirmationPresenter>

    /**
     * Built lazily from the fragment's arguments through PrimeConfirmationFragmentArgs.fromBundle,
     * so reading it fails if isStandalone was not supplied.
     */
    private val args by navArgs<PrimeConfirmationFragmentArgs>()

    override val requestDarkStatusBarText = true

    private val isStandalone: Boolean
        get() = args.isStandalone

    override val selectedSubscriptionMarker: ResetMarker
        get() = args.resetMarker

    override fun onAttach(context: Context) {
        // Must come first so viewModelProvider is set before the factory lambda can call get().
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.prime_confirmation_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                cancellable = isStandalone
            }
        }
        super.onAttach(context)
    }
}
