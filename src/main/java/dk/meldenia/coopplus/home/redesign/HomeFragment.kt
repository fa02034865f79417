package dk.meldenia.coopplus.home.redesign

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.commands.HintCommands
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.core.ui.hintview.Hint
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.databinding.HomeScreenRedesignBinding
import dk.meldenia.coopplus.home.base.BaseHomeFragment
import dk.meldenia.coopplus.home.base.BaseHomeViewModel
import dk.meldenia.coopplus.home.blobs.BlobsView
import dk.meldenia.coopplus.home.redesign.blobs.Blob
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

class HomeFragment
  : BaseHomeFragment<HomeViewModel, HomeScreenRedesignBinding>(), BaseHomeViewModel.Commands {

  companion object {

    // Argument key for a Boolean telling whether the Fragment should scroll to display the North Blob.
    const val SHOW_NORTH_KEY = "key.home.showNorth"
  }

  @Inject
  lateinit var viewModelProvider: Provider<HomeViewModel>

  override fun onAttach(context: Context) {
    // Injection must come first, because the view model factory below reads the lateinit
    // viewModelProvider.
    AndroidSupportInjection.inject(this)
    setupViewModel(R.layout.home_screen_redesign, 365) {
      viewModelProvider.get().apply {

        // When North is requested, start at blob zone 0.
        if (getShowNorth(arguments)) {
          blobZone = 0
        }
      }
    }
    super.onAttach(context)
  }

  override fun onStart() {
    // Home may be started as an intermediate fragment while the navigation transitions
    // to another destination; the view model is told so for the duration of super.onStart().
    val currentNavigationDestination = (activity as DashboardActivity).navigationStack.top()
    // An empty navigation stack (null top) counts as staying on Home.
    val isLeavingHome = currentNavigationDestination != null &&
        currentNavigationDestination.fragmentClass != HomeFragment::class.java
    if (isLeavingHome) {
      Timber.e("Home Fragment was started as an intermediate fragment while transitioning")
    }
    // The flag is raised only for the duration of super.onStart() and then cleared, so later calls
    // on the view model see it as false.
    viewModel.setTransitioning(isLeavingHome)
    super.onStart()
    viewModel.setTransitioning(false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Add item decoration.
    configureNewsFeedSpacerDecoration()

    // Some elements only should adapt to the properly measured scroll layout.
    binding.scrollView.post {
      // Pad the bottom of the scroll view by the bottom sheet's max height.
      binding.scrollView.setPadding(
          binding.scrollView.paddingLeft,
          binding.scrollView.paddingTop,
          binding.scrollView.paddingRight,
          bottomSheetMaxHeight
      )

      // Restore the view model's blob zone once the blob layout has been laid out.
      binding.blobLayout.post {
        // The inner post waits for the blob layout to be laid out, so the zone positions exist
        // when the zone is restored.
        binding.scrollView.currentZone = viewModel.blobZone
      }
    }

    // Blob layout needs to be notified about scrolling for blob transitions to work properly.
    // The bottom sheet peek height follows the scroll offset as well.
    binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
      binding.blobLayout.setScrollOffset(scrollY)
      updateBottomSheetPeekHeight(scrollY)
    }
    // Sets the initial peek height before any scroll event arrives.
    binding.scrollView.post { updateBottomSheetPeekHeight(0) }

    // Track screen and attributes.
    if (isHandledByActivity) {
      tracker.trackEvent(
          TrackingPages.HOME.screenName(),
          mapOf("coop.hasMobilePay" to viewModel.isMobilePayAvailable().toString())
      )
    }
  }

  override fun onNewArguments(arguments: Bundle?) {
    if (getShowNorth(arguments)) {
      viewModel.blobZone = 0
    } else {
      // Without a North request, any pending hints are dropped.
      viewModel.clearPendingHints()
    }
  }

  override fun showBlobHint(anchorBlob: BlobsView.BlobType, hintBuilder: Hint.Builder): Boolean {

    // Get the offset position of the blob.
    val blob = when (anchorBlob) {
      BlobsView.BlobType.MAIN -> Blob.Type.BONUS
      BlobsView.BlobType.FOOD_ACCOUNT -> Blob.Type.FOOD_ACCOUNT
      else /* NORTH */ -> Blob.Type.NORTH
    }
    val position = binding.blobLayout.blobPositionOf(blob)

    if (position != null) {

      // Build hint with the anchor position relative to the blob layout
      hintBuilder.setAnchor(
          position.x / binding.blobLayout.width,
          position.y / binding.blobLayout.height
      )
      return (activity as HintCommands).showHint(binding.scrollView.id, hintBuilder)
    }

    Timber.e("%s blob not yet available. Skipping hint: %s", blob, hintBuilder.buildFor(binding.scrollView))
    // Returning false tells the caller the hint was not shown.
    return false
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // A null bundle or a missing key both give false.
  private fun getShowNorth(arguments: Bundle?) = arguments?.getBoolean(SHOW_NORTH_KEY) ?: false

  private fun configureNewsFeedSpacerDecoration() {
    with(binding.newsFeed) {
      val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
      // Throws if the drawable cannot be loaded.
      itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.ic_feed_spacer)!!)
      addItemDecoration(itemDecoration)
    }
  }

  // This is recomputed on every read from measured sizes, so it is only meaningful after layout,
  // which is why it is read inside post().
  private val bottomSheetMaxHeight: Int
    get() = binding.scrollView.measuredHeight - binding.blobLayout.mainHeight

  /**
   * Updates the bottom sheet peek height for the given scroll offset.
   */
  private fun updateBottomSheetPeekHeight(scrollOffset: Int) {
    val northZoneStart = binding.blobLayout.mainZone - scrollOffset
    val behavior = BottomSheetBehavior.from(binding.bottomSheet)
    // Example: measuredHeight 2000 and mainHeight 1200 give a max of 800; with mainZone 1000 and
    // scrollY 300, northZoneStart is 700, so the peek height is 100.
    behavior.peekHeight = bottomSheetMaxHeight - northZoneStart
  }
}
