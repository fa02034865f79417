/*
 * Hands each onboarding screen's reset marker to its view model as soon as the fragment is
 * created, so the view model can later roll back the selected subscription.
 */
package dk.meldenia.coopplus.prime.onboarding.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager

abstract class BaseOnboardingFragment<VM : BaseOnboardingViewModel<*>, B : ViewDataBinding> : BaseViewModelFragment<VM, B>() {

    abstract val selectedSubscriptionMarker: PrimeSelectedSubscriptionManager.ResetMarker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.selectedSubscriptionMarker = selectedSubscriptionMarker
    }
}
