/*
 * Shows the dialog for editing one shopping-list item. onAttach injects the fragment and builds
 * its view model, setting productId and isError from the navigation arguments. onViewCreated fills
 * the category, unit and quantity spinners from the view model, then refills the lists or moves
 * the selections whenever the matching bound property changes. Every way out (back button, dialog
 * cancel, or an OK result for request 5600) goes through the activity's back handling.
 */
package dk.meldenia.coopplus.shoppinglist.edit

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseDialogFragment
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListEditBinding2
import javax.inject.Inject
import javax.inject.Provider

class ShoppingListEditItemFragment : BaseDialogFragment<ShoppingListEditViewModel, ShoppingListEditBinding2>() {

    /**
     * The provider supplies the view model inside the initViewModel factory lambda, so it must be
     * injected before that lambda runs.
     */
    @Inject lateinit var viewModelProvider: Provider<ShoppingListEditViewModel>

    /**
     * Assigned only in onViewCreated; the observers below read them, so touching them before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var quantityAdapter: QuantityAdapter
    private lateinit var unitTypeAdapter: UnitTypeAdapter

    private fun navigateBack() {
        requireActivity().onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when {
            // Leave the screen once the started activity reports success
            requestCode == 5600 && resultCode == Activity.RESULT_OK -> navigateBack()
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // inject must come before initViewModel because the factory reads the lateinit
        // viewModelProvider; the navArgs delegate is read inside the factory, so productId and
        // isError are set before the view model is returned.
        initViewModel(R.layout.shopping_list_edit_item_screen, BR.viewModel) { viewModelProvider.get().apply { val args by navArgs<ShoppingListEditItemFragmentArgs>(); productId = args.productId; isError = args.isError } }
        super.onAttach(context)
    }

    /**
     * Cancelling is routed to navigateBack, so the screen is left the same way as with the back
     * button rather than only closing the dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        navigateBack()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

        // Each adapter is filled with the view model's current values before the observers are
        // registered, so the spinners show data even if no change notification ever arrives.
        categoryAdapter = CategoryAdapter()
        categoryAdapter.setCategories(viewModel.categories)
        binding.categorySpinner.adapter = categoryAdapter

        unitTypeAdapter = UnitTypeAdapter()
        unitTypeAdapter.setUnitTypes(viewModel.unitTypes)
        binding.unitSpinner.adapter = unitTypeAdapter

        quantityAdapter = QuantityAdapter()
        quantityAdapter.setQuantities(viewModel.quantities)
        binding.quantitySpinner.adapter = quantityAdapter

        // Each bound property id drives one refresh: the three list properties reload an adapter,
        // and the two position properties move the matching spinner's selection within that
        // adapter's items.
        observePropertyChange(viewModel, BR.categories) { categoryAdapter.setCategories(viewModel.categories) }
        observePropertyChange(viewModel, BR.unitTypes) { unitTypeAdapter.setUnitTypes(viewModel.unitTypes) }
        observePropertyChange(viewModel, BR.quantities) { quantityAdapter.setQuantities(viewModel.quantities) }
        observePropertyChange(viewModel, BR.selectedUnitTypePosition) { binding.unitSpinner.setSelection(viewModel.selectedUnitTypePosition) }
        observePropertyChange(viewModel, BR.selectedQuantityPosition) { binding.quantitySpinner.setSelection(viewModel.selectedQuantityPosition) }
    }
}
