package dk.meldenia.coopplus.auth.signup

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.auth.DataBindingIds
import dk.meldenia.coopplus.auth.FreemiumTrackingEvents
import dk.meldenia.coopplus.auth.R
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.BaseWebActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class SignUpActivity : BaseWebActivity<SignUpWebViewModel, ContainerBinding>() {

    companion object {
        fun createNavTarget(): SimpleNavTarget {
            // The fixed request code lets the caller match the RESULT_OK or RESULT_CANCELED that
            // the web view model sets when the callback arrives.
            return SimpleNavTarget(SignUpActivity::class.java, requestCode = 1301)
        }
    }

    override val trackingScreen: TrackingPage get() {
        return FreemiumTrackingEvents.freemiumSignupStarted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because initViewModel reads viewModelProvider, which is
        // lateinit and unset until then.
        AndroidInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen, DataBindingIds.variableId, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        // The binding exists only after initViewModel, so the web view is handed to the base
        // class last, with the view model as its client (the page's callback reaches it there).
        attachWebView(binding.base.webView)
    }

    @Inject
    internal lateinit var viewModelProvider: Provider<SignUpWebViewModel>
}
