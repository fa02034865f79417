/*
 * Hosts the benefit details screen. On attach it injects its dependencies and gives the base class
 * a factory that builds the view model and sets its benefitId from the navigation arguments.
 */
package dk.meldenia.coopplus.prime.details

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.prime.BR
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.databinding.DetailsBaseBinding
import javax.inject.Inject
import javax.inject.Provider

class PrimeBenefitDetailsFragment : BaseViewModelFragment<PrimeBenefitDetailsViewModel, DetailsBaseBinding>() {
    override val requestDarkStatusBarText: Boolean = true

    @Inject
    lateinit var viewModelProvider: Provider<PrimeBenefitDetailsViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first because the factory below reads viewModelProvider, a lateinit
        // field that stays unset until then.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.prime_benefit_details_screen, BR.viewModel) {
            viewModelProvider.get()
                .apply { benefitId = navArgs<PrimeBenefitDetailsFragmentArgs>().value.benefitId }
        }
        super.onAttach(context)
    }
}
