/*
 * These are the states of a payment flow, mapped by Gson from the server's strings through each
 * SerializedName.
 */
package dk.meldenia.coopplus.paymentflow.data

import com.google.gson.annotations.SerializedName

enum class PaymentState {
	@SerializedName("WaitingPosRegistration") WAITING_FOR_POS_REGISTRATION,
	@SerializedName("WaitingForAmount") WAITING_FOR_AMOUNT,
	@SerializedName("WaitingForConfirmation") WAITING_FOR_CONFIRMATION,
	@SerializedName("WaitingMobileDankortPayment") WAITING_FOR_MOBILE_DANKORT_PAYMENT,
	@SerializedName("WaitingMobilePayPayment") WAITING_FOR_MOBILEPAY_PAYMENT,
	@SerializedName("WaitingPosConfirmation") WAITING_FOR_POS_CONFIRMATION,
	@SerializedName("Confirmed") CONFIRMED,
	@SerializedName("Cancelled") CANCELLED,
	/**
	 * With no SerializedName, this constant only matches its own name.
	 */
	UNDEFINED
}
