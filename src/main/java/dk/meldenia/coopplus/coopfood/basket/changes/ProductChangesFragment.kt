/*
 * Hosts the product changes screen: it injects dependencies, then registers how the layout,
 * binding variable and ProductChangesViewModel are created. The view model comes from an injected
 * provider and receives the time slot id and zip code taken from navigation arguments.
 */
package dk.meldenia.coopplus.coopfood.basket.changes

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.coopfood.FoodCodes
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.BasketChangesBindingBase
import javax.inject.Inject
import javax.inject.Provider

class ProductChangesFragment :
    BaseViewModelFragment<ProductChangesViewModel, BasketChangesBindingBase>() {

    @Inject
    lateinit var viewModelProvider: Provider<ProductChangesViewModel>

    override fun onAttach(context: Context) {
        // Injection must come before initViewModel, because the lambda reads the lateinit
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        initViewModel(
            layoutId = R.layout.cf_product_changes_screen,
            variableId = FoodCodes.viewModel
        ) {
            // Reading args throws if the arguments lack timeSlotId or zipCode, because fromBundle
            // requires both.
            val args by navArgs<ProductChangesFragmentArgs>()
            viewModelProvider.get().apply {
                // These are assigned after the provider builds the object, so the view model's
                // init block has already run; they only feed later calls such as reservation.
                timeSlotId = args.timeSlotId
                zipCode = args.zipCode
            }
        }

        super.onAttach(context)
    }
}
