/*
 * Shows a title-less web view that fills the window, backed by a PasswordChangeViewModel supplied
 * through Dagger. onCreate must inject and initialize before super.onCreate. Only after that does
 * it size the window and hand the binding's web view to setupWebView.
 */
package dk.meldenia.coopplus.login.passwordchange

import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.databinding.GenericWebViewScreenBinding
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import javax.inject.Inject
import javax.inject.Provider

class PasswordChangeActivity : BaseCallbackWebViewActivity<PasswordChangeViewModel, GenericWebViewScreenBinding>() {

    @field:Inject
    lateinit var viewModelProvider: Provider<PasswordChangeViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must be called before content is set, so it comes ahead of
        // initialize and super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Injection comes first because viewModelProvider::get is bound to the lateinit field, and
        // reading it unset throws.
        AndroidInjection.inject(this)
        initialize(R.layout.generic_web_view_screen, 365, viewModelProvider::get)

        super.onCreate(savedInstanceState)

        // Stretches the window to match its parent; a touch outside its bounds finishes the
        // activity.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setFinishOnTouchOutside(true)

        setupWebView(binding.webView)
    }

    companion object {
        /**
         * The target names only the activity class, with no arguments or flags.
         */
        fun createNavTarget(): SimpleNavTarget {
            return SimpleNavTarget(PasswordChangeActivity::class.java)
        }
    }
}
