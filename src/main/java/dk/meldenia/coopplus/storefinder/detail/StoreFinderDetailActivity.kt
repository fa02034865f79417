/*
 * Shows one store's details, receiving the store as a Parcelable extra that createNavTarget packs
 * and onCreate unpacks into the view model. Injection, view model setup and the base onCreate must
 * run in that order before the binding is touched.
 */
package dk.meldenia.coopplus.storefinder.detail

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.store.Store
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.storefinder.databinding.StoreFinderDetailScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class StoreFinderDetailActivity : BaseViewModelActivity<StoreFinderDetailViewModel, StoreFinderDetailScreenBinding>() {
  override val requestDarkStatusBarText = true

  @Inject lateinit var viewModelProvider: Provider<StoreFinderDetailViewModel>

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidInjection.inject(this)
    // Injection comes first because this factory reads viewModelProvider, which is only set by
    // AndroidInjection.inject.
    super.setupViewModel(R.layout.store_finder_detail_screen, BR.viewModel, {
      val viewModel = viewModelProvider.get()
      // The key matches the one createNavTarget writes; if the extra is absent, store is set to
      // null.
      viewModel.store = intent.getParcelableExtra(KEY_STORE)
      viewModel
    })
    // binding is first read after the base onCreate, which receives the layout and factory from
    // setupViewModel above.
    super.onCreate(savedInstanceState)
    binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() });
  }

  companion object {
    private const val KEY_STORE = "key_store"

    fun createNavTarget(store: Store): NavTarget {
      val extras = Bundle().apply {
        putParcelable(KEY_STORE, store)
      }

      return SimpleNavTarget(
        StoreFinderDetailActivity::class.java,
        extras = extras
      )
    }
  }
}
