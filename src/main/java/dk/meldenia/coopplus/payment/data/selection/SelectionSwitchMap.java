/*
 * Assigns the numbers 1 to 4 to BONUS, EMONEY, MOBILE_PAY and CARD by ordinal; any other
 * PaymentMethod.Type, such as UNDEFINED, stays at 0, and the numbering differs from both tables in
 * PaymentMethodTypeSwitchMap.
 */
package dk.meldenia.coopplus.payment.data.selection;

import dk.meldenia.coopplus.payment.data.PaymentMethod;

public final class SelectionSwitchMap {
  public static final int[] $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type = new int[PaymentMethod.Type.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.BONUS.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.EMONEY.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.MOBILE_PAY.ordinal()] = 3;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.CARD.ordinal()] = 4;
  }
}
