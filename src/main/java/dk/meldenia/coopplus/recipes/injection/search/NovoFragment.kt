/*
 * Shows a grid of recipes whose header rows stretch across the full width. When the fragment
 * attaches, Dagger injects it and the base class is given the layout, binding variable and
 * view-model factory. After the view exists, a span size lookup on the list's GridLayoutManager
 * asks the adapter which positions are headers.
 */
package dk.meldenia.coopplus.recipes.injection.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.databinding.RecipeSummaryBinding
import dk.meldenia.coopplus.recipes.adapter.RecipesListAdapter
import javax.inject.Inject
import javax.inject.Provider

class NovoFragment : BaseViewModelFragment<NovoViewModel, RecipeSummaryBinding>() {

    @Inject internal lateinit var viewModelProvider: Provider<NovoViewModel>

    override fun onAttach(context: Context) {
        // Injection has to run first, because initViewModel is handed viewModelProvider, and that
        // lateinit field throws until it is set.
        AndroidSupportInjection.inject(this)
        // A function reference is passed, so the base class decides when the view model is
        // created.
        initViewModel(R.layout.recipes_novo_screen, BindingIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This cast throws unless the layout gives ingredientsList a GridLayoutManager.
        val gridLayoutManager = binding.ingredientsList.layoutManager as GridLayoutManager
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // The adapter is fetched and cast on every lookup, so the lookup only works once a
                // RecipesListAdapter is set.
                val adapter = (binding.ingredientsList.adapter as RecipesListAdapter)
                // Header rows take the span from spanCount. All other rows take one span.
                val spanSize = if (adapter.isHeader(position)) {
                    gridLayoutManager.spanCount
                } else 1
                return spanSize
            }
        })
    }
}
