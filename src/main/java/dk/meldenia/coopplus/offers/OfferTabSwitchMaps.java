/*
 * Holds static int arrays indexed by enum ordinal that turn OfferTab and ActivableOfferType
 * constants into small case numbers, filled once when the class initialises.
 */
package dk.meldenia.coopplus.offers;

import dk.meldenia.coopplus.offers.data.core.OfferTab;
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType;

/* Ordinal lookup tables for switches over the offer tab and activable offer type enums. */
public final class OfferTabSwitchMaps {
    /**
     * Sized from values().length so any OfferTab ordinal is a valid index; constants other than
     * PERSONAL and CAMPAIGN keep the default 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab = new int[OfferTab.values().length];
    public static final int[] $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType;
    public static final int[] $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType$;

    static {
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.PERSONAL.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.CAMPAIGN.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType = new int[ActivableOfferType.values().length];
        $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType[ActivableOfferType.PERSONAL.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType[ActivableOfferType.CAMPAIGN.ordinal()] = 2;
        // Second ActivableOfferType table with the same contents as the first: PERSONAL gives 1
        // and CAMPAIGN gives 2.
        $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType$ = new int[ActivableOfferType.values().length];
        $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType$[ActivableOfferType.PERSONAL.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$offers$domain$models$ActivableOfferType$[ActivableOfferType.CAMPAIGN.ordinal()] = 2;
    }
}
