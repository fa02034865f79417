@file:JvmName("TutorialViews")

package dk.meldenia.coopplus.offers.presentation.summary

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.databinding.StampCardTutorialIndicatorItemBinding
import dk.meldenia.coopplus.offers.databinding.StampCardTutorialStepBinding
import io.brivafen.mvvm.recycler.BindingAdapter

/** Scrolls the tutorial container to a specific position. */
fun scrollTo(container: RecyclerView, position: Int) {
    container.smoothScrollToPosition(position)
}

/** Displays the current tutorial step. */
fun showStep(container: FrameLayout, step: StampCardOfferTutorialStep) {
    container.removeAllViews()
    // Any previous logo is removed first so only one shows. attachToRoot is false so that addView
    // attaches the inflated layout exactly once.
    container.addView(getLayoutInflater(container.context).inflate(step.logoResId, container, false))
}

/** Displays the step indicators for the number of tutorial steps. */
fun showPageIndicators(container: ViewGroup, currentStep: Int, stepCount: Int) {

    // Indicators are rebuilt from scratch on every call, one per step. Only the one whose index
    // equals currentStep is selected, and a currentStep outside 0 until stepCount selects none.
    container.removeAllViews()

    for (i in 0 until stepCount) {
        val binding = StampCardTutorialIndicatorItemBinding.inflate(getLayoutInflater(container.context))
        binding.setIndicatorSelected(i == currentStep)
        container.addView(binding.root)
    }
}

/** Sets the tutorial steps to display, along with the button click listener. */
@SuppressLint("ClickableViewAccessibility")
fun setupSteps(container: RecyclerView, steps: List<StampCardOfferTutorialStep>, clickListener: () -> Unit) {

    // Disable swiping through items - navigation must be performed via buttons
    container.setOnTouchListener(NoOpTouchListener)

    // Snap to one recycler view item at a time
    PagerSnapHelper().attachToRecyclerView(container)

    // Every step item calls the same clickListener. Which step was clicked is not passed on.
    val adapter = object : BindingAdapter<StampCardOfferTutorialStep, StampCardTutorialStepBinding>() {
        override fun getLayoutId() = BindingIds.step

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
            StampCardTutorialStepBinding.inflate(inflater, parent, false).apply {
                setClickHandler(View.OnClickListener { clickListener.invoke() })
            }
    }

    container.adapter = adapter
    // The adapter is attached before the list is submitted, so the first list is shown through it.
    adapter.submitList(steps)
}

/** A touch listener that does not respond to any touch events. */
private object NoOpTouchListener : View.OnTouchListener {
    /**
     * Returning true consumes every touch, so a drag never scrolls the list. Position changes only
     * from code.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        return true
    }
}
