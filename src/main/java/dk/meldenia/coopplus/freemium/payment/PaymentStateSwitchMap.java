package dk.meldenia.coopplus.freemium.payment;

import dk.meldenia.coopplus.payment.data.PaymentState;

// Maps payment states to the case indices of a switch statement.
public final class PaymentStateSwitchMap {
  public static final int[] $SwitchMap$dk$coop$coopplus$payment$data$PaymentState = new int[PaymentState.values().length];

  static {
    // Only this state gets case 1; every other state keeps 0 and matches no case.
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_CAPTURE.ordinal()] = 1;
  }
}
