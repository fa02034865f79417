package dk.meldenia.coopplus.auth.signup

import android.app.Activity
import android.net.Uri
import android.webkit.HttpAuthHandler
import dk.meldenia.coopplus.auth.ProfileUrls
import dk.meldenia.coopplus.core.arch.web.CallbackWebViewModel
import dk.meldenia.coopplus.core.arch.web.basicAuthMock
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.extensions.replaceRegex
import io.brivafen.mvvm.ViewModelLifecycle

class SignUpWebViewModel : CallbackWebViewModel<CallbackWebViewModel.CallbackHost>() {

    private val callbackUrl: String = "coopauth://callback"

    private var pendingCompletion = false

    private var otac: String? = null

    override val pageUrl: String
        get() = ProfileUrls.getProfileUrl()

    override fun handleCallbackUrl(url: String) {
        setCallbackHandled(true)
        // Strip escaped ampersands so the query parameters can be read
        val uri = Uri.parse(url.replaceRegex("amp;", ""))
        // For example, ...?otac=A&amp;signupcomplete=1 parses as otac A and signupcomplete 1, and
        // a missing otac yields null.
        otac = uri.getQueryParameter("otac")
        // Only the exact value 1 counts as complete. Any other value, or no parameter, sets
        // RESULT_CANCELED.
        if(uri.getQueryParameter("signupcomplete") == "1"){
            content?.setResult(Activity.RESULT_OK, null)
            showCompletedScreen()
        } else {
            content?.setResult(Activity.RESULT_CANCELED, null)
            dispatchPendingResult()
        }
    }

    private fun showCompletedScreen(){
        if(state == ViewModelLifecycle.ViewModelState.ACTIVE){
            content?.navigateTo(SignUpCompletedActivity.createNavTarget(otac))
            pendingCompletion = false
        } else {
            pendingCompletion = true
        }
    }

    /**
     * Matching is by substring, so the callback anywhere in the URL counts.
     */
    override fun isCallbackUrl(url: String): Boolean {
        val callbackUrl = callbackUrl
        return callbackUrl.isNotEmpty() && url.contains(callbackUrl)
    }

    override fun activate() {
        super.activate()
        if(pendingCompletion){
            showCompletedScreen()
        }
    }

    override fun onHttpAuthRequest(handler: HttpAuthHandler, host: String, realm: String) {
        handler.basicAuthMock()
        super.onHttpAuthRequest(handler, host, realm)
    }

    override fun onReceivedError(url: String, statusCode: Int, method: String, message: String) {
        // Ignore 401 load failures unless testing
        if (AppInfo.isTesting || statusCode != 401) {
            super.onReceivedError(url, statusCode, method, message)
        }
    }

}
