/*
 * Holds two lookup tables that turn a PaymentMethod.Type constant into a small case number by
 * indexing with its ordinal(). Both tables are filled once in the static initializer and cover the
 * same five constants, but in different orders, so one type can give different numbers depending
 * on which table is read. Any Type constant not assigned keeps the array default of 0.
 */
package dk.meldenia.coopplus.payment.data.managers;

import dk.meldenia.coopplus.payment.data.PaymentMethod;

public final class PaymentMethodTypeSwitchMap {
  public static final int[] $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type = new int[PaymentMethod.Type.values().length];

  /**
   * Same five constants as the first table with BONUS and CARD swapped: CARD gives 2 in the first
   * table but 3 here, BONUS gives 3 there and 2 here.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$;

  static {
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.MOBILE_PAY.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.CARD.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.BONUS.ordinal()] = 3;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.EMONEY.ordinal()] = 4;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.UNDEFINED.ordinal()] = 5;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$ = new int[PaymentMethod.Type.values().length];
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.MOBILE_PAY.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.BONUS.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.CARD.ordinal()] = 3;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.EMONEY.ordinal()] = 4;
    $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.UNDEFINED.ordinal()] = 5;
  }
}
