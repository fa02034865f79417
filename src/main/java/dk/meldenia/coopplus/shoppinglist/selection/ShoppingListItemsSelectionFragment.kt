/*
 * Hosts the item selection screen. On attach it injects dependencies, then builds its view model
 * and feeds it the items passed in the navigation arguments. After the view is created it adds a
 * grid divider to the list. Injection has to happen before initViewModel, because the factory
 * lambda reads viewModelProvider, which is set only by injection.
 */
package dk.meldenia.coopplus.shoppinglist.selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListItemsSelectionScreenBinding
import dk.meldenia.coopplus.shoppinglist.overview.GridDividerDecoration
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListItemsSelectionFragment : BaseViewModelFragment<ShoppingListItemsSelectionViewModel, ShoppingListItemsSelectionScreenBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<ShoppingListItemsSelectionViewModel>
    /**
     * Parsed lazily through fromBundle on first access. A fragment with no arguments throws
     * IllegalStateException.
     */
    private val args: ShoppingListItemsSelectionFragmentArgs by NavArgsLazy(ShoppingListItemsSelectionFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    val showsUpButton = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        // The factory lambda takes a fresh instance from the provider and adds the argument items
        // to it before handing it back.
        initViewModel(R.layout.shopping_list_items_selection_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                addItems(args.items)
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(
            GridDividerDecoration(requireActivity())
        )
    }
}
