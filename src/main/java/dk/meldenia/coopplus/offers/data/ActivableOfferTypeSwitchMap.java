/*
 * Maps each ActivableOfferType constant to a small case number through two int tables indexed by
 * ordinal, so switch code can branch on that number. Both tables map PERSONAL to 1 and CAMPAIGN to
 * 2; the slot of any other constant stays 0.
 */
package dk.meldenia.coopplus.offers.data;

import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType;

public final class ActivableOfferTypeSwitchMap {
    public static final int[] $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType = new int[ActivableOfferType.values().length];
    public static final int[] $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType$;

    static {
        $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType[ActivableOfferType.PERSONAL.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType[ActivableOfferType.CAMPAIGN.ordinal()] = 2;
        // The second table is filled through the local alias but gets the same values as the
        // first.
        int[] iArr = new int[ActivableOfferType.values().length];
        $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType$ = iArr;
        iArr[ActivableOfferType.PERSONAL.ordinal()] = 1;
        iArr[ActivableOfferType.CAMPAIGN.ordinal()] = 2;
    }
}
