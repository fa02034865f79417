/*
 * Shows a full-screen success page with a toolbar title, a primary line and an optional secondary
 * line, and starts the layout's animation view 500 ms after the view is created. The companion
 * builds the SimpleNavTarget. createNavTargetForResources turns the required title id and any
 * optional ids into text, and createNavTarget stores them in an arguments Bundle under three keys
 * that onCreateView reads back. The delayed start runs on the main thread and is cancelled in
 * onDestroyView if the view goes away first.
 */
package dk.meldenia.coopplus.utils.screens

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

class SuccessFragment : BaseViewModelFragment<ViewModel, GenericSuccessScreenBinding>() {

    private lateinit var binding: GenericSuccessScreenBinding
    /**
     * Holds the pending 500 ms timer from onViewCreated so onDestroyView can cancel it.
     */
    private var disposable: Disposable? = null

    override val requestDarkStatusBarText: Boolean
        get() = true

    /**
     * Sets no animation file or repeat count, so the view plays with whatever setup it already
     * has; here it is only made visible and started.
     */
    private fun playCheckMarkAnimation() {
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            instanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.generic_success_screen, container, false)
        // The !! throws when the fragment has no arguments.
        binding.toolbar.setToolbarTitle(arguments!!.getString(ARG_TITLE))
        binding.primaryText.text = arguments!!.getString(ARG_PRIMARY)
        binding.secondaryText.apply {
            val text = arguments!!.getString(ARG_SECONDARY)
            // Null or blank text, such as "  ", hides the line with GONE.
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
        // Disposing stops a timer that has not fired yet, so the callback never touches a
        // destroyed view.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires once, 500 ms after the view is created, on the main thread because the callback
        // changes views.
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
                @StringRes title: Int,
                @StringRes primary: Int? = null,
                @StringRes secondary: Int? = null,
                transition: TransitionSettings? = null
        ): SimpleNavTarget {
            // The title id is required and always looked up, while the optional ids stay null when
            // omitted.
            val titleText = AppServices.instance().textProvider().getText(title)
            val primaryText = primary?.let { AppServices.instance().textProvider().getText(it) }
            val secondaryText = secondary?.let { AppServices.instance().textProvider().getText(it) }

            return createNavTarget(activityClass, titleText, primaryText, secondaryText, transition)
        }

        fun createNavTarget(
                activityClass: Class<out Activity?>,
                title: String,
                primary: String?,
                secondary: String? = null,
                transition: TransitionSettings? = null
        ): SimpleNavTarget {
            val args = Bundle()
            // The title is non-null here. A null primary or secondary is stored as null, and a
            // null secondary hides that line.
            args.putString(ARG_TITLE, title)
            args.putString(ARG_PRIMARY, primary)
            args.putString(ARG_SECONDARY, secondary)
            return SimpleNavTarget(activityClass, SuccessFragment::class.java, transition = transition, args = args)
        }
    }
}
