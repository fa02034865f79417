/*
 * Maps each OfferTab to a small int so a switch can branch on a case number. Both arrays are
 * indexed by ordinal(), listed tabs get numbers from 1, and any slot left unassigned stays 0.
 */
package dk.meldenia.coopplus.offers.overview;

import dk.meldenia.coopplus.offers.data.core.OfferTab;

// Ordinal lookup tables used by switch statements over OfferTab
public final class OfferTabSwitchMap {
    public static final int[] $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab = new int[OfferTab.values().length];
    /**
     * This array has no initializer and is filled later in the static block. Only CAMPAIGN is set,
     * so every other tab reads 0 here.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab$;

    static {
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.CAMPAIGN.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.PERSONAL.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.PRINTED.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.MEMBER.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.LOCAL.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.STAMP_CARD.ordinal()] = 6;
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab$ = new int[OfferTab.values().length];
        $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab$[OfferTab.CAMPAIGN.ordinal()] = 1;
    }
}
