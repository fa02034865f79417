/*
 * Base screen for offer lists with an activate action. On attach it injects dependencies and sets
 * up the view model; once the view exists it fills two list adapters whenever the view model
 * reports changes. It also animates an offer image flying from its card to the activated strip.
 * The view model drives activation through the CommandHandler callbacks, and
 * animateOfferActivation hands the work to an optional OfferActivator. The one running transition
 * is kept in transitionAnimator so that onStop can end it.
 */
package dk.meldenia.coopplus.offers.overview.activable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.offers.BR
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.animation.OfferActivator
import dk.meldenia.coopplus.offers.databinding.OffersOverviewBinding
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

abstract class ActivableOfferListFragment<VM : ActivableOffersViewModel> :
    BaseOfferListFragment<VM, OffersOverviewBinding>(), ActivableOffersViewModel.CommandHandler {

    lateinit var availableAdapter: ActivableOfferAdapter
    lateinit var activatedAdapter: ActivatedOfferViewFactory
    private var transitionAnimator: AnimatorSet? = null
    private var activator: OfferActivator? = null

    fun setOfferActivator(activator: OfferActivator) {
        this.activator = activator
    }

    /**
     * Copies fromView's drawable into a temporary ImageView over fromView inside animationLayer,
     * then moves and resizes it onto toView; the emitter completes only when the whole set ends,
     * so the caller's Completable waits for the full flight.
     */
    protected fun animateToActivated(
        emitter: CompletableEmitter,
        animationLayer: ViewGroup,
        fromView: ImageView,
        toView: ImageView,
        headerSwitcher: TextSwitcher
    ) {
        val layerRect = IntArray(2)
        val from = IntArray(2)
        val to = IntArray(2)

        animationLayer.getLocationOnScreen(layerRect)
        fromView.getLocationOnScreen(from)
        toView.getLocationOnScreen(to)

        // Tops are changed into layer coordinates by subtracting the layer's screen Y, while lefts
        // stay as screen X; for example, a layer at y=200 and fromView at y=650 give fromTop 450.
        val toLeft = to[0]
        val toTop = to[1] - layerRect[1]
        val fromLeft = from[0]
        val fromTop = from[1] - layerRect[1]

        val transitionView = ImageView(requireActivity())
        transitionView.setImageDrawable(fromView.drawable)

        // Set layout params to the same as the first view we clicked
        transitionView.layoutParams = FrameLayout.LayoutParams(fromView.width, fromView.height).apply {
            // With the margins at fromView's start, translation 0 is the start point and the
            // listeners add the full offset at value 1.
            leftMargin = fromLeft
            topMargin = fromTop
        }

        // Add the transition view to the overlay
        animationLayer.addView(transitionView)

        // Create animators
        val translateX = ValueAnimator
            .ofFloat(0f, 1f)
            .apply {
                // X decelerates over 400 ms while Y runs for 500 ms, so the horizontal move
                // finishes first and the path curves.
                addUpdateListener(TranslateXListener(transitionView, (toLeft - fromLeft).toFloat()))
                interpolator = DecelerateInterpolator()
                duration = 400L
            }

        val translateY = ValueAnimator
            .ofFloat(0f, 1f)
            .apply {
                addUpdateListener(TranslateYListener(transitionView, (toTop - fromTop).toFloat()))
                interpolator = androidx.interpolator.view.animation.LinearOutSlowInInterpolator()
                duration = 500L
            }

        val resize = ValueAnimator
            .ofFloat(1f, 0f)
            .apply {
                // Resize runs from 1 to 0, taking the size from fromView's to toView's; for
                // example, 120 to 40 tall gives heightDiff 80, and at 0.5 the height is 40 + 40 =
                // 80.
                val heightDiff = fromView.height - toView.height
                val widthDiff = fromView.width - toView.width
                addUpdateListener(ResizeListener(transitionView, toView, heightDiff, widthDiff))
                duration = 500L
            }

        // Perform animations simultaneously
        transitionAnimator = AnimatorSet().apply {
            playTogether(translateX, translateY, resize)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // toView takes the drawable before the temporary copy leaves the layer.
                    toView.setImageDrawable(transitionView.drawable)
                    animationLayer.removeView(transitionView)
                    headerSwitcher.showNext()
                    // The header advances once now and again when this 1750 ms timer finishes; its
                    // one-second ticks do nothing.
                    object : CountDownTimer(1750, 1000) {
                        override fun onFinish() {
                            headerSwitcher.showNext()
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // NOP
                        }
                    }.start()
                    // Cleared before completing, so a later onStop finds no set to end.
                    transitionAnimator = null
                    emitter.onComplete()
                }
            })
        }

        transitionAnimator?.start()
    }

    override fun animateOfferActivation(offer: DomainOffer?, imageBounds: IntArray): Completable {
        // With no activator set (or no offer) there is no animation and the result completes at once.
        return offer?.let { activator?.activate(it, imageBounds) } ?: Completable.complete()
    }

    protected fun setTransitionAnimator(animatorSet: AnimatorSet?) {
        this.transitionAnimator = animatorSet
    }

    /**
     * Unlike setOfferActivator this accepts null, which makes animateOfferActivation complete at
     * once.
     */
    fun setActivator(activator: OfferActivator?) {
        this.activator = activator
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Injection runs first, so createViewModel, passed here as a reference, works with
        // injected fields.
        initViewModel(R.layout.offer_activable_list_screen, BindingIds.viewModel, this::createViewModel)
        super.onAttach(context)
    }

    override fun onStop() {
        // end() jumps to the final values and fires onAnimationEnd, so the copy is removed and the
        // emitter completes rather than leaving the activation pending.
        transitionAnimator?.end()
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // New adapters are made for each created view and are filled only through the property
        // observers below.
        availableAdapter = ActivableOfferAdapter()
        activatedAdapter = ActivatedOfferViewFactory()
        // A change to alwaysSameAvailable resubmits listItems to the available-offers adapter.
        observePropertyChange(viewModel, BR.alwaysSameAvailable) {
            availableAdapter.submitList(viewModel.listItems)
        }
        observePropertyChange(viewModel, BR.activatedOfferItems) {
            activatedAdapter.submitList(viewModel.activatedOfferItems)
        }

        with(binding) {
            offerList.adapter = availableAdapter
            activatedOfferList.adapter = activatedAdapter
        }
    }

    /**
     * Subclasses supply the concrete view model, which is passed to initViewModel in onAttach.
     */
    protected abstract fun createViewModel(): VM
}
