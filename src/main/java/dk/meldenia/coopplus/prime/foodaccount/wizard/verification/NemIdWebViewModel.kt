/*
 * Hosts an enrollment flow in a web view. On first activation it fetches the enrollment URL and
 * publishes it through the bindable url, which the base class loads as pageUrl. Navigation to the
 * callback prefix is caught in both shouldOverrideUrlLoading and onPageStarted. The callback's
 * query decides the outcome, which is reported to the navigator as a result code plus an optional
 * AppError. If fetching the URL fails, the flow also ends with an error result.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.verification

import android.app.Activity
import android.net.Uri
import dk.meldenia.coopplus.core.arch.ActionIds
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CodedApiError
import dk.meldenia.coopplus.core.error.EnrollmentError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.di.setNemIdEnrollmentResult
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import io.brivafen.utils.createBindableField
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class NemIdWebViewModel(
    private val topUpRepository: TopUpRepository,
    private val primeNavigator: PrimeNavigator,
    private val stringResources: StringResolver
) : BaseWebViewModel<OverlayCommands>() {

    // The generic web view binding loads pageUrl and listens for its id, so the fetched URL notifies
    // under that id.
    override var url: String? by createBindableField(null, ActionIds.pageUrl)

    /**
     * pageUrl stays "" until the fetched URL arrives.
     */
    override val pageUrl: String get() = url.orEmpty()

    override val initialUrl: String
        get() = stringResources.getString(R.string.food_account_wizard_nemid_screen_title)

    override val isBackButtonHidden: Boolean
        get() = true

    /**
     * The back button is hidden, and backAction just pops the back stack.
     */
    override val backAction: () -> Unit
        get() = { primeNavigator.shouldPopBackStack() }

    /**
     * A missing or non-numeric status code falls back to UNDEFINED. For example, "abc" gives
     * UNDEFINED and "403" gives 403. The error string becomes the error message.
     */
    private fun buildEnrollmentError(error: String, statusCode: String?): AppError {
        val code = statusCode?.toIntOrNull() ?: EnrollmentError.UNDEFINED.code
        val apiError = CodedApiError(code, error, null)
        return EnrollmentError.FACTORY.create(apiError)
    }

    private fun handleCallbackUrl(url: String) {
        Timber.d("[WebView] Callback found for %s", url)

        val uri = Uri.parse(url)
        // "error" takes precedence over "status", and "success" is the default. A callback with no
        // query counts as success, "?status=cancelled_by_user" counts as cancelled, and
        // "?error=x&status=success" takes the error branch.
        val error = uri.getQueryParameter("error") ?: uri.getQueryParameter("status") ?: "success"

        when (error) {
            "success" -> finishSuccess()
            "cancelled_by_user" -> finishCancelled()
            else -> {
                Timber.w("WebView '%s' error detected in: %s", error, url)
                val statusCode = uri.getQueryParameter("status_code")
                val enrollmentError = buildEnrollmentError(error, statusCode)
                finishWithError(enrollmentError)
            }
        }
    }

    /**
     * The outcomes map to result codes: success is RESULT_OK with no error, cancel is
     * RESULT_CANCELED with no error, and failure is RESULT_FIRST_USER with the AppError.
     */
    private fun navigateWithResult(resultCode: Int, error: AppError?) {
        primeNavigator.setNemIdEnrollmentResult(resultCode, error)
    }

    private fun finishCancelled() {
        navigateWithResult(
            resultCode = Activity.RESULT_CANCELED,
            error = null
        )
    }

    private fun finishWithError(error: AppError) {
        navigateWithResult(
            resultCode = Activity.RESULT_FIRST_USER,
            error = error
        )
    }

    private fun finishSuccess() {
        navigateWithResult(
            resultCode = Activity.RESULT_OK,
            error = null
        )
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        Timber.d("onOverrideUrlLoading $url")
        // Returning true stops the web view from loading the callback URL, while all other URLs
        // load normally.
        return if (url.startsWith("oob://wallet.example/callback")) {
            Timber.d("onOverrideUrlLoading: callback: $url")
            handleCallbackUrl(url)
            true
        } else {
            false
        }
    }

    override fun onPageStarted(url: String): Boolean {
        Timber.d("onPageStarted $url")
        // This catches a callback that reaches onPageStarted without going through
        // shouldOverrideUrlLoading, such as a directly loaded URL. It returns false in that case
        // instead of the base class result.
        if (url.startsWith("oob://wallet.example/callback")) {
            Timber.d("onPageStarted: callback: $url")
            handleCallbackUrl(url)
            return false
        }
        return super.onPageStarted(url)
    }

    override fun activate() {
        super.activate()

        // The null check means a later activation reuses the URL already fetched instead of
        // requesting a new one. A failed fetch ends the flow with an error result.
        if (url == null) {
            topUpRepository.getEnrollmentUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { url ->
                        this.url = url
                    },
                    { error ->
                        Timber.e(error, "Error while getting NemID url")
                        finishWithError(error.toAppError())
                    }
                ).disposeOnInactive()
        }
    }
}
