/*
 * Maps each OfferTab ordinal to a switch case number: STAMP_CARD gives 1, and every other tab
 * stays 0.
 */
package dk.meldenia.coopplus.offers.details.list;

import dk.meldenia.coopplus.offers.data.core.OfferTab;

public final class StampCardTabSwitchMap {
  public static final int[] $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab = new int[OfferTab.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.STAMP_CARD.ordinal()] = 1;
  }
}
