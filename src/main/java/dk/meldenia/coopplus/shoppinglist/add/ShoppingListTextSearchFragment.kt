/*
 * Hosts a screen where the user types a shopping list item, showing text search results in a
 * vertical list with dividers and favorite items in a centered, wrapping layout. The view model is
 * set up with setupViewModel from the injected provider during onAttach. The fragment implements
 * the view model's Commands, and onItemInsertRequested passes each item name on to the parent
 * fragment when that parent implements OnShoppingListTextSearchListener. Both adapters get a new
 * list whenever the view model reports a change to searchResults or favoriteItems. The keyboard is
 * shown when the view is created and hidden before the view is destroyed.
 */
package dk.meldenia.coopplus.shoppinglist.add

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.utils.extensions.hideKeyboard
import dk.meldenia.coopplus.core.utils.extensions.showKeyboard
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListAddTextScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListTextSearchFragment :
        BaseViewModelFragment<ShoppingListTextSearchViewModel, ShoppingListAddTextScreenBinding>(),
        ShoppingListTextSearchViewModel.Commands {

    @Inject
    internal lateinit var viewModelProvider: Provider<ShoppingListTextSearchViewModel>

    override val requestDarkStatusBarText = true

    interface OnShoppingListTextSearchListener {
        fun onItemSelected(itemName: String)
    }

    /**
     * If there is no parent fragment, or it does not implement the listener, the as? cast yields
     * null and the item name is dropped without error.
     */
    override fun onItemInsertRequested(itemName: String) {
        (parentFragment as? OnShoppingListTextSearchListener)?.onItemSelected(itemName)
    }

    private lateinit var textSearchAdapter: ShoppingListTextSearchAdapter
    private lateinit var favoritesAddAdapter: ShoppingListFavoritesAddAdapter

    override fun onAttach(context: Context) {
        // Injection must come first because viewModelProvider is lateinit and is read on the next
        // line; both steps run before super.onAttach.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.shopping_list_add_text_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, so the keyboard is hidden ahead of the base class's own
        // teardown.
        hideKeyboard(binding.inputField)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textSearchAdapter = ShoppingListTextSearchAdapter()
        binding.searchResults.adapter = textSearchAdapter
        binding.searchResults.layoutManager = LinearLayoutManager(requireActivity())
        binding.searchResults.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
                .also {
                    // The !! throws if the divider drawable cannot be resolved for the activity's
                    // theme.
                    it.setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.divider_list_grey, requireActivity().theme)!!)
                })

        // Favorites
        favoritesAddAdapter = ShoppingListFavoritesAddAdapter()
        binding.favoriteItems.adapter = favoritesAddAdapter
        binding.favoriteItems.layoutManager = FlexboxLayoutManager(requireActivity())
                .apply { justifyContent = JustifyContent.CENTER }
        binding.favoriteItems.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Each side gets half of keyline_8, so two neighbouring favorites end up a full
            // keyline apart; for example, a 16px keyline gives 8px on each side and 16px between
            // items.
            val offset = resources.getDimensionPixelOffset(R.dimen.keyline_8) / 2
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = offset
                outRect.left = offset
                outRect.right = offset
                outRect.bottom = offset
            }
        })

        // Input field
        showKeyboard(binding.inputField)
        binding.inputField.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Send action submits the input and reports the event as handled; any
                // other action returns false, so the default editor handling still runs.
                return when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        viewModel.onInputSubmitted()
                        true
                    }
                    else -> false
                }
            }
        })

        // Search results list
        onPropertyChange(viewModel, BR.searchResults) {
            textSearchAdapter.submitList(viewModel.searchResults)
        }

        // Favorites list
        onPropertyChange(viewModel, BR.favoriteItems) {
            favoritesAddAdapter.submitList(viewModel.favoriteItems)
        }

        // Both the root view and the close button navigate back
        binding.root.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.close.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
