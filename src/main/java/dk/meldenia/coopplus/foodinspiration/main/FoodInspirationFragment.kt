/*
 * Hosts the food inspiration list screen and its search bar. onAttach injects the view model
 * provider and binds the screen layout to the view model. onViewCreated then takes the search
 * views and attaches listeners that send the typed text to the view model's search. Focusing the
 * field hides its hint, and a later touch on the container clears focus, hides the keyboard and
 * restores the hint.
 */
package dk.meldenia.coopplus.foodinspiration.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.utils.extensions.elevate
import dk.meldenia.coopplus.foodinspiration.BR
import dk.meldenia.coopplus.foodinspiration.FoodInspirationPageTracking
import dk.meldenia.coopplus.foodinspiration.R
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class FoodInspirationFragment : BaseViewModelFragment<FoodInspirationViewModel, FoodInspirationScreenBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<FoodInspirationViewModel>

    private lateinit var searchText: TextInputEditText
    private lateinit var searchButton: ImageView
    /**
     * Set when the search field gains focus and cleared only by a container touch, so the cleanup
     * in the touch listener runs once per focus.
     */
    private var searchFocused = false
    override val trackingPage: TrackingPage
        get() = FoodInspirationPageTracking.listPage

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSearchListeners() {
        searchText.hint = getString(R.string.food_inspiration_search_hint)
        searchText.setOnEditorActionListener { _, _, _ ->
            viewModel.search(searchText.text.toString())
            // Returning false leaves the editor action unconsumed, so default IME handling still
            // runs after the search starts.
            false
        }
        searchButton.setOnClickListener {
            viewModel.search(searchText.text.toString())
        }
        searchText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchFocused = true
                searchText.hint = ""
            }
        }
        binding.container.setOnTouchListener { touchView, _ ->
            if (searchFocused) {
                searchFocused = false
                searchText.clearFocus()
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(touchView.windowToken, 0)
                searchText.hint = getString(R.string.food_inspiration_search_hint)
            }
            // Returning false lets the touch continue to the container's normal handling.
            false
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come first, because viewModelProvider::get reads the lateinit field and
        // would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        initViewModel2(
            bindingLayoutId = R.layout.food_inspiration_screen,
            viewModelCreator = viewModelProvider::get,
            viewModelBindingVariableId = BR.viewModel
        )
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBarContainer.elevate(12f)
        searchText = binding.searchText
        searchButton = binding.searchButton
        // Listeners are attached only after both lateinit views are assigned above.
        setupSearchListeners()
    }
}
