/*
 * Shows a list of stamps together with a title built from an amount and an end date. Callers get a
 * SimpleNavTarget from createNavTarget, which packs both values into a bundle, and onCreate reads
 * them back from the intent extras into the view model before the screen is bound. After
 * super.onCreate, a list adapter is attached and filled again each time the view model signals a
 * change to its stamps. The screen opens with a slide-up animation.
 */
package dk.meldenia.coopplus.stamps.list

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.stamps.BR
import dk.meldenia.coopplus.stamps.R
import dk.meldenia.coopplus.stamps.StampsTracking
import dk.meldenia.coopplus.stamps.databinding.StampsListScreenBindingBase
import javax.inject.Inject
import javax.inject.Provider

class StampsListActivity : BaseViewModelActivity<StampsListViewModel,
    StampsListScreenBindingBase>()
{
  companion object
  {
    // These keys must match between createNavTarget, which writes them, and onCreate, which reads
    // them back.
    private const val stampsAmountExtra = "dk.meldenia.coopplus.STAMPS_AMOUNT"
    private const val stampsEndDateExtra = "dk.meldenia.coopplus.STAMPS_END_DATE"

    fun createNavTarget(
      amount: Float,
      endDate: String
                       ) : SimpleNavTarget
    {
      val bundle = Bundle()
      bundle.putFloat(stampsAmountExtra, amount)
      bundle.putString(
        stampsEndDateExtra,
        endDate
                      )
      return SimpleNavTarget(
        StampsListActivity::class.java,
        bundle = bundle
                            )
    }
  }

  private lateinit var listAdapter: StampsListAdapter

  @Inject
  internal lateinit var viewModelProvider: Provider<StampsListViewModel>

  override val requestDarkStatusBarText = true
  override val trackingPage: TrackingPage
    get() = StampsTracking.Page.get()

  override fun onCreate(savedInstanceState: Bundle?)
  {
    AndroidInjection.inject(this)
    bindScreen(
      R.layout.stamps_list_screen,
      BR.viewModel
              )
    {
      viewModelProvider.get()
        .apply {
          // When the key is absent but extras exist, getFloat gives 0f, so the title shows 0. When
          // there are no extras at all, the safe call passes null as the format argument. A target
          // made with amount 12.5f passes 12.5.
          title = getString(
            R.string.stamps_list_title,
            intent.extras?.getFloat(
              stampsAmountExtra,
              0f
                                   )
                           )
          // A missing bundle or a missing key both give an empty end date.
          endDate = intent.extras
                      ?.getString(
                        stampsEndDateExtra,
                        ""
                                 ) ?: ""
        }
    }
    super.onCreate(savedInstanceState)
    // Set up after super.onCreate, as it goes straight into binding.stampsList.
    listAdapter = StampsListAdapter()
    binding.stampsList.adapter = listAdapter

    // Each BR.stamps notification resubmits the whole current list from viewModel.stamps.
    observeEvents(
      viewModel,
      BR.stamps
                 ) { listAdapter.submitItems(viewModel.stamps) }

    binding.toolbar.setOnClose { onBackPressed() }

    // The incoming screen slides up from the bottom while the previous one stays in place.
    overridePendingTransition(
      R.anim.nav_slide_from_bottom,
      R.anim.nav_stay
                             )
  }
}
