/*
 * Opens a store selector screen configured by a filter type and a set of retail groups passed as
 * intent extras. The companion's navTarget overloads reduce retail groups to their enum names and
 * pack them with the filter type into a Bundle for an ActivityNavTarget. onCreate reads both back,
 * rebuilds the groups with RetailGroup.valueOf and hands them to a freshly provided view model,
 * whose adapter then feeds the list.
 */
package dk.meldenia.coopplus.core.filter

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.StoreSelectorScreenBinding
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.storefinder.data.model.RetailGroup
import javax.inject.Inject
import javax.inject.Provider

class StoreSelectorActivity : BaseViewModelActivity<StoreSelectorViewModel, StoreSelectorScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<StoreSelectorViewModel>

    override val trackingPage: TrackingPage
        get() = TrackingPage.STORE_FINDER_FILTER

    override val requestDarkStatusBarText: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because the bindLayout lambda reads the lateinit
        // viewModelProvider.
        AndroidInjection.inject(this)

        // The view model is configured from the intent extras passed in by navTarget()
        bindLayout(R.layout.store_selector_screen, {
            viewModelProvider.get().also { viewModel ->
                viewModel.setFilterType(intent.getSerializableExtra(KEY_FILTER_TYPE) as RetailGroupFilterType)
                // A name that matches no RetailGroup constant makes valueOf throw
                // IllegalArgumentException. Duplicate names collapse into one entry in the set.
                viewModel.setAvailableRetailGroups(intent.getStringArrayExtra(KEY_AVAILABLE_RETAIL_GROUPS).map { RetailGroup.valueOf(it) }.toSet())
            }
        })

        super.onCreate(savedInstanceState)

        // By this point the binding and view model come from the layout and factory given to
        // bindLayout above.
        binding.storeSelector.adapter = viewModel.adapter
    }

    companion object {
        private const val KEY_FILTER_TYPE = "filter_type"
        private const val KEY_AVAILABLE_RETAIL_GROUPS = "available_retail_groups"

        fun navTarget(
            filterType: RetailGroupFilterType,
            vararg availableRetailGroups: RetailGroup
        ): NavTarget {
            // For example, navTarget(type, a, b) stores the string array of a.name and b.name.
            return navTarget(filterType, availableRetailGroups.map { it.name }.toTypedArray())
        }

        fun navTarget(
            filterType: RetailGroupFilterType,
            availableRetailGroups: Collection<RetailGroup>
        ): NavTarget {
            return navTarget(filterType, availableRetailGroups.map { it.name }.toTypedArray())
        }

        /**
         * Each name must be an exact RetailGroup constant name, since onCreate converts it back
         * with valueOf.
         */
        fun navTarget(
            filterType: RetailGroupFilterType,
            retailGroupNames: Array<String>
        ): NavTarget {
            return ActivityNavTarget(
                navTargetClass = StoreSelectorActivity::class.java,
                arguments = Bundle().apply {
                    putSerializable(KEY_FILTER_TYPE, filterType)
                    putStringArray(KEY_AVAILABLE_RETAIL_GROUPS, retailGroupNames)
                }
            )
        }
    }
}
