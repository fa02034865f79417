/*
 * Uses the same ordinal-to-case mapping as the other tab maps, but only STAMP_CARD is set, to 1.
 * Every other OfferTab ordinal reads 0.
 */
package dk.meldenia.coopplus.offers.details.list;

import dk.meldenia.coopplus.offers.data.core.OfferTab;

public final class TabSwitchMapStampCardOnly {
  public static final int[] $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab = new int[OfferTab.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.STAMP_CARD.ordinal()] = 1;
  }
}
