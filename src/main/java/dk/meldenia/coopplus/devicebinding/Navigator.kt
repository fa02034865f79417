package dk.meldenia.coopplus.devicebinding

import io.reactivex.disposables.Disposable

/**
 * Navigation the device binding screens ask for. DeviceBindingViewModel, the navigator of the
 * device binding graph, implements it.
 */
interface Navigator {
    fun registerBackPressedListener(listener: () -> Boolean): Disposable

    fun navigateToSuccess()

    /**
     * Leaves the device binding flow.
     */
    fun finish()
}
