/*
 * Holds two lookup tables, each indexed by PaymentMethod.Type ordinal and holding a case index.
 * Both tables cover the same five types but number them differently, and any type added later
 * reads 0 in both.
 */
package dk.meldenia.coopplus.paymentflow;

import dk.meldenia.coopplus.payment.data.PaymentMethod;

public final class PaymentMethodTypeSwitchMap {
    /**
     * Numbers the types MOBILE_PAY 1, CARD 2, BONUS 3, EMONEY 4 and UNDEFINED 5.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type = new int[PaymentMethod.Type.values().length];
    public static final int[] $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$;

    static {
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.MOBILE_PAY.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.CARD.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.BONUS.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.EMONEY.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type[PaymentMethod.Type.UNDEFINED.ordinal()] = 5;
        // This table is allocated inside the static block before it is written. Compared with the
        // first table, CARD and BONUS trade places: BONUS reads 2 and CARD reads 3 here, while
        // CARD reads 2 and BONUS reads 3 above.
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$ = new int[PaymentMethod.Type.values().length];
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.MOBILE_PAY.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.BONUS.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.CARD.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.EMONEY.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentMethod$Type$[PaymentMethod.Type.UNDEFINED.ordinal()] = 5;
    }
}
