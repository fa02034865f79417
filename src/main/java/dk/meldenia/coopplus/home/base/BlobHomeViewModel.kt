/*
 * Drives the home screen's blob area and its bottom sheet news feed, passing lifecycle calls on to
 * a set of child BlobViewModels and the shared NewsFeedViewModel. activate gives every child the
 * screen content before activating any, then wires the feed with the same content and
 * sheetCallback. deactivate undoes this unless isPaused is set, while onDestroy always cascades.
 * Collapsing the sheet asks the feed to scroll to top, and the feed reports dismiss requests back
 * through sheetCallback.
 */
package dk.meldenia.coopplus.home.base

import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.BlobLayout
import dk.meldenia.coopplus.blobs.OnIndexChangedListener
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.ui.bottomsheet.BottomSheetFragment
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class BlobHomeViewModel<C : OverlayCommands>(val newsFeedViewModel: NewsFeedViewModel<C>) : BottomSheetFragment<C>() {

    abstract val blobLayoutConfig: BlobLayout.OnBlobActionListener

    open val blobPositioningManager: BlobLayout.OnBlobsFinishedListener? = null

    open val onIndexChangedListener: OnIndexChangedListener? = null

    /**
     * Set by the fragment from the activity's blocked check; while true, activate returns right
     * after the base call and deactivate skips the children, the feed and animateBlobs.
     */
    var isPaused: Boolean = false

    var blobs: List<Blob> by createBindableField(emptyList(), HomeKeys.BLOBS, false)
        protected set

    var animateBlobs: Boolean by createBindableFields(true)
        protected set

    var blobsZone: Int by createBindableField(0, HomeKeys.BLOBS_ZONE)

    var isBlobsScrollEnabled: Boolean by createBindableField(true, HomeKeys.BLOBS_SCROLL_ENABLED)
        protected set

    /**
     * Repeated values are ignored, so neither the scroll request nor the change notification fires
     * twice; on a change to STATE_COLLAPSED the feed is asked to scroll to top before the value is
     * stored.
     */
    override var bottomSheetBehaviorState: Int = BottomSheetBehavior.STATE_HIDDEN
        protected set(value) {
            if (value == field) {
                return
            }
            if (value == BottomSheetBehavior.STATE_COLLAPSED) {
                newsFeedViewModel.smoothScrollToTop()
            }
            field = value
            notifyPropertyChanged(HomeKeys.BOTTOM_SHEET_BEHAVIOR_STATE)
        }

    /**
     * Handed to the news feed in setupNewsFeed. true makes the sheet hideable and hides it; false
     * only acts on a hidden sheet, collapsing it again.
     */
    private val sheetCallback: (Boolean) -> Unit = { dismiss ->
        if (dismiss) {
            bottomSheetHideable = true
            bottomSheetBehaviorState = BottomSheetBehavior.STATE_HIDDEN
        } else if (bottomSheetBehaviorState == BottomSheetBehavior.STATE_HIDDEN) {
            // the sheet stays hideable for a short moment before it is collapsed again
            addDisposable(Completable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bottomSheetHideable = false })
            bottomSheetBehaviorState = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setupNewsFeed() {
        newsFeedViewModel.content = content
        newsFeedViewModel.sheetCallback = sheetCallback
        newsFeedViewModel.activate()
    }

    override fun onDestroy() {
        for (viewModel in childViewModels) {
            viewModel.onDestroy()
        }

        newsFeedViewModel.onDestroy()
        super.onDestroy()
    }

    override fun deactivate() {
        if (!isPaused) {
            for (viewModel in childViewModels) {
                viewModel.deactivate()
            }

            newsFeedViewModel.deactivate()

            animateBlobs = false
        }

        super.deactivate()
    }

    protected abstract val childViewModels: Set<BlobViewModel>

    override fun activate() {
        super.activate()

        if (isPaused) {
            return
        }

        // All children get content before any of them is activated.
        for (viewModel in childViewModels) {
            viewModel.content = content
        }

        for (viewModel in childViewModels) {
            viewModel.activate()
        }

        setupNewsFeed()
    }

    open fun handleBack() {
        // Example: with the sheet expanded and the feed at position 3, smoothScrollToTop returns
        // true and the sheet stays expanded; at position 0 it returns false and the sheet
        // collapses. Any other state is left unchanged.
        if (bottomSheetBehaviorState == BottomSheetBehavior.STATE_EXPANDED && !newsFeedViewModel.smoothScrollToTop()) {
            bottomSheetBehaviorState = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
