/*
 * Shows a retail group selector whose mode (stores or offers) and list of groups come from the
 * launching intent. Callers build the launch target with storesTarget or offersTarget. These store
 * the type as a Serializable and the groups as enum names under private keys. onCreate reads those
 * same keys back and turns the names into RetailGroup values before super.onCreate runs. The
 * selector's adapter then comes from the configured view model.
 */
package dk.meldenia.coopplus.ui.retailselector

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.ui.BR
import dk.meldenia.coopplus.ui.R
import dk.meldenia.coopplus.ui.UiTrackingPages
import dk.meldenia.coopplus.ui.databinding.StoreSelectorScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class RetailSelectorActivity : BaseViewModelActivity<RetailSelectorViewModel, StoreSelectorScreenBinding>() {
    override val trackingPage: TrackingPage get() = UiTrackingPages.retailSelector()

    override val requestDarkStatusBarText = true

    @Inject
    lateinit var viewModelProvider: Provider<RetailSelectorViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that viewModelProvider is set when setupViewModel's factory
        // lambda runs.
        AndroidInjection.inject(this)
        setupViewModel(R.layout.store_selector_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                // The cast throws if the extra is missing or is not a RetailSelectorType. Targets
                // built by createNavTarget always set it.
                val type = intent.getSerializableExtra(FILTER_TYPE_EXTRA) as RetailSelectorType
                setType(type)

                // Each name must match a RetailGroup constant exactly, or valueOf throws
                // IllegalArgumentException. Duplicates collapse in the set, so two copies of one
                // name give a single group.
                val availableRetailGroups = intent.getStringArrayExtra(AVAILABLE_RETAIL_GROUPS_EXTRA)
                        .map { RetailGroup.valueOf(it) }
                        .toSet()
                setAvailableRetailGroups(availableRetailGroups)
            }
        }
        super.onCreate(savedInstanceState)
        // The adapter is taken from the view model, so the list reflects the type and groups set
        // in the factory above.
        binding.storeSelector.setAdapter(viewModel.adapter())
    }

    companion object {
        private const val AVAILABLE_RETAIL_GROUPS_EXTRA = "available_retail_groups"
        private const val FILTER_TYPE_EXTRA = "filter_type"

        /**
         * Groups travel as their enum names so they fit a string array extra. For example, two
         * groups become a two-element array of names, which onCreate maps back with valueOf.
         */
        fun storesTarget(availableRetailGroups: Collection<RetailGroup>): NavTarget {
            return createNavTarget(
                    RetailSelectorType.STORES,
                    availableRetailGroups.map { it.name }.toTypedArray()
            )
        }

        fun offersTarget(availableRetailGroups: Collection<RetailGroup>): NavTarget {
            return createNavTarget(
                    RetailSelectorType.OFFERS,
                    availableRetailGroups.map { it.name }.toTypedArray()
            )
        }

        private fun createNavTarget(
                type: RetailSelectorType,
                availableRetailGroups: Array<String>
        ): NavTarget {
            // These keys are the same constants onCreate reads, so the sender and the reader stay
            // in step.
            val arguments = Bundle().also {
                it.putSerializable(FILTER_TYPE_EXTRA, type)
                it.putStringArray(AVAILABLE_RETAIL_GROUPS_EXTRA, availableRetailGroups)
            }
            return SimpleNavTarget(
                    RetailSelectorActivity::class.java,
                    arguments = arguments
            )
        }
    }
}
