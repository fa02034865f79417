/*
 * Shows a success screen with a required title, a primary text and an optional secondary text,
 * read from fragment arguments. After a 500 ms main-thread timer it makes the animation view
 * visible and plays it, without choosing an asset or repeat count. The companion's factories put
 * the strings into a Bundle under the keys onCreateView reads. onDestroyView disposes the timer,
 * so a pending callback does not run after the view is destroyed.
 */
package dk.meldenia.coopplus.utils.success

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

class SuccessFragment2: BaseViewModelFragment<ViewModel, AnimatedToolbarBinding>() {
    /**
     * Assigned in onCreateView. The timer callback reads it, so onCreateView must run before that
     * callback.
     */
    private lateinit var _binding: AnimatedToolbarBinding

    /**
     * Set in onViewCreated and disposed in onDestroyView. It stays null if no view was created.
     */
    private var timerDisposable: Disposable? = null

    fun hasBackNavigation(): Boolean {
        return true
    }

    private fun onDelayElapsed() {
        showLoadingAnimation()
    }

    private fun showLoadingAnimation() {
        // No animation or repeat count is set here, so the view plays with whatever settings it
        // already has.
        _binding.animationView.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.generic_success_screen, container, false)

        // The !! throws when no arguments Bundle was supplied. A missing key gives null.
        _binding.toolbar.toolbarTitle = arguments!!.getString(ARG_TITLE)

        _binding.primaryText.text = arguments!!.getString(ARG_PRIMARY)

        _binding.secondaryText.apply {
            val text = arguments!!.getString(ARG_SECONDARY)
            // Both null and whitespace-only text hide the view with GONE. Only text with visible
            // characters is shown.
            if(text.isNullOrBlank()){
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                this.text = text
            }
        }

        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the delay if it has not fired yet, so showLoadingAnimation never touches the
        // binding of a destroyed view.
        timerDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the animation after a short delay
        timerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { onDelayElapsed() }
    }

    companion object Factory {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_PRIMARY = "arg_primary"
        private const val ARG_SECONDARY = "arg_secondary"

        /**
         * The title id is required and always resolved. The primary and secondary ids are resolved
         * only when given, and stay null otherwise.
         */
        fun createFromResources(
            activityClass: Class<out Activity>,
            @StringRes title: Int,
            @StringRes primary: Int? = null,
            @StringRes secondary: Int? = null,
            transitionSettings: TransitionSettings? = null
        ): SimpleNavTarget = create(
            activityClass,
            CoreComponentHolder.getComponent().navigator.getString(title),
            primary?.let { CoreComponentHolder.getComponent().navigator.getString(it) },
            secondary?.let { CoreComponentHolder.getComponent().navigator.getString(it) },
            transitionSettings
        )

        /**
         * The title is non-null here, but primary and secondary may be null. A null secondary
         * leads onCreateView to hide the secondary text.
         */
        fun create(
            activityClass: Class<out Activity>,
            title: String,
            primary: String?,
            secondary: String? = null,
            transitionSettings: TransitionSettings? = null
        ): SimpleNavTarget {
            return SimpleNavTarget(
                activityClass,
                SuccessFragment2::class.java,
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
