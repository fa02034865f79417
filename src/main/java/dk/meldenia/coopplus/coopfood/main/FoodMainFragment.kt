/*
 * Hosts the food main screen: it injects dependencies and gives the base class a view-model
 * provider on attach, then runs a looping pulse animation on the footer view while the fragment is
 * resumed. One animator per fragment instance gets its target in onViewCreated, starts in onResume
 * and ends in onPause, and its listener restarts it after each run. The footer view is also the
 * shared element in the navigation extras that the view model reads.
 */
package dk.meldenia.coopplus.coopfood.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.navigation.Navigator
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.MainFragmentBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.NavigationUtils
import javax.inject.Inject
import javax.inject.Provider

class FoodMainFragment : BaseViewModelFragment<FoodMainViewModel, MainFragmentBinding>(), FoodMainViewModel.View {

    @Inject
    lateinit var viewModelProvider: Provider<FoodMainViewModel>

    /**
     * Built when the fragment is constructed, with no target; onViewCreated sets the target, which
     * must happen before onResume starts it.
     */
    private val animator: ObjectAnimator = createAnimator()


    // Pulse effect: scales the target up while fading it out, repeated by the listener
    private fun createAnimator(): ObjectAnimator {
        val animator = ObjectAnimator()
        // Only end values are given, so the animator takes its start values from the target's
        // current properties.
        animator.setValues(
                PropertyValuesHolder.ofFloat("scaleX", 1.3f),
                PropertyValuesHolder.ofFloat("scaleY", 1.3f),
                PropertyValuesHolder.ofFloat("alpha", 0f)
        )
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addListener(LoopingAnimatorListener())
        return animator
    }

    /**
     * Restarts the animation after every run with an 800 ms start delay, so a new pulse begins
     * every 1800 ms (a 1000 ms run plus the 800 ms delay).
     */
    class LoopingAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            animation?.startDelay = 800
            animation?.start()
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes first so viewModelProvider is set before initViewModel uses it, and both
        // happen before super.onAttach.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.cf_main_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onPause() {
        // Listeners are removed before end() because end() fires onAnimationEnd, which would
        // otherwise restart the pulse at once; a new looping listener is then added so the next
        // onResume loops again.
        animator.removeAllListeners()
        animator.end()
        animator.addListener(LoopingAnimatorListener())
        super.onPause()
    }

    override fun onResume() {
        animator.start()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        animator.setTarget(binding.footerView)
        val viewGroup = binding.toolbar.container as ViewGroup
        // CHANGING transitions are off by default in LayoutTransition; turning them on animates
        // toolbar children that change size without being added or removed.
        viewGroup.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Reads the binding on every access, so it is valid only while the fragment's view exists.
     */
    override val navigatorExtras: Navigator.Extras
        get() = NavigationUtils.getSharedElementExtras(binding.footerView)
}
