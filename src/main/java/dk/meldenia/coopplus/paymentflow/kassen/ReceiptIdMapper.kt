package dk.meldenia.coopplus.paymentflow.kassen

import com.google.common.base.Optional
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import io.reactivex.functions.Function
import java.util.concurrent.CancellationException

/**
 * Turns the incoming receipt ID into an instance of [NewPaymentInfo].
 * If the optional holds no receipt ID, or only a blank one, a [CancellationException] is thrown instead.
 */
internal object ReceiptIdMapper : Function<Optional<String>, NewPaymentInfo> {
    override fun apply(t: Optional<String>): NewPaymentInfo {
        return createPaymentInfo(t)
    }

    fun createPaymentInfo(receiptId: Optional<String>): NewPaymentInfo {
        // orNull() lets an absent value and a blank string fail the same check, so both cancel.
        if (receiptId.orNull().isNullOrBlank()) {
            throw CancellationException("Manual receipt ID configuration cancelled by user")
        }
        // get() cannot throw here because an absent value was rejected above.
        return NewPaymentInfo(receiptId = receiptId.get())
    }
}
