/*
 * Maps server state strings to payment states. Gson alternates fold several spellings into one
 * constant, so both "Captured" and "Confirmed" become CONFIRMED, and "WaitingPosCapture" becomes
 * WAITING_FOR_CAPTURE.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

enum class PaymentState {
  @SerializedName("WaitingPosRegistration") WAITING_FOR_POS_REGISTRATION,
  @SerializedName("WaitingForAmount") WAITING_FOR_AMOUNT,
  @SerializedName(value = "WaitingForConfirmation", alternate = ["WaitingMemberConfirmation"]) WAITING_FOR_CONFIRMATION,
  @SerializedName("WaitingMobilePayPayment") WAITING_FOR_MOBILEPAY_PAYMENT,
  @SerializedName(value = "WaitingCapture", alternate = ["WaitingPosConfirmation", "WaitingPosCapture"]) WAITING_FOR_CAPTURE,
  @SerializedName(value = "Confirmed", alternate = ["Captured"]) CONFIRMED,
  @SerializedName(value = "Cancelled", alternate = ["Canceled"]) CANCELLED,
  /**
   * Has no SerializedName, so Gson matches it only by the literal name UNDEFINED.
   * PaymentStatus.EMPTY is built from it.
   */
  UNDEFINED
}
