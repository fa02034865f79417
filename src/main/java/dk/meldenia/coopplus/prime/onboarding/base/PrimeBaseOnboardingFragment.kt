/*
 * Reads an optional subscription reset marker from the fragment's arguments during onCreate and
 * passes it to the view model, so onboarding fragments that extend this class share that step.
 */
package dk.meldenia.coopplus.prime.onboarding.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager

open class PrimeBaseOnboardingFragment<VM : PrimeBaseOnboardingViewModel<*>, B : ViewDataBinding> : BaseViewModelFragment<VM, B>() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.setResetMarker(readResetMarker(arguments))
  }

  companion object {
    const val SUBSCRIPTION_MARKER_KEY = "selected.subscription.marker"

    /**
     * Returns null when there are no arguments, when the key is absent, or when the stored value
     * is not a ResetMarker, because the as? cast does not throw.
     */
    private fun readResetMarker(arguments: Bundle?): PrimeSelectedSubscriptionManager.ResetMarker? =
        arguments?.getSerializable(SUBSCRIPTION_MARKER_KEY) as? PrimeSelectedSubscriptionManager.ResetMarker
  }

}
