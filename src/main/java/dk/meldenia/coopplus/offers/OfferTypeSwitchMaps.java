/*
 * Builds two static tables that map each listed OfferType and OfferItemType constant, by its
 * ordinal, to a case number from 1 to 6, filled once when the class is initialised.
 */
package dk.meldenia.coopplus.offers;

import dk.meldenia.coopplus.offers.data.model.OfferType;
import dk.meldenia.coopplus.offers.domain.models.OfferItemType;

/* Ordinal lookup tables for switches over the offer type and offer item type enums. */
public final class OfferTypeSwitchMaps {
    /**
     * Indexed by OfferType ordinal; the six constants set in the static block get distinct values,
     * and any other constant would read the default 0.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$offers$data$model$OfferType = new int[OfferType.values().length];
    public static final int[] $SwitchMap$dk$coop$coopplus$offers$domain$models$OfferItemType;

    static {
        $SwitchMap$dk$coop$coopplus$offers$data$model$OfferType[OfferType.PAPER.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$offers$data$model$OfferType[OfferType.PERSONAL.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$offers$data$model$OfferType[OfferType.MEMBER.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$offers$data$model$OfferType[OfferType.REWARD.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$offers$data$model$OfferType[OfferType.CAMPAIGN.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$offers$data$model$OfferType[OfferType.UNDEFINED.ordinal()] = 6;
        // Created inside the static block before its entries are set, using the same 1 to 6 order
        // as OfferType, so OfferItemType.REWARD gives 4 at index REWARD.ordinal().
        $SwitchMap$dk$coop$coopplus$offers$domain$models$OfferItemType = new int[OfferItemType.values().length];
        $SwitchMap$dk$coop$coopplus$offers$domain$models$OfferItemType[OfferItemType.PAPER.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$offers$domain$models$OfferItemType[OfferItemType.PERSONAL.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$offers$domain$models$OfferItemType[OfferItemType.MEMBER.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$offers$domain$models$OfferItemType[OfferItemType.REWARD.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$offers$domain$models$OfferItemType[OfferItemType.CAMPAIGN.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$offers$domain$models$OfferItemType[OfferItemType.UNDEFINED.ordinal()] = 6;
    }
}
