/*
 * Gives each of the five listed PaymentMethod.Type constants a case number from 1 to 5, indexed by
 * ordinal, so a switch can turn an enum value into a fixed int.
 */
package dk.meldenia.coopplus.payment.options;

import dk.meldenia.coopplus.payment.data.PaymentMethod;

// Ordinal lookup table for switches over PaymentMethod.Type
public final class PaymentOptionsTypeMap {
    /**
     * Sized by the enum's length, so any constant not assigned below reads 0. The numbers belong
     * to this table only: CARD is 1 here but 2 in PaymentMethodTypeMap.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type = new int[PaymentMethod.Type.values().length];

    static {
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.CARD.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.BONUS.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.EMONEY.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.MOBILE_PAY.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.UNDEFINED.ordinal()] = 5;
    }
}
