/*
 * When a payment finishes, sets the device-binding reminder policy to its short delay; no other
 * payment callback is overridden.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingReminderPolicy
import dk.meldenia.coopplus.payment.data.PaymentListener

class DeviceBindingTimestampWriter(
    private val persistDBTimestampUseCase: DeviceBindingReminderPolicy
) : PaymentListener {

    override fun onFinished() {
        persistDBTimestampUseCase.setReminderDelay(DeviceBindingReminderPolicy.shortDelay)
    }
}
