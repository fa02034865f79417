/*
 * Hosts a BlobHomeViewModel and binds the blob layout, snap scroll view and news feed list of the
 * home_screen layout, with subclasses supplying the view model, slot mapper, peek height and
 * per-view setup. After the blob layout has been laid out, the scroll view's bottom padding is set
 * to the room left under the scaled main blob area. From then on each scroll re-lays the blobs and
 * recomputes the bottom sheet peek height. The view model's isPaused flag follows the activity's
 * blocked check from onStart until onStop.
 */
package dk.meldenia.coopplus.home.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.meldenia.coopplus.blobs.BlobLayout
import dk.meldenia.coopplus.blobs.BlobMath
import dk.meldenia.coopplus.blobs.BlobSlotMapper
import dk.meldenia.coopplus.blobs.SnapScrollView
import dk.meldenia.coopplus.core.arch.BackPressHandler
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.ui.utils.doAfterLayout
import dk.meldenia.coopplus.home.base.binding.HomeScreenBinding
import dagger.android.support.AndroidSupportInjection

abstract class BlobScreenFragment<VM : BlobHomeViewModel<*>> : BaseViewModelFragment<VM, HomeScreenBinding>(),
        OverlayCommands,
        BackPressHandler {

    abstract fun setupBlobLayout(blobLayout: BlobLayout)

    abstract fun setupScrollView(scrollView: SnapScrollView)

    abstract fun setupNewsFeed(recyclerView: RecyclerView)

    abstract fun createViewModel(): VM

    abstract fun createBlobPositioner(): BlobSlotMapper

    abstract fun getBottomSheetPeekHeight(): Int

    // Space left in the scroll view below the scaled main blob area
    private fun computeContentPadding(): Int {
        // Reads measured sizes, so the result only holds after layout; onViewCreated calls it from
        // inside doAfterLayout.
        return binding.snapScrollView.measuredHeight - BlobMath.scale(binding.blobLayout.mainHeight,
                binding.blobLayout.scaleRatio)
    }

    // Lowers the bottom sheet's peek height as the blobs are scrolled
    private fun updateBottomSheetPeek(padding: Int) {
        // Callers pass scrollY as padding, so peekHeight = contentPadding -
        // getBottomSheetPeekHeight() + scrollY. Example: content padding 400 and peek 300 give 100
        // at scrollY 0 and 150 at scrollY 50.
        val heightDifference = getBottomSheetPeekHeight() - padding

        val bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.blobZone)
        bottomSheetBehavior.peekHeight = computeContentPadding() - heightDifference
    }

    override fun handleBackPress(): Boolean {
        viewModel.handleBack()
        // The press is always reported as handled, even when handleBack changes nothing.
        return true
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.home_screen, HomeKeys.VIEW_MODEL) { createViewModel() }
        super.onAttach(context)
    }

    override fun onStart() {
        // Set before super.onStart and cleared only after super.onStop, so the flag holds
        // throughout both base calls.
        viewModel.isPaused = (activity as BaseViewModelActivity<*, *>).isFragmentBlocked(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.isPaused = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A blocked fragment skips all blob, scroll and feed setup.
        if ((activity as BaseViewModelActivity<*, *>).isFragmentBlocked(this)) {
            return
        }

        // Assigned before the subclass hook so setupBlobLayout already sees the positioner.
        binding.blobLayout.blobPositioningManager = createBlobPositioner()
        setupBlobLayout(binding.blobLayout)

        // Deferred because the padding and peek calculations need measured heights and mainHeight.
        binding.blobLayout.doAfterLayout {
            setupScrollView(binding.snapScrollView)
            binding.snapScrollView.setPadding(binding.snapScrollView.paddingLeft,
                    binding.snapScrollView.paddingTop,
                    binding.snapScrollView.paddingRight,
                    computeContentPadding())
            binding.snapScrollView.setCurrentZone(viewModel.blobsZone)

            updateBottomSheetPeek(binding.snapScrollView.scrollY)

            binding.snapScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                binding.blobLayout.layoutBlobs(scrollY)

                updateBottomSheetPeek(scrollY)
            })
        }

        setupNewsFeed(binding.recyclerView)
    }
}
