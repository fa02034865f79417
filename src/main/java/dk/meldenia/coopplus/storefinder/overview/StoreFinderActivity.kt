/*
 * Opens a store finder of a given type, optionally limited to some retail groups, both passed as
 * string extras. createBundle writes the enum names and onCreate turns them back into enum values
 * on the view model. The activity acts as the view model's command target, placing the map
 * fragment it is handed, and it supplies a tracking page and a slide-up and slide-down transition
 * pair.
 */
package dk.meldenia.coopplus.storefinder.overview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.storefinder.StoreFinderTrackingPages
import dk.meldenia.coopplus.storefinder.StoreFinderType
import dk.meldenia.coopplus.storefinder.databinding.StoreFinderScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class StoreFinderActivity : BaseViewModelActivity<StoreFinderViewModel, StoreFinderScreenBinding>(),
        HasAndroidInjector, StoreFinderViewModel.StoreFinderCommands {

    /**
     * Returned by androidInjector so child fragments can be injected through this activity.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelProvider: Provider<StoreFinderViewModel>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Pairs with the slide-from-bottom entry in onCreate, so the screen slides back down when
     * closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Injection must precede this factory, since it uses viewModelProvider.
        super.setupViewModel(R.layout.store_finder_screen, BR.viewModel, {
            val viewModel = viewModelProvider.get()
            val finderType = intent.getStringExtra(KEY_FINDER_TYPE)
            // valueOf needs the exact constant name that createBundle stores; any other string
            // makes it throw.
            viewModel.type = StoreFinderType.valueOf(finderType)

            // Absent when createBundle got a null collection, leaving the view model's default
            // groups; otherwise names map back to enums and duplicates collapse in the set, so [A,
            // A, B] becomes {A, B}.
            intent.getStringArrayExtra(KEY_RETAIL_GROUPS)
                    ?.map { RetailGroup.valueOf(it) }
                    ?.toSet()
                    ?.also { viewModel.availableRetailGroups = it }

            viewModel
        });

        super.onCreate(savedInstanceState)

        binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() })

        // Set after the base onCreate so the view model can call back, for example
        // onMapInitialized.
        viewModel.commands = this
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    // Only the self-scanning store finder is tracked
    override val trackingPage: TrackingPage? get() {
        return when (viewModel.type) {
            StoreFinderType.SELF_SCANNING -> StoreFinderTrackingPages.selfScanningPage()
            else -> null
        }
    }

    /**
     * Each call adds another fragment to the container rather than replacing an existing one.
     */
    override fun onMapInitialized(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
    }

    companion object {

        private const val KEY_RETAIL_GROUPS = "available_retail_groups"
        private const val KEY_FINDER_TYPE = "finder_type"
        /**
         * Public, unlike the other keys, so code outside this class can use it.
         */
        const val EXTRA_SELECTED_STORE = "selected_store"

        fun createNavTarget(
                availableRetailGroups: Collection<RetailGroup>?,
                code: Int,
                type: StoreFinderType) =
                SimpleNavTarget(StoreFinderActivity::class.java, code = code, extras = createBundle(availableRetailGroups, type))

        /**
         * Stores enums by name, so the bundle holds only strings and onCreate restores them with
         * valueOf.
         */
        fun createBundle(
                availableRetailGroups: Collection<RetailGroup>?,
                type: StoreFinderType): Bundle {
            return Bundle().apply {
                // A null collection stores a null array, which onCreate reads back as no
                // restriction.
                putStringArray(KEY_RETAIL_GROUPS, availableRetailGroups?.map { it.name }?.toTypedArray())
                putString(KEY_FINDER_TYPE, type.name)
            }
        }
    }
}
