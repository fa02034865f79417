/*
 * Maps each OfferTab ordinal to a case number, so code can switch on a tab by indexing this array.
 */
package dk.meldenia.coopplus.offers.details.list;

import dk.meldenia.coopplus.offers.data.core.OfferTab;

public final class TabSwitchMap {
  /**
   * The array is sized from OfferTab.values(), so any tab not set below keeps 0 and matches none
   * of the numbered cases.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab = new int[OfferTab.values().length];

  static {
    // The numbers 1 to 5 follow this listing order, not the enum's ordinals; for example, LOCAL
    // maps to 4.
    $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.PERSONAL.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.CAMPAIGN.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.MEMBER.ordinal()] = 3;
    $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.LOCAL.ordinal()] = 4;
    $SwitchMap$dk$coop$coopplus$offers$data$core$OfferTab[OfferTab.STAMP_CARD.ordinal()] = 5;
  }
}
