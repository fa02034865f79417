/*
 * Drives the device binding web page and reacts to its outcome. On activate it asks the
 * registration use case for the start URL, which the bindable url field publishes. It also
 * installs a back handler that asks before an unfinished flow is abandoned. Navigations to the
 * app's own devicebinding prefix are intercepted and read for a status parameter. Success submits
 * the binding key; failure, cancellation or any error dialog ends the flow through finishFlow,
 * which tracks the outcome, sets flowFinished and closes the screen.
 */
package dk.meldenia.coopplus.devicebinding.ui

import android.net.Uri
import dk.meldenia.coopplus.core.arch.ActionIds
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.web.WebHost
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.devicebinding.Navigator
import dk.meldenia.coopplus.devicebinding.R
import dk.meldenia.coopplus.devicebinding.cancelledEvent
import dk.meldenia.coopplus.devicebinding.failedEvent
import dk.meldenia.coopplus.devicebinding.flowStartedEvent
import dk.meldenia.coopplus.devicebinding.successfulEvent
import dk.meldenia.coopplus.devicebinding.domain.WebFlowResult
import dk.meldenia.coopplus.devicebinding.domain.usecase.CreateDeviceBindingKeyUseCase
import dk.meldenia.coopplus.devicebinding.domain.usecase.RegisterDeviceForBindingUseCase
import io.brivafen.utils.createBindableField
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class DeviceBindingViewModel(
    private val navigator: Navigator,
    private val createDeviceBindingUseCase: CreateDeviceBindingKeyUseCase,
    private val prepareBindingFlowUseCase: RegisterDeviceForBindingUseCase,
    private val tracker: TrackingManager,
    private val dialogManager: DialogPresenter
) : BaseWebViewModel<WebHost>() {
    init {
        // Loading stays on until the first page finishes, and onPageFinished clears it.
        isLoading = true

        tracker.trackEvent(flowStartedEvent())
    }

    override var url: String? by createBindableField(null, ActionIds.pageUrl)
    /**
     * Set only by finishFlow; after that the back handler returns false and lets the back press
     * through.
     */
    private var flowFinished: Boolean = false

    override fun onPageFinished(url: String) {
        isLoading = false
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // Only the app's own device binding callback is handled here
        if (url.startsWith(urlPrefix, true)) {
            val flowResult = try {
                parseFlowResult(Uri.parse(url))
            } catch (e: UnsupportedOperationException) {
                showErrorDialog()
                return true
            }

            // Any other result value is ignored: the URL is still consumed, but the flow stays
            // open.
            when (flowResult) {
                WebFlowResult.SUCCESS -> {
                    createBinding()
                }
                WebFlowResult.FAILED,
                WebFlowResult.CANCELLED -> {
                    finishFlow(flowResult)
                }
                else -> {
                }
            }

            return true
        }
        return false
    }

    override fun activate() {
        super.activate()

        // Both subscriptions are disposed when the view model goes inactive. The back listener
        // returns true to consume the press while the flow is open, showing the abort dialog
        // instead of leaving.
        disposeOnInactive(
            navigator.registerBackPressedListener {
                if (flowFinished) {
                    false
                } else {
                    showAbortConfirmation()

                    true
                }
            }
        )

        disposeOnInactive(
            prepareBindingFlowUseCase.registerDevice(urlPrefix)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { url -> this.url = url },
                    {
                        // If registration fails, no start URL is set, and dismissing the error
                        // finishes the flow as FAILED.
                        Timber.e(it, "Failed getting config")
                        showErrorDialog(it.toAppError())
                    }
                )
        )
    }

    private fun showAbortConfirmation() {
        disposeOnInactive(
            dialogManager.showBooleanDialog(
                R.string.devicebinding_wizard_abort_title,
                R.string.devicebinding_wizard_abort_body,
                R.string.devicebinding_wizard_abort_accept,
                R.string.devicebinding_wizard_abort_deny
            ).subscribe { continueFlow ->
                if (!continueFlow) {
                    // Only a false answer from the boolean dialog cancels; a true answer leaves
                    // the page running.
                    finishFlow(WebFlowResult.CANCELLED)
                }
            }
        )
    }

    /**
     * Called without an argument, it shows the generic wizard error; whichever error is shown, the
     * flow finishes as FAILED once the dialog emits.
     */
    private fun showErrorDialog(
        error: AppError = BaseResourceError(
            titleResId = R.string.devicebinding_wizard_error_title,
            bodyResId = R.string.devicebinding_wizard_error_body,
            buttonResId = R.string.button_ok
        )
    ) {
        disposeOnInactive(
            dialogManager.showError(error)
                .subscribe {
                    finishFlow(WebFlowResult.FAILED)
                }
        )
    }

    private fun createBinding() {
        // Loading is shown from subscription until success or error. Success tracks its event and
        // opens the success screen without calling finishFlow, so flowFinished stays false here.
        disposeOnInactive(
            createDeviceBindingUseCase.submitKey()
                .doOnSubscribe { isLoading = true }
                .doFinally { isLoading = false }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        tracker.trackEvent(successfulEvent())

                        navigator.navigateToSuccess()
                    },
                    {
                        Timber.e(it, "Failed creating device binding")
                        showErrorDialog(it.toAppError())
                    }
                )
        )
    }

    private fun parseFlowResult(uri: Uri): WebFlowResult =
        WebFlowResult.fromValue(uri.getQueryParameter("status") ?: "")

    private fun finishFlow(result: WebFlowResult) {
        // Only CANCELLED and FAILED are tracked here; success is tracked in createBinding.
        when (result) {
            WebFlowResult.CANCELLED -> tracker.trackEvent(cancelledEvent())
            WebFlowResult.FAILED -> tracker.trackEvent(failedEvent())
            else -> {
            }
        }

        flowFinished = true

        navigator.finish()
    }

    /**
     * Before registration delivers a URL, the null url is exposed as an empty string.
     */
    override val pageUrl: String get() = url.orEmpty()

    companion object {
        // Built once from the app id. The same prefix is passed to registerDevice and matched in
        // shouldOverrideUrlLoading, so the callback the page uses and the one intercepted agree.
        private val urlPrefix = "${AppInfo.instance.appId}://devicebinding"
    }
}
