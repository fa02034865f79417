/*
 * Builds the more-menu screen by adding one item view for each non-null feature key to the
 * container that matches its section's kind. Each item is bound to its key and to the screen's
 * shared view model. Injection and view-model setup run in onAttach before the base attach, so the
 * view model already exists when onCreateView fills the containers. The view model decides back
 * handling, and the fragment opens Chrome tabs for it through its Commands interface.
 */
package dk.meldenia.coopplus.moremenu

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BackableFragment
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.features.FeatureKeys
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.web.ChromeTabLauncher
import dk.meldenia.coopplus.moremenu.databinding.MoreMenuItemBinding
import dk.meldenia.coopplus.moremenu.databinding.MoreMenuScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class MoreMenuFragment : BaseViewModelFragment<MoreMenuViewModel, MoreMenuScreenBinding>(), BackableFragment, MoreMenuViewModel.Commands {

    @Inject
    lateinit var viewModelProvider: Provider<MoreMenuViewModel>

    override val trackingPage: TrackingPage
        get() = MoreMenuComponent.moreMenuPage()

    override fun onAttach(context: Context) {
        // Injection must come first, because the bound reference viewModelProvider::get reads the
        // lateinit field when it is created and would throw if the field were still unset.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.more_menu_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, instanceState: Bundle?): View? {
        super.onCreateView(inflater, container, instanceState)

        viewModel.sections.forEach { section ->
            // Section kind: 0 personal, 1 shopping, 2 advantages, anything else contact
            val sectionItemContainer: ViewGroup = when (section.kind) {
                0 -> binding.moreMenuPersonalItemContainer
                1 -> binding.moreMenuShoppingItemContainer
                2 -> binding.moreMenuAdvantagesItemContainer
                else -> binding.moreMenuContactItemContainer
            }
            // Null keys are dropped, so features [A, null, B] give two items.
            section.features.filterNotNull().forEach { featureKey ->
                val itemBinding = MoreMenuItemBinding.inflate(LayoutInflater.from(requireActivity()), sectionItemContainer, false)
                // Only the app-update item sets the badge variable; every other item leaves it at
                // the binding default.
                if (featureKey == FeatureKeys.AppUpdate) {
                    itemBinding.setVariable(BR.needsUpdateBadge, true)
                }
                itemBinding.setVariable(BR.featureKey, featureKey)
                itemBinding.setVariable(BR.viewModel, viewModel)
                sectionItemContainer.addView(itemBinding.root)
            }
        }

        // The result of super.onCreateView is ignored, and the binding root is returned instead.
        return binding.root
    }

    /**
     * Back handling is decided entirely by the view model.
     */
    override fun onBackPressed(): Boolean = viewModel.canGoBack()

    override fun openChromeTab(uri: Uri) {
        ChromeTabLauncher.open(requireActivity(), uri)
    }
}
