/*
 * Hosts the shopping-list options screen. On attach it injects dependencies and binds a ViewModel,
 * built from the injected provider, to the options layout. It implements the ViewModel's
 * Navigation, so openOptions, triggered by a tap on the root view or through that interface, is
 * forwarded to whatever overviewAction the owner has assigned.
 */
package dk.meldenia.coopplus.shoppinglist.options

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListOptionsScreenBinding
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewAction
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListOptionsFragment :
    BaseViewModelFragment<ShoppingListOptionsViewModel, ShoppingListOptionsScreenBinding>(),
    ShoppingListOptionsViewModel.Navigation {

    @Inject
    lateinit var viewModelProvider: Provider<ShoppingListOptionsViewModel>

    /**
     * Assigned from outside after creation; while it is null, openOptions does nothing.
     */
    var overviewAction: ShoppingListOverviewAction? = null

    companion object {

        fun newInstance(): ShoppingListOptionsFragment {
            return ShoppingListOptionsFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection has to come first, because initViewModel2 reads viewModelProvider and that
        // lateinit property is unset until then.
        AndroidSupportInjection.inject(this)
        initViewModel2(R.layout.shopping_list_options_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener { openOptions() }
    }

    override fun openOptions() {
        overviewAction?.navigateTo(ShoppingListOverviewAction.Screen.SHOPPING_LIST_OPTIONS)
    }

}
