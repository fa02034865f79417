/*
 * Hosts the chain selection screen. On attach it injects dependencies, then builds its view model
 * from a fresh provider instance filled with the navigation arguments. Once the view exists, it
 * gives the chains list an adapter and a wrapping flexbox layout.
 */
package dk.meldenia.coopplus.storefinder.chainselector

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.storefinder.binding.ChainSelectorBinding
import dk.meldenia.coopplus.storefinder.chainselector.list.ChainSelectorAdapter
import javax.inject.Inject

internal class ChainSelectorFragment :
    BaseViewModelFragment<ChainSelectorViewModel, ChainSelectorBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<ChainSelectorViewModel>

    override fun onAttach(context: Context) {
        // Injection has to come first because the view-model factory passed below reads
        // viewModelProvider, which is lateinit until injected.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.chain_selector_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                // navArgs reads the fragment's argument bundle through
                // ChainSelectorFragmentArgs.fromBundle, which throws if any required key is
                // missing or holds null.
                val args = navArgs<ChainSelectorFragmentArgs>().value
                title = args.title
                description = args.description
                // The arrays become a list and a set here because the view model works with
                // collections.
                availableChainIds = args.availableChainIds.toList()
                fixedChainIds = args.fixedChainIds.toList()
                // Set through this method rather than a property so the view model keeps the
                // original set for change tracking and also gets the mutable working copy it reads
                // when it loads chains.
                setOriginalFilteredChainIds(args.filteredChainIds.toSet())
                trackingArgs = args.trackingArg
            }
        }
        super.onAttach(context)
    }

    override fun trackingEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chains.adapter = ChainSelectorAdapter()
        // FlexboxLayoutManager places items in rows that wrap, instead of a single scrolling
        // column.
        binding.chains.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            setJustifyContent(2)
        }
    }
}
