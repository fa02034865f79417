/*
 * Maps RatingType ordinals to case numbers, Stars 1, Glasses 2 and Medals 3, set once when the
 * class initializes.
 */
package dk.meldenia.coopplus.coopfood.products.details.enummaps;

import dk.meldenia.coopplus.coopfood.data.search.RatingType;

// Ordinal lookup table for switches over RatingType.
public final class RatingTypeSwitchMap {
    /**
     * Any RatingType constant other than these three keeps the array default 0.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$coopfood$data$search$RatingType = new int[RatingType.values().length];

    static {
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$RatingType[RatingType.Stars.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$RatingType[RatingType.Glasses.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$RatingType[RatingType.Medals.ordinal()] = 3;
    }
}
