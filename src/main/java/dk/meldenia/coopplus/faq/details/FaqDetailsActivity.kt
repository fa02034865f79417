/*
 * Shows a FAQ answer page in a web view, styled as either a modal or a pushed screen depending on
 * an intent flag. Before the base class's onCreate runs, onCreate builds the view model and gives
 * it the URL from the intent. After that it reads the modal flag, wires the toolbar button to back
 * navigation, plays the matching enter slide and sets up the web view. Back presses play the
 * matching exit slide.
 */
package dk.meldenia.coopplus.faq.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.web.BaseWebViewActivity
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.faq.BR
import dk.meldenia.coopplus.faq.FaqFeature
import dk.meldenia.coopplus.faq.R
import dk.meldenia.coopplus.faq.databinding.FaqDetailsScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class FaqDetailsActivity : BaseWebViewActivity<FaqDetailsViewModel, FaqDetailsScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<FaqDetailsViewModel>

    private var isModal = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before setupViewModel because the factory lambda reads the
        // lateinit viewModelProvider, which throws if it is read while unset.
        AndroidInjection.inject(this)
        setupViewModel<FaqDetailsViewModel, FaqDetailsScreenBinding>(
            layoutResId = R.layout.faq_details_screen,
            viewModelBrVal = BR.viewModel
        ) {
            val vm = viewModelProvider.get()
            // A missing KEY_URL extra yields null, and that null is passed to setUrl unchanged.
            vm.setUrl(intent.getStringExtra(KEY_URL))
            vm
        }
        super.onCreate(savedInstanceState)

        // If the extra is missing this is false, which gives a back arrow and horizontal slides.
        isModal = intent.getBooleanExtra(EXTRA_MODAL, false)
        // Both toolbar variants go through onBackPressed, so the exit animation below runs
        // whichever button is shown.
        val onCloseClickListener = View.OnClickListener { onBackPressed() }
        if (isModal) {
            binding.toolbar.setOnClose(onCloseClickListener)
        } else {
            binding.toolbar.setOnBack(onCloseClickListener)
        }
        // This call depends on isModal being assigned just above, because enterAnimation reads it;
        // for example, modal true slides in from the bottom while the previous screen stays.
        overridePendingTransition(enterAnimation, R.anim.nav_stay)

        setupWebView(binding.webView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit slide mirrors the enter slide: a modal screen leaves to the bottom, any other
        // to the right.
        overridePendingTransition(R.anim.nav_stay, exitAnimation)
    }

    companion object {
        const val KEY_URL = "key.url"
        const val EXTRA_MODAL = "key.modal"
    }

    override val requestDarkStatusBarText: Boolean = true
    override val trackingPage: TrackingPage
        get() = FaqFeature.detailsTrackingPage()

    // Modal screens slide vertically, others horizontally
    private val enterAnimation: Int
        get() = if (isModal) R.anim.nav_slide_from_bottom else R.anim.nav_slide_from_right
    private val exitAnimation: Int
        get() = if (isModal) R.anim.nav_slide_to_bottom else R.anim.nav_slide_to_right
}
