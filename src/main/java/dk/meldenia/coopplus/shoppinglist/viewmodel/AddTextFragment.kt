/*
 * A fragment lets the user type a free-text item name and shows a suggestion list and an item
 * list, passing results on to a listener. The view model built during attach reports added items
 * through onItemAdded, which the fragment forwards to the listener as onItemNameEntered. The
 * keyboard's send action asks the view model to add a custom item. Tapping the root view or the
 * done button hides the keyboard and asks the listener to navigate to the add-item screen. Until
 * setListener is called, item and navigation events are dropped.
 */
package dk.meldenia.coopplus.shoppinglist.viewmodel

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

import dagger.android.support.AndroidSupportInjection

import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.utils.extensions.hideSoftKeyboard
import dk.meldenia.coopplus.core.utils.extensions.showSoftKeyboard
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListEditBinding
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewAction

import javax.inject.Inject
import javax.inject.Provider

/**
 * Fragment for adding text based items to the shopping list.
 */
class AddTextFragment : BaseViewModelFragment<ShoppingListAddViewModel,
    ShoppingListEditBinding>(), ShoppingListAddViewModel.ShoppingListAddView {
    interface Listener : ShoppingListOverviewAction {
        fun onItemNameEntered(itemName: String)
    }

    companion object {
        fun newInstance() = AddTextFragment()
    }

    /**
     * Null means onItemAdded and submitItem do nothing beyond hiding the keyboard.
     */
    private var listener: Listener? = null

    override fun showVoucher(): Boolean = true

    @Inject
    lateinit var viewModelProvider: Provider<ShoppingListAddViewModel>

    /**
     * Sets the listener to use.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onItemAdded(itemName: String) {
        listener?.onItemNameEntered(itemName)
    }

    override fun onAttach(context: Context) {
        // Injection must come first because initViewModel reads the lateinit provider, which is
        // only set by this call.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.shopping_list_add_text_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the binding still exists, before the superclass tears the
        // view down.
        binding.searchInput.hideSoftKeyboard()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.suggestionList) {
            val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
            divider.setDrawable(
                ResourcesCompat.getDrawable(this@AddTextFragment.resources, R.drawable.divider_list_grey, requireActivity().theme)!!
            )
            addItemDecoration(divider)
        }
        val flexBoxLayoutManager = FlexboxLayoutManager(requireActivity())
        flexBoxLayoutManager.apply {
            setJustifyContent(2)
        }

        with(binding.itemList) {
            layoutManager = flexBoxLayoutManager
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Each item gets half of keyline_8 on every side, so neighbours are a full keyline
                // apart; for example, a 16px keyline gives 8px per side and 16px between items.
                private val offset = (this@AddTextFragment.resources.getDimensionPixelOffset(R.dimen.keyline_8) / 2)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.apply {
                        // These assignments override anything the superclass set, so all four
                        // sides use the same offset.
                        top = offset
                        left = offset
                        right = offset
                        bottom = offset
                    }
                }
            })
        }

        binding.searchInput.showSoftKeyboard()

        binding.searchInput.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the send action is consumed; other actions return false so the default
                // editor handling still runs.
                return when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        viewModel.addCustomItem()
                        true
                    }
                    else -> false
                }
            }
        })

        // A tap anywhere on the root view behaves the same as the done button.
        binding.root.setOnClickListener {
            submitItem()
        }

        binding.doneButton.setOnClickListener {
            submitItem()
        }
    }

    fun submitItem() {
        binding.searchInput.hideSoftKeyboard()
        // The typed text is not submitted here; the method only hides the keyboard and asks for
        // navigation.
        listener?.navigateTo(ShoppingListOverviewAction.Screen.SHOPPING_LIST_ADD_ITEM)
    }
}
