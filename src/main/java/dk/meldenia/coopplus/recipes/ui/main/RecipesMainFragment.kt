/*
 * Hosts the recipes main screen: a pager with two tabs, where the first tab depends on the
 * isRecipesNovo navigation argument. The flag is read once while the view model is built in
 * onAttach and stored in a field. It is passed both to the view model and, in onViewCreated, to
 * the pager adapter, so both agree on which first tab is shown.
 */
package dk.meldenia.coopplus.recipes.ui.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.databinding.RecipesMainBinding
import javax.inject.Inject
import javax.inject.Provider

class RecipesMainFragment : BaseViewModelFragment<RecipesMainViewModel, RecipesMainBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<RecipesMainViewModel>
    private var isRecipesNovo = false

    private val args: RecipesMainFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.recipes_main_screen, BindingIds.VM) {
            // Kept in a field because onViewCreated needs the same flag for the adapter; it stays
            // false until this factory runs.
            isRecipesNovo = args.isRecipesNovo
            viewModelProvider.get().apply {
                init(this@RecipesMainFragment.isRecipesNovo)
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pager = binding.pager
        pager.adapter = RecipesMainPagerAdapter(this, isRecipesNovo)

        val toolbarTabView = binding.toolbar.toolbarTabView
        TabLayoutMediator(toolbarTabView.tabLayout, pager) { tab, position ->
            val adapter = pager.adapter as RecipesMainPagerAdapter
            tab.text = getText(adapter.getTitleRes(position))
        }.attach()
    }
}
