/*
 * Shows the credit screen of the Prime onboarding flow. The fragment injects its view model
 * provider, binds the view model to the credit layout, and on every resume sets the host
 * activity's toolbar colour and title. The companion builds a nav target that opens this fragment
 * inside PrimeOnboardingActivity.
 */
package dk.meldenia.coopplus.prime.onboarding.credit

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.utils.extensions.getColorCompat
import dk.meldenia.coopplus.databinding.PrimeCreditScreenBinding
import dk.meldenia.coopplus.prime.PrimeTrackingPages
import dk.meldenia.coopplus.prime.R as PrimeR
import dk.meldenia.coopplus.prime.onboarding.ConfigurableToolbar
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingActivity
import javax.inject.Inject
import javax.inject.Provider

class PrimeCreditFragment : BaseViewModelFragment<PrimeCreditViewModel, PrimeCreditScreenBinding>() {
  @Inject lateinit var viewModelProvider: Provider<PrimeCreditViewModel>

  override val requestDarkStatusBarText: Boolean = true

  override val trackingPage: TrackingPage
    get() = PrimeTrackingPages.Pages.creditPage()

  override fun onAttach(context: Context) {
    // Injection has to run before setupViewModel, because setupViewModel reads the lateinit
    // viewModelProvider, which throws if it is still unset.
    AndroidSupportInjection.inject(this)
    // 365 is the generated data binding variable id
    setupViewModel(R.layout.prime_credit_screen, 365, viewModelProvider::get)
    super.onAttach(context)
  }

  override fun onResume() {
    super.onResume()
    // Assumes the host activity implements ConfigurableToolbar; any other host throws a
    // ClassCastException here.
    with(requireActivity() as ConfigurableToolbar) {
      setContentColor(requireContext().getColorCompat(PrimeR.color.coop_licorice))
      setToolbarTitle(getString(PrimeR.string.prime_credit_screen_title))
    }
  }

  companion object {
    fun createNavTarget() = SimpleNavTarget(
        destinationActivity = PrimeOnboardingActivity::class.java,
        destinationFragment = PrimeCreditFragment::class.java
    )
  }
}
