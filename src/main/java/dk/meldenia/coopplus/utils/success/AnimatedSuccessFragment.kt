/*
 * Shows a success screen with a toolbar title, a primary text and an optional secondary text, all
 * read from fragment arguments. Half a second later it sets a loading animation on the animation
 * view, makes it visible and loops it. The companion's factories build a SimpleNavTarget whose
 * argument Bundle uses the same keys that onCreateView reads back. The timer started in
 * onViewCreated writes to the binding that onCreateView assigns, and onDestroyView disposes that
 * timer.
 */
package dk.meldenia.coopplus.utils.success

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.CoreComponent.CoreComponentHolder
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.databinding.AnimatedToolbarBinding
import io.brivafen.mvvm.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AnimatedSuccessFragment : BaseViewModelFragment<ViewModel, AnimatedToolbarBinding>() {
    /**
     * Assigned in onCreateView. Because it is lateinit, any read before that call throws.
     */
    private lateinit var _binding: AnimatedToolbarBinding


    /**
     * Pending delay from onViewCreated. It is null until then and is disposed in onDestroyView.
     */
    private var timerDisposable: Disposable? = null

    fun hasBackNavigation(): Boolean {
        return true
    }

    private fun onDelayElapsed() {
        playLoadingAnimation()
    }

    private fun playLoadingAnimation() {
        val animationView = _binding.animationView
        animationView.setAnimation("generic_loading.json")
        animationView.visibility = View.VISIBLE
        // With INFINITE the animation restarts each time it ends instead of playing once.
        animationView.repeatCount = ValueAnimator.INFINITE
        animationView.playAnimation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.generic_success_screen, container, false)

        // The !! makes this throw if the fragment has no arguments Bundle. A missing key yields
        // null rather than an error.
        _binding.toolbar.toolbarTitle = arguments!!.getString(ARG_TITLE)

        _binding.primaryText.text = arguments!!.getString(ARG_PRIMARY)

        _binding.secondaryText.apply {
            val text = arguments!!.getString(ARG_SECONDARY)
            // Null or whitespace-only text such as "  " hides the view with GONE, so it takes no
            // layout space. Any other text is shown.
            if (text.isNullOrBlank()) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                this.text = text
            }
        }

        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels a timer that has not fired yet, for example when the view is destroyed
        // within 500 ms, so onDelayElapsed does not run after the view is gone.
        timerDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start the loading animation after a short delay
        timerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { onDelayElapsed() }
    }

    companion object Factory {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_PRIMARY = "arg_primary"
        private const val ARG_SECONDARY = "arg_secondary"

        /**
         * Each non-null string resource id is resolved through the navigator. Any id left out
         * becomes null, and the resolved strings are passed to create.
         */
        fun createFromResources(
            activityClass: Class<out Activity>,
            @StringRes title: Int? = null, @StringRes primary: Int? = null, @StringRes secondary: Int? = null,
            transitionSettings: TransitionSettings? = null
        ): SimpleNavTarget {
            return create(
                activityClass,
                title?.let { CoreComponentHolder.getComponent().navigator.getString(it) },
                primary?.let { CoreComponentHolder.getComponent().navigator.getString(it) },
                secondary?.let { CoreComponentHolder.getComponent().navigator.getString(it) },
                transitionSettings
            )
        }

        /**
         * A null string is stored under its key and read back as null. For the secondary text,
         * onCreateView turns that null into a hidden view.
         */
        fun create(
            activityClass: Class<out Activity>,
            title: String?, primary: String?, secondary: String?,
            transitionSettings: TransitionSettings?
        ): SimpleNavTarget {
            return SimpleNavTarget(
                activityClass,
                AnimatedSuccessFragment::class.java,
                null,
                Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_PRIMARY, primary)
                    putString(ARG_SECONDARY, secondary)
                },
                transitionSettings
            )
        }
    }
}
