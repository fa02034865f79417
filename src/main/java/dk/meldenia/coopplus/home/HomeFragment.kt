/*
 * Sets up the home screen's blob canvas, snap scroll view and news feed, and plays a pulse
 * animation on the blob whose details are shown. A single positioning manager is kept for the
 * fragment's lifetime and is returned by each call to the positioner factory. The scroll zones and
 * the bottom-sheet peek height come from the design heights scaled by the blob layout's ratio, so
 * they read the binding and need the view to exist. A show-north argument resets the presenter's
 * blob zone to 0, both when the presenter is created and when state is saved.
 */
package dk.meldenia.coopplus.home

import android.os.Bundle
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.BlobAnimation
import dk.meldenia.coopplus.blobs.BlobLayout
import dk.meldenia.coopplus.blobs.BlobMath
import dk.meldenia.coopplus.blobs.BlobView
import dk.meldenia.coopplus.blobs.PulsingBlob
import dk.meldenia.coopplus.blobs.SnapScrollView
import dk.meldenia.coopplus.core.arch.SavedStateCallback
import dk.meldenia.coopplus.home.base.BlobScreenFragment
import dk.meldenia.coopplus.home.blobs.BlobType
import dk.meldenia.coopplus.home.blobs.CoopBlobPositioningManager
import dk.meldenia.coopplus.home.feed.NewsFeedAdapter

class HomeFragment : BlobScreenFragment<HomePresenter>(), HomePresenter.HomeView, SavedStateCallback {

  lateinit var viewModelProvider: javax.inject.Provider<HomePresenter>

  /**
   * Holds the blob view that is currently animating, so the next one can cancel it first; null
   * when nothing is animating.
   */
  private var blobView: BlobView? = null

  private val positioningManager = CoopBlobPositioningManager()

  private val blobListener: BlobAnimation = PulsingBlob()

  override fun refreshLayout() {
    // Cancels the animation before dropping the reference, so the old view does not keep pulsing.
    blobView?.cancelAnimation()
    blobView = null
  }

  override val currentBlob: Blob?
    get() = createBlobPositioner().thirdNorthBlob

  override fun setupBlobLayout(blobLayout: BlobLayout) {
      blobLayout.canvasHeight = 1200
      blobLayout.canvasWidth = 400
    blobLayout.topOvershootHeight = 216
    // Gives 480 as the unscaled main height.
    blobLayout.mainHeight = 720 - 240

  }

  override fun setupScrollView(snapScrollView: SnapScrollView) {
    // The positioner and the snap zones get the same two scaled values, in the order top
    // overshoot, then main height.
    createBlobPositioner().setLimits(scaledTopOvershoot, scaledMainHeight)
    val zones = listOf(scaledTopOvershoot, scaledMainHeight)
    binding.snapScrollView.setZones(zones)
  }

  override fun setupNewsFeed(recyclerView: RecyclerView) {
    val newsFeedAdapter = NewsFeedAdapter()
    recyclerView.adapter = newsFeedAdapter
  }

  override fun getBottomSheetPeekHeight(): Int {
    return scaledMainHeight
  }

  override fun createViewModel(): HomePresenter {

    // The provider is asked for the presenter on each call to this method.
    val presenter = viewModelProvider.get()

    val args = NavArgsLazy(HomeFragmentArgs::class) {
      // Throws when the fragment was opened without an arguments bundle.
      arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }.value
    if (args.showNorth) {
      presenter.blobsZone = 0
    }

    return presenter
  }

  override fun createBlobPositioner(): CoopBlobPositioningManager = positioningManager

  val scaledMainHeight: Int
    get() {
      val ratio = binding.blobLayout.scaleRatio
      return BlobMath.scale(720, ratio)
    }

  val scaledTopOvershoot: Int
    get() {
      val ratio = binding.blobLayout.scaleRatio
      return BlobMath.scale(216, ratio)
    }

  override fun saveState(arguments: Bundle) {
    val args = HomeFragmentArgs.fromBundle(arguments)
    if (args.showNorth) {
      viewModel.blobsZone = 0
    }
  }

  override fun getBonusSlotPosition(blobType: BlobType): Pair<Float,Float> {
    // Reads the bonus blob's position, and gives (0, 0) when the layout has none.
    val position = binding.blobLayout.getBlobPositionOfType(BlobType.BONUS) ?: return Pair(0f, 0f)

    // Gives the position as a fraction of the layout size, so x 200 in a layout 400 wide gives
    // 0.5.
    val xPos = position.x / binding.blobLayout.width
    val yPos = position.y / binding.blobLayout.height
    return Pair(xPos,yPos)
  }

  override fun showBlobDetails(blob: Blob) {
    val newBlobView = binding.blobLayout.getBlobView(blob)
    // Cancels the previous blob's animation before the new one starts, so at most one blob pulses
    // at a time.
    blobView?.cancelAnimation()
    blobView = newBlobView
    blobView?.playBlobAnimation(blobListener)
  }
}
