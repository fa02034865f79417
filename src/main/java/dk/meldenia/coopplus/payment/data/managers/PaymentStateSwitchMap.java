/*
 * Maps eight PaymentState constants, by ordinal, to the numbers 1 to 8 in the order the static
 * initializer assigns them; for example CANCELLED yields 6 and UNDEFINED yields 8. The table is
 * sized to PaymentState.values().length, so any constant not assigned here reads as 0.
 */
package dk.meldenia.coopplus.payment.data.managers;

import dk.meldenia.coopplus.payment.data.PaymentState;

public final class PaymentStateSwitchMap {
  public static final int[] $SwitchMap$dk$coop$coopplus$payment$data$PaymentState = new int[PaymentState.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_AMOUNT.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_CONFIRMATION.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_CAPTURE.ordinal()] = 3;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.CONFIRMED.ordinal()] = 4;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT.ordinal()] = 5;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.CANCELLED.ordinal()] = 6;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_POS_REGISTRATION.ordinal()] = 7;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.UNDEFINED.ordinal()] = 8;
  }
}
