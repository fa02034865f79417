/*
 * Screen that hosts PossibleOffersViewModel. On attach it injects dependencies first, because the
 * view model factory reads the injected provider. It then registers a factory that takes a view
 * model from the provider and copies the query and lir navigation arguments onto it.
 * super.onAttach is called only after that.
 */
package dk.meldenia.coopplus.offers.possible

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferFilterBinding
import javax.inject.Inject
import javax.inject.Provider

class PossibleOffersFragment : BaseViewModelFragment<PossibleOffersViewModel, OfferFilterBinding>(),
        OverlayCommands {

    @Inject lateinit var viewModelProvider: Provider<PossibleOffersViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel2(R.layout.offer_possible_screen, BindingIds.viewModel) {
            // navArgs is lazy, so the arguments are read only when this factory runs.
            val args: PossibleOffersFragmentArgs by navArgs()
            viewModelProvider.get().apply {
                query = args.query
                lir = args.lir
            }
        }
        super.onAttach(context)
    }
}
