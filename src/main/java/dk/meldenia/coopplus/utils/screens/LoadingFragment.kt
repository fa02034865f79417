/*
 * Shows a full-screen status page with a toolbar title, a primary line and an optional secondary
 * line, then starts a looping animation 500 ms after the view is created. Callers build a
 * SimpleNavTarget through the companion. createNavTargetForResources turns string resource ids
 * into text and passes it to createNavTarget, which stores it in an arguments Bundle under three
 * keys. onCreateView reads those keys back from the fragment arguments to fill the layout.
 * onViewCreated schedules the delayed animation on the main thread, and onDestroyView cancels it.
 */
package dk.meldenia.coopplus.utils.screens

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.GenericSuccessScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.services.AppServices
import dk.meldenia.coopplus.core.navigation.transitions.TransitionSettings
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import io.brivafen.mvvm.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LoadingFragment : BaseViewModelFragment<ViewModel, GenericSuccessScreenBinding>() {

    private lateinit var binding: GenericSuccessScreenBinding
    /**
     * Holds the pending 500 ms timer from onViewCreated so onDestroyView can cancel it; it stays
     * null until the view is created.
     */
    private var disposable: Disposable? = null

    override val requestDarkStatusBarText: Boolean
        get() = true

    private fun playCheckMarkAnimation() {
        binding.animationView.setAnimation("generic_loading.json")
        binding.animationView.visibility = View.VISIBLE
        // INFINITE keeps the loading animation repeating instead of stopping after one pass.
        binding.animationView.repeatCount = ValueAnimator.INFINITE
        binding.animationView.playAnimation()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            instanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.generic_success_screen, container, false)
        // The !! throws if the fragment has no arguments, so it needs arguments such as the Bundle
        // built by createNavTarget.
        binding.toolbar.setToolbarTitle(arguments!!.getString(ARG_TITLE))
        binding.primaryText.text = arguments!!.getString(ARG_PRIMARY)

        binding.secondaryText.apply {
            val text = arguments!!.getString(ARG_SECONDARY)
            // Null or blank text, such as "  ", hides the view with GONE so it takes no layout
            // space.
            if (!text.isNullOrBlank()) {
                visibility = View.VISIBLE
                setText(text)
            } else {
                visibility = View.GONE
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the timer if it has not fired yet, so playCheckMarkAnimation never runs against
        // the binding of a destroyed view.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The timer emits once on the main thread, which the callback needs because it changes
        // views.
        disposable = Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    playCheckMarkAnimation()
                }

    }

    companion object {

        private const val ARG_TITLE = "arg_title"
        private const val ARG_PRIMARY = "arg_primary"
        private const val ARG_SECONDARY = "arg_secondary"

        fun createNavTargetForResources(
                activityClass: Class<out Activity?>,
                @StringRes title: Int? = null,
                @StringRes primary: Int? = null,
                @StringRes secondary: Int? = null,
                transition: TransitionSettings? = null
        ): SimpleNavTarget {
            // A null resource id stays null with no text lookup, so any omitted part reaches
            // createNavTarget as null.
            val titleText = title?.let { AppServices.instance().textProvider().getText(it) }
            val primaryText = primary?.let { AppServices.instance().textProvider().getText(it) }
            val secondaryText = secondary?.let { AppServices.instance().textProvider().getText(it) }

            return createNavTarget(activityClass, titleText, primaryText, secondaryText, transition)
        }

        fun createNavTarget(
                activityClass: Class<out Activity?>,
                title: String? = null,
                primary: String?,
                secondary: String? = null,
                transition: TransitionSettings? = null
        ): SimpleNavTarget {
            val args = Bundle()
            // putString accepts null, so a missing part is stored as null. A null secondary then
            // hides that line, and a null title or primary is passed on as null to the toolbar and
            // primary text.
            args.putString(ARG_TITLE, title)
            args.putString(ARG_PRIMARY, primary)
            args.putString(ARG_SECONDARY, secondary)
            return SimpleNavTarget(activityClass, LoadingFragment::class.java, transition = transition, args = args)
        }
    }
}
